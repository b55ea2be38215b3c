/*
 * Keeps the context passed to init for later calls; getContext gives null until init has run.
 */
package com.belledex.tzbasemod;

import android.content.Context;

/**
 * Base of the game-facing modules: keeps the context that init was given.
 */
public class SdkClass {
	private Context _context = null;

	public void init(Context context) {
		_context = context;
	}

	public Context getContext() {
		return _context;
	}
}
