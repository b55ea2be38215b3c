// Stand-in for the ad library, an ad service that no registry here serves.
package com.dingtone.adlibrary.ad.scheme.watchvideo;

import me.dingtone.baseadlibrary.ad.abstracts.AbstractAdPlayCallbackListener;
import me.dingtone.baseadlibrary.config.data.AdInstanceConfiguration;

public class InterstitialStrategyManager extends AdStrategy {
	private static final InterstitialStrategyManager _instance = new InterstitialStrategyManager();

	private InterstitialStrategyManager() {
		super(AdInstanceConfiguration.AdType.AD_TYPE_INTERSTITIAL);
	}

	public static InterstitialStrategyManager getInstance() {
		return _instance;
	}

	public void setWatchVideoStategyManagerListener(VideoInterstitialStategyListener listener) {
		setListener(listener);
	}

	public void load(int scene) {
		load();
	}

	public boolean isAdLoaded() {
		return isCached();
	}

	public void playCacheAd(AbstractAdPlayCallbackListener listener, int scene) {
		play();
	}

	public void loadAndPlay(int scene) {
		load();
		play();
	}
}
