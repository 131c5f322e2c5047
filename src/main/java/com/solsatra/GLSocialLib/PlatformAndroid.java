package com.solsatra.GLSocialLib;

import android.app.Activity;

/**
 * Hands the game's activity to the social libraries' platform layer.
 */
public class PlatformAndroid {

	static Activity activity;

	public PlatformAndroid(Activity act) {
		activity = act;
	}

	public static native void nativeInit();
}
