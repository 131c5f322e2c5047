// Stand-in for Google Play services, which are not here: the games APIs. They answer for the
// player in PlayServices and record unlocks, increments and scores there.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.PlayServices;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Games {
	public static final Players o = new Players();
	public static final Achievements achievements = new Achievements();
	public static final Leaderboards leaderboards = new Leaderboards();

	public static class Players {
		/** The player's id. */
		public String a(GoogleApiClient client) {
			return client.player(GoogleApiClient.GAMES).B();
		}

		/** The player. */
		public Player b(GoogleApiClient client) {
			Person p = client.player(GoogleApiClient.GAMES);
			return new Player(p.B(), p.x(), p.F() ? p.D().f() : null);
		}
	}

	public static class Achievements {
		public void unlock(GoogleApiClient client, String id) {
			client.player(GoogleApiClient.GAMES);
			PlayServices.unlocked.add(id);
		}

		public void increment(GoogleApiClient client, String id, int steps) {
			client.player(GoogleApiClient.GAMES);
			PlayServices.steps.merge(id, steps, Integer::sum);
		}

		public void reset(GoogleApiClient client, String id) {
			client.player(GoogleApiClient.GAMES);
			PlayServices.unlocked.remove(id);
			PlayServices.steps.remove(id);
		}

		public void resetAll(GoogleApiClient client) {
			client.player(GoogleApiClient.GAMES);
			PlayServices.unlocked.clear();
			PlayServices.steps.clear();
		}

		/** The achievements screen. */
		public Intent getIntent(GoogleApiClient client) {
			client.player(GoogleApiClient.GAMES);
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	}

	public static class Leaderboards {
		/** Keeps the best score of each leaderboard. */
		public void submitScore(GoogleApiClient client, String id, long score) {
			client.player(GoogleApiClient.GAMES);
			PlayServices.scores.merge(id, score, Math::max);
		}

		/** The screen of one leaderboard, or of all when id is null. */
		public Intent getIntent(GoogleApiClient client, String id) {
			client.player(GoogleApiClient.GAMES);
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard", id);
		}
	}
}
