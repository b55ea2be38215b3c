/*
 * Static helpers shared by the modules: one lazily made Handler for posting work, device and app
 * facts that need SdkWrapper.init to have run, and a parser from a flat JSON object to a string
 * map.
 */
package com.belledex.tzbasemod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class tzUtils {
	private static Handler _handler = null;

	// Made on the first call, on the calling thread's looper.
	public static synchronized Handler getHandler() {
		if (_handler == null) {
			// Later callers all get this same handler, so the first call must come from a thread
			// with a looper, because every post runs there.
			_handler = new Handler(Looper.myLooper());
		}
		return _handler;
	}

	public static String getDeviceId() {
		Context context = SdkWrapper.getInstance().getContext();
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	public static String getAppName() {
		Context context = SdkWrapper.getInstance().getContext();
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	// Text that is not a JSON object, "" included, gives an empty map.
	public static Map<String, String> parseMap(String json) {
		Map<String, String> map = new HashMap<>();
		try {
			JSONObject object = new JSONObject(json);
			for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
				String key = keys.next();
				// getString turns non-string values into text, so {"n":3} gives "3".
				map.put(key, object.getString(key));
			}
		} catch (JSONException e) {
		}
		return map;
	}
}
