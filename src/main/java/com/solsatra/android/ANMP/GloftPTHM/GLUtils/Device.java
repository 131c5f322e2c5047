package com.solsatra.android.ANMP.GloftPTHM.GLUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class Device {

	private static final String PREFS_NAME = "Device";
	private static final String HDIDFV_KEY = "HDIDFV";

	public static void init() {
	}

	public static native void nativeInit();

	/**
	 * The Android id, or "" when the device has none: the URL builders replace with it.
	 */
	public static String getAndroidId() {
		String id = Settings.Secure.getString(SUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getSerial() {
		return Build.SERIAL;
	}

	/**
	 * An id made on first use and kept in the preferences.
	 */
	public static String getHDIDFV() {
		SharedPreferences prefs = SUtils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String id = prefs.getString(HDIDFV_KEY, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString(HDIDFV_KEY, id).commit();
		}
		return id;
	}

	/**
	 * Never throws: the device id is the Android id, or "" when it can't be read.
	 */
	public static String getDeviceId() {
		try {
			return getAndroidId();
		} catch (Exception e) {
			return "";
		}
	}
}
