// Stand-in for the ad library, an ad service that no registry here serves.
package me.dingtone.baseadlibrary.exception.data;

import me.dingtone.baseadlibrary.config.data.AdInstanceConfiguration;

public class ErrorMsg {
	private final AdInstanceConfiguration _config;

	public ErrorMsg(AdInstanceConfiguration config) {
		_config = config;
	}

	public AdInstanceConfiguration getAdInstanceConfiguration() {
		return _config;
	}
}
