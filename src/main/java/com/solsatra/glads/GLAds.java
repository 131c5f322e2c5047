package com.solsatra.glads;

import android.view.ViewGroup;

/**
 * Stand-in for the ad service, which is not here: it shows no ad.
 */
public class GLAds {

	/**
	 * True while a full-screen ad is showing.
	 */
	public static boolean t = false;

	static String baseURL;
	static ViewGroup parentView;

	public static void setGLAdsBaseURL(String url) {
		baseURL = url;
	}

	public static void setParentView(ViewGroup view) {
		parentView = view;
	}

	/**
	 * Back closes a full-screen ad.
	 */
	public static void onBackPressed() {
		t = false;
	}
}
