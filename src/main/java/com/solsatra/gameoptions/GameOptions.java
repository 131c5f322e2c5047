package com.solsatra.gameoptions;

import android.app.Activity;

/**
 * Keeps the game's activity and whether it is running for the game's options.
 */
public class GameOptions {

	static Activity activity;
	static boolean running = false;

	public static void onCreate(Activity act) {
		activity = act;
		running = true;
	}

	public static void onPause() {
		running = false;
	}

	public static void onResume() {
		running = true;
	}

	public static void ExitGame() {
		running = false;
		activity = null;
	}
}
