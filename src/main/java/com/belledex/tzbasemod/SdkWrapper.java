/*
 * One process-wide holder of the game's context, read by tzUtils; the instance always exists, but
 * getContext gives null until init has run.
 */
package com.belledex.tzbasemod;

import android.content.Context;

/**
 * Holds the game's context for the whole library; the game calls init once at its start.
 */
public class SdkWrapper {
	private static final SdkWrapper _instance = new SdkWrapper();
	private Context _context = null;

	public static SdkWrapper getInstance() {
		return _instance;
	}

	public void init(Context context) {
		_context = context;
	}

	public Context getContext() {
		return _context;
	}
}
