/*
 * Sends scores and opens leaderboard screens through Google Play Games, using the GameHelper's API
 * client as it stands at each call and the activity given at construction.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;

import com.google.android.gms.games.Games;

/**
 * Leaderboards of the signed-in player; each call fails (throws) when not signed in.
 */
public class LeadearboardManager {

	private final GameHelper mHelper;
	private final Activity mActivity;

	public LeadearboardManager(GameHelper helper, Activity activity) {
		mHelper = helper;
		mActivity = activity;
	}

	public void submitScore(int score, String id) {
		// The method takes the score first, but the library call takes the id first.
		Games.leaderboards.submitScore(mHelper.getApiClient(), id, score);
	}

	public void ShowLeadearboard(String id) {
		mActivity.startActivityForResult(Games.leaderboards.getIntent(mHelper.getApiClient(), id), GameAPIAndroidGLSocialLib.REQUEST_LEADEARBOARD);
	}

	public void showAllLeadearboards() {
		// Passes null where ShowLeadearboard passes an id; both screens report back under
		// REQUEST_LEADEARBOARD.
		mActivity.startActivityForResult(Games.leaderboards.getIntent(mHelper.getApiClient(), null), GameAPIAndroidGLSocialLib.REQUEST_LEADEARBOARD);
	}
}
