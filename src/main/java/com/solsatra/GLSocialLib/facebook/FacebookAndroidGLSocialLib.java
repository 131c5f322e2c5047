package com.solsatra.GLSocialLib.facebook;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Facebook sign-in library, which is not here: it signs in nobody.
 */
public class FacebookAndroidGLSocialLib {

	static Activity activity;

	public FacebookAndroidGLSocialLib(Activity act, Activity context) {
		activity = act;
	}

	public static native void nativeInit();

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
