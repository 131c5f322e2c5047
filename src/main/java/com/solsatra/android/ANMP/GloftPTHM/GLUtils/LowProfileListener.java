/*
 * Hides the status and navigation bars by setting immersive sticky flags on the activity's decor
 * view. A listener puts them back whenever the fullscreen flag drops, and key presses put them
 * back too. The re-hiding happens only after registerListener, and unRegisterListener ends it.
 */
package com.solsatra.android.ANMP.GloftPTHM.GLUtils;

import android.app.Activity;
import android.view.View;

/**
 * Keeps the activity full screen: the system bars are hidden, and hidden again when the system shows
 * them.
 */
public class LowProfileListener implements View.OnSystemUiVisibilityChangeListener {

	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	final Activity activity;

	LowProfileListener(Activity activity) {
		this.activity = activity;
	}

	public static void makeActivityImmersive(Activity activity) {
		activity.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE);
	}

	public static void registerListener(Activity activity) {
		activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new LowProfileListener(activity));
	}

	public static void unRegisterListener(Activity activity) {
		activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
	}

	/**
	 * keyCode is ignored, so any key puts the flags back.
	 */
	public static void onKeyDown(Activity activity, int keyCode) {
		makeActivityImmersive(activity);
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		// The system clears SYSTEM_UI_FLAG_FULLSCREEN when it shows the bars, for example after a
		// swipe from the screen edge, and the flags are then set again.
		if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
			makeActivityImmersive(activity);
		}
	}
}
