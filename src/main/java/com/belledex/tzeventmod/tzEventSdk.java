package com.belledex.tzeventmod;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.dt.client.android.analytics.DTEvent;
import com.dt.client.android.analytics.DTEventManager;
import com.belledex.tzbasemod.SdkClass;
import com.belledex.tzbasemod.SdkWrapper;
import com.belledex.tzbasemod.tzUtils;

public class tzEventSdk extends SdkClass {
	private DTEventManager.Builder _builder = null;

	public void initSdk(final String host) {
		Context context = SdkWrapper.getInstance().getContext();
		Application app = (Application)context.getApplicationContext ();
    	_builder = new DTEventManager.Builder(app);
    	// The device id is the Base64 of the device id plus the model, trimmed of the trailing
    	// newline that Base64.DEFAULT adds and cut to 64 characters, then wrapped as
    	// And.<id>.<appName>.
    	String deviceId = Base64.encodeToString((tzUtils.getDeviceId() + Build.MODEL).getBytes(), Base64.DEFAULT).trim();
    	if (deviceId.length() > 64) deviceId = deviceId.substring(0, 64);
    	_builder.setPushUrl(String.format("https://%s/report/log", host)).setDebug(true).setAppName(context.getPackageName())
    	.setCountryCode(tzUtils.getCountryCode()).setDeviceId(String.format("And.%s.%s", deviceId, tzUtils.getAppName())).setPushLimitNum(10).setPushTime(1).start();
	}

	public void setUserId(final long id) {
		_builder.setUserId(id);
	}

	public void trackEvent(final String category, final String action, final String label, final long value, final String json) {
		// An empty json sends a null map, whereas trackEventNow always parses json, even when it
		// is empty.
		if (json.isEmpty()) {
			DTEvent.event(category, action, label, value, null);
		} else {
			DTEvent.event(category, action, label, value, tzUtils.parseMap(json));
		}
	}

	public void trackEventNow(final String category, final String action, final String label, final long value, final String json) {
		DTEvent.eventSendNow(category, action, label, value, tzUtils.parseMap(json));
	}
}
