/*
 * Receives what tzAdSdk reports about its ads. Full-screen events carry the type and the ad's
 * configuration, or an error when a load fails. Native events carry the native ad data, an error,
 * or the position that was passed to loadNative.
 */
package com.belledex.tzadmod;

import me.dingtone.baseadlibrary.config.data.AdInstanceConfiguration;
import me.dingtone.baseadlibrary.exception.data.ErrorMsg;
import me.dt.nativeadlibary.ad.data.BaseNativeAdData;

/**
 * What the game implements to hear tzAdSdk's ads; type is 1 (video), 2 (interstitial) or -1.
 */
public interface tzAdCallback {
	void onAdShowing(int type, AdInstanceConfiguration config);
	void onAdClosed(int type, AdInstanceConfiguration config);
	void onAdCached(int type, AdInstanceConfiguration config);
	void onAdStartLoading(int type, AdInstanceConfiguration config);
	void onAdComplete(int type, AdInstanceConfiguration config);
	void onAdPlayError(int type, AdInstanceConfiguration config);
	void onAdLoadError(int type, ErrorMsg errorMsg);
	void onAdClick(int type, AdInstanceConfiguration config);
	void onNativeLoadSuccess(BaseNativeAdData data);
	void onNativeClick(int pos);
	/**
	 * This ErrorMsg is the native library's class, not the one onAdLoadError gets.
	 */
	void onNativeLoadFailed(me.dt.nativeadlibary.ad.ErrorMsg errorMsg);
	void onNativeLoadNoCacheFailed(me.dt.nativeadlibary.ad.ErrorMsg errorMsg);
	void onNativeImpression(int pos);
}
