// Stand-in for the native ad library, an ad service that no registry here serves.
package me.dt.nativeadlibary.ad;

import android.view.View;

import me.dt.nativeadlibary.ad.data.BaseNativeAdData;

public interface AdCallbackListener {
	void onLoadSuccess(BaseNativeAdData data);
	void onLoadSuccess(BaseNativeAdData data, View view);
	void onClick(int pos);
	void onLoadFailed(ErrorMsg errorMsg);
	void onLoadNoCacheFailed(ErrorMsg errorMsg);
	void onImpression(int pos);
}
