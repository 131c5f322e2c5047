/*
 * Static helpers that write a message to the Android log under the GLSocialLib tag, at debug, info
 * or error level.
 */
package com.solsatra.GLSocialLib;

import android.util.Log;

/**
 * The social libraries' log.
 */
public class ConsoleAndroidGLSocialLib {

	private static final String TAG = "GLSocialLib";

	public static void Log_Debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void Log_Info(String msg) {
		Log.i(TAG, msg);
	}

	public static void Log_Major_Error(String msg) {
		Log.e(TAG, msg);
	}
}
