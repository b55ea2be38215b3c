// Stand-in for the ad library, an ad service that no registry here serves.
package me.dingtone.baseadlibrary.ad.abstracts;

import me.dingtone.baseadlibrary.exception.data.ErrorMsg;

public abstract class AbstractAdPlayCallbackListener {
	public void onAdPlayError(ErrorMsg errorMsg) {
	}
}
