// Stand-in for the ad library, an ad service that no registry here serves.
package me.dingtone.baseadlibrary.config.data;

public class AdInstanceConfiguration {
	public enum AdType { AD_TYPE_VIDEO, AD_TYPE_INTERSTITIAL, AD_TYPE_NATIVE }

	public AdType adType;

	public AdInstanceConfiguration(AdType adType) {
		this.adType = adType;
	}
}
