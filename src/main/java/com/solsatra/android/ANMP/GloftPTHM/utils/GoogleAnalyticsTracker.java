package com.solsatra.android.ANMP.GloftPTHM.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the analytics service client, which is not here: it tracks nothing.
 */
public class GoogleAnalyticsTracker {

	public static void Init(Context context) {
	}

	public static void activityStart(Activity activity) {
	}

	public static void activityStop(Activity activity) {
	}
}
