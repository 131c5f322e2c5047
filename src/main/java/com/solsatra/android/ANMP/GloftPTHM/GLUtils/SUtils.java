/*
 * Holds the application-wide context that other helpers read through getContext, reads string
 * preferences from it, and posts work to the main thread.
 */
package com.solsatra.android.ANMP.GloftPTHM.GLUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SUtils {

	private static Context context;

	/**
	 * Must run before getContext or getPreferenceString is used, since until then the context is
	 * null.
	 */
	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * The stored string, else the "" literal itself, so callers may compare with ==.
	 */
	public static String getPreferenceString(String key, String prefsName) {
		String value = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
		return value == null ? "" : value;
	}

	public static void init() {
	}

	public static native void nativeInit();

	public static void runOnUiThread(Runnable runnable) {
		// The runnable always runs later on the main thread, even when this is called from it.
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
