package com.solsatra.android.ANMP.GloftPTHM.installer;

import android.app.Activity;
import android.os.Bundle;

/**
 * The installer that Game starts for result 100 before its first setup. The game's data ships with
 * it, so it has nothing to fetch: it marks itself started and answers 1, the one answer Game
 * accepts.
 */
public class GameInstaller extends Activity {

	public static boolean sbStarted = false;

	/**
	 * The preferences file that holds the "SDFolder" setting.
	 */
	public static String mPreferencesName = "GameInstaller";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sbStarted = true;
		setResult(1);
		finish();
	}
}
