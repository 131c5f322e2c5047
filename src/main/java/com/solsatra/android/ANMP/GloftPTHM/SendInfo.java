package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Context;

/**
 * Keeps one static context, replaced on each setContext call.
 */
public class SendInfo {

	static Context context;

	public static void setContext(Context ctx) {
		context = ctx;
	}
}
