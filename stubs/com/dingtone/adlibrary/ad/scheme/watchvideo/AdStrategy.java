// Stand-in for the ad library, an ad service that no registry here serves.
package com.dingtone.adlibrary.ad.scheme.watchvideo;

import android.app.Activity;

import me.dingtone.baseadlibrary.config.data.AdInstanceConfiguration;
import me.dingtone.baseadlibrary.exception.data.ErrorMsg;

// The load and play cycle of both strategies: one ad is cached at a time.
class AdStrategy {
	private final AdInstanceConfiguration.AdType _type;
	private Activity _activity = null;
	private VideoInterstitialStategyListener _listener = null;
	private AdInstanceConfiguration _cached = null;

	AdStrategy(AdInstanceConfiguration.AdType type) {
		_type = type;
	}

	public void init(Activity activity, int scene) {
		_activity = activity;
	}

	void setListener(VideoInterstitialStategyListener listener) {
		_listener = listener;
	}

	boolean isCached() {
		return _cached != null;
	}

	// Without an app type no ad can be found.
	void load() {
		AdInstanceConfiguration config = new AdInstanceConfiguration(_type);
		_listener.onAdStartLoading(config);
		String appType = VideoInterstitialConfig.getInstance().appType;
		if (appType == null || appType.isEmpty()) {
			_listener.onAdLoadError(new ErrorMsg(config));
			return;
		}
		_cached = config;
		_listener.onAdCached(config);
	}

	void play() {
		AdInstanceConfiguration config = _cached;
		if (config == null) {
			_listener.onAdPlayError(new AdInstanceConfiguration(_type));
			return;
		}
		_cached = null;
		_listener.onAdShowing(config);
		if (_type == AdInstanceConfiguration.AdType.AD_TYPE_VIDEO) {
			_listener.onAdComplete(config);
		}
		_listener.onAdClosed(config);
	}
}
