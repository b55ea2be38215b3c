// Stand-in for the native ad library, an ad service that no registry here serves.
package me.dt.nativeadlibary.config;

import android.app.Application;

public class NativeAdLibManager {
	private static boolean _started = false;

	public static boolean isStarted() {
		return _started;
	}

	public static class Builder {
		public Builder(Application app) {
		}

		public Builder setCountryCode(String countryCode) {
			return this;
		}

		public Builder setDebug(boolean debug) {
			return this;
		}

		public void start() {
			_started = true;
		}
	}
}
