// Stand-in for the ad library, an ad service that no registry here serves.
package com.dingtone.adlibrary.ad.scheme.watchvideo;

import me.dingtone.baseadlibrary.config.data.AdInstanceConfiguration;
import me.dingtone.baseadlibrary.exception.data.ErrorMsg;

public interface VideoInterstitialStategyListener {
	void onAdAllFailed();
	void onAdAllStartLoading();
	void onAdShowing(AdInstanceConfiguration config);
	void onAdClosed(AdInstanceConfiguration config);
	void onAdCached(AdInstanceConfiguration config);
	void onAdStartLoading(AdInstanceConfiguration config);
	void onAdComplete(AdInstanceConfiguration config);
	void onAdPlayError(AdInstanceConfiguration config);
	void onAdLoadError(ErrorMsg errorMsg);
	void onAdClick(AdInstanceConfiguration config);
}
