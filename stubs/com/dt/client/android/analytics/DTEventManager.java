// Stand-in for the analytics library, which no registry here serves; a push goes to Log tag "DTEvent".
package com.dt.client.android.analytics;

import android.app.Application;

public class DTEventManager {
	static Builder started = null;

	public static class Builder {
		String pushUrl = null;
		boolean debug = false;
		String appName = null;
		String countryCode = null;
		String deviceId = null;
		int pushLimitNum = 1;
		int pushTime = 0;
		long userId = 0;

		public Builder(Application app) {
		}

		public Builder setPushUrl(String url) {
			pushUrl = url;
			return this;
		}

		public Builder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		public Builder setAppName(String name) {
			appName = name;
			return this;
		}

		public Builder setCountryCode(String code) {
			countryCode = code;
			return this;
		}

		public Builder setDeviceId(String id) {
			deviceId = id;
			return this;
		}

		public Builder setPushLimitNum(int num) {
			pushLimitNum = num;
			return this;
		}

		public Builder setPushTime(int time) {
			pushTime = time;
			return this;
		}

		// Applies to what is pushed after it.
		public Builder setUserId(long id) {
			userId = id;
			return this;
		}

		// Makes this builder the one that DTEvent reports through.
		public void start() {
			started = this;
		}
	}
}
