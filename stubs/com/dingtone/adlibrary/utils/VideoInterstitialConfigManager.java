// Stand-in for the ad library, an ad service that no registry here serves.
package com.dingtone.adlibrary.utils;

import android.content.Context;

import com.dingtone.adlibrary.ad.scheme.watchvideo.VideoInterstitialConfig;

public class VideoInterstitialConfigManager {
	public static void initVideoInterstitialConfig(String countryCode, String appType, Context context, boolean debug) {
		VideoInterstitialConfig.getInstance().countryCode = countryCode;
		VideoInterstitialConfig.getInstance().appType = appType;
	}
}
