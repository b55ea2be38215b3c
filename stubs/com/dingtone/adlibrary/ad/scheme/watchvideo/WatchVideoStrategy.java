// Stand-in for the ad library, an ad service that no registry here serves.
package com.dingtone.adlibrary.ad.scheme.watchvideo;

import android.app.Activity;

import me.dingtone.baseadlibrary.config.data.AdInstanceConfiguration;

public class WatchVideoStrategy extends AdStrategy {
	private static final WatchVideoStrategy _instance = new WatchVideoStrategy();

	private WatchVideoStrategy() {
		super(AdInstanceConfiguration.AdType.AD_TYPE_VIDEO);
	}

	public static WatchVideoStrategy getInstance() {
		return _instance;
	}

	public void registerWatchVideoStategyManagerListener(VideoInterstitialStategyListener listener) {
		setListener(listener);
	}

	public void preCache() {
		load();
	}

	public boolean isCachedVideo() {
		return isCached();
	}

	public void playCachedVideo(int scene) {
		play();
	}

	public void loadAndPlay(Activity activity, int scene) {
		init(activity, scene);
		load();
		play();
	}
}
