// Stand-in for the native ad library, an ad service that no registry here serves.
package me.dt.nativeadlibary.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import me.dt.nativeadlibary.ad.AdCallbackListener;
import me.dt.nativeadlibary.ad.ErrorMsg;
import me.dt.nativeadlibary.ad.data.BaseNativeAdData;
import me.dt.nativeadlibary.config.NativeAdLibManager;

public class AdCenterManager {
	/**
	 * Draws one plain placeholder for the ad into the container; a click on it is reported with pos.
	 */
	public void load(Activity activity, final int pos, int type, ViewGroup container, final AdCallbackListener listener) {
		if (!NativeAdLibManager.isStarted()) {
			listener.onLoadFailed(new ErrorMsg());
			return;
		}
		View view = new View(activity);
		view.setBackgroundColor(Color.rgb(255, 160, 0));
		view.setOnClickListener(v -> listener.onClick(pos));
		container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
		listener.onLoadSuccess(new BaseNativeAdData(), view);
		listener.onImpression(pos);
	}
}
