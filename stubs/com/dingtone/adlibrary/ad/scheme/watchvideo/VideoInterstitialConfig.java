// Stand-in for the ad library, an ad service that no registry here serves.
package com.dingtone.adlibrary.ad.scheme.watchvideo;

public class VideoInterstitialConfig {
	private static final VideoInterstitialConfig _instance = new VideoInterstitialConfig();
	public String countryCode = null;
	public String appType = null;
	public boolean trackUser = false;

	public static VideoInterstitialConfig getInstance() {
		return _instance;
	}

	public void setTrackUser(boolean track) {
		trackUser = track;
	}
}
