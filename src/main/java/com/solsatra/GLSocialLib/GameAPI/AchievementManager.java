/*
 * Turns achievement requests into Google Play Games calls and opens the achievements screen from
 * the activity given at construction. The API client is fetched from the GameHelper on every call,
 * so a client that setup replaces is picked up.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;

import com.google.android.gms.games.Games;

/**
 * Achievements of the signed-in player; each call fails (throws) when not signed in.
 */
public class AchievementManager {

	private final GameHelper mHelper;
	private final Activity mActivity;

	public AchievementManager(GameHelper helper, Activity activity) {
		mHelper = helper;
		mActivity = activity;
	}

	public void incrementAchievement(String id, int steps) {
		Games.achievements.increment(mHelper.getApiClient(), id, steps);
	}

	public void unlockAchievement(String id) {
		Games.achievements.unlock(mHelper.getApiClient(), id);
	}

	/** id "all" resets every achievement. */
	public void resetAchievement(String id, Activity activity) {
		// The match is exact, so "All" or "ALL" resets an achievement of that id; a null id throws
		// here.
		if (id.equals("all")) {
			Games.achievements.resetAll(mHelper.getApiClient());
		} else {
			Games.achievements.reset(mHelper.getApiClient(), id);
		}
	}

	public void showAchievements() {
		// The screen's result reaches the activity's onActivityResult under REQUEST_ACHIEVEMENTS.
		mActivity.startActivityForResult(Games.achievements.getIntent(mHelper.getApiClient()), GameAPIAndroidGLSocialLib.REQUEST_ACHIEVEMENTS);
	}
}
