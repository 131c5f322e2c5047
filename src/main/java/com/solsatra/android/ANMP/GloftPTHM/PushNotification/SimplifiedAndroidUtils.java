package com.solsatra.android.ANMP.GloftPTHM.PushNotification;

import android.content.Context;

/**
 * Stand-in for the push notification service client, which is not here: it registers for nothing.
 */
public class SimplifiedAndroidUtils {

	public static void Init(Context context) {
	}
}
