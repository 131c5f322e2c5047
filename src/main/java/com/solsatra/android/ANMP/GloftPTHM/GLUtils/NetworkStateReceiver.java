/*
 * Caches the active network's type in a static field, refreshed only when updateConnectionType
 * runs; SUtils must already hold a context.
 */
package com.solsatra.android.ANMP.GloftPTHM.GLUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateReceiver {

	/**
	 * The active network's type, or -1 when there is none.
	 */
	static int connectionType = -1;

	public static void updateConnectionType() {
		ConnectivityManager manager = (ConnectivityManager) SUtils.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A ConnectivityManager TYPE_ constant such as TYPE_WIFI.
		connectionType = info == null ? -1 : info.getType();
	}
}
