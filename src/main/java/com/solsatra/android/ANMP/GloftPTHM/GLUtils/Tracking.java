package com.solsatra.android.ANMP.GloftPTHM.GLUtils;

/**
 * Stand-in for the publisher's tracking service client, which is not here: it keeps the flags it is
 * given and sends nothing.
 */
public class Tracking {

	static int flags = 0;

	public static void init() {
		flags = 0;
	}

	public static void setFlag(int flag) {
		flags |= flag;
	}

	public static void onLaunchGame(int type) {
	}
}
