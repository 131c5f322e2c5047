package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Context;

/**
 * Holds the context through which the engine shares keys with the publisher's other games
 * (KeyProvider).
 */
public class DataSharing {

	static Context context;

	public static void init(Context ctx) {
		context = ctx;
	}

	public static native void doNativeInit();
}
