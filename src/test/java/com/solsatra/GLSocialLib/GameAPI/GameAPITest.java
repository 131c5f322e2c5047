/*
 * Drives the social-services bridge in GameAPIAndroidGLSocialLib from a game thread, as the engine
 * would, against a started Game and the PlayServices test double, and checks the exact order of
 * native callbacks that each step produces. The Engine shadow turns every native callback into a
 * string in one shared list, and expect compares that list and empties it, so each check covers
 * only the calls since the last one. Screens that the bridge opens are answered through the Game's
 * activity results. reset puts the bridge's static state back so that logins and clients do not
 * pass from one test to the next.
 */
package com.solsatra.GLSocialLib.GameAPI;

import static com.solsatra.GLSocialLib.GameAPI.GameAPIAndroidGLSocialLib.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.common.PlayServices;
import com.google.android.gms.plus.PlusShare;
import com.solsatra.android.ANMP.GloftPTHM.Game;
import com.solsatra.android.ANMP.GloftPTHM.GameRun;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Robolectric swaps the library's native methods for the Engine methods below, so no engine
 * library has to be loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameAPITest.Engine.class)
public class GameAPITest {

	/** What reaches the engine. */
	@Implements(GameAPIAndroidGLSocialLib.class)
	public static class Engine {
		/**
		 * The list is static so the shadow's static methods can reach it, and it outlives each
		 * test, which is why startGame and expect clear it.
		 */
		static final List<String> calls = new ArrayList<String>();

		@Implementation
		protected static void nativeGameAPIComplete() { calls.add("Complete"); }

		@Implementation
		protected static void nativeGameAPISetCanceled() { calls.add("Canceled"); }

		@Implementation
		protected static void nativeGameAPIDidPlusOneButton() { calls.add("PlusOne"); }

		@Implementation
		protected static void nativeGameAPINotifyAuthChanges(boolean cancelled, String error) { calls.add("Auth " + cancelled + " " + error); }

		@Implementation
		protected static void nativeGameAPIDidNotComplete(String error) { calls.add("Fail " + error); }

		@Implementation
		protected static void nativeGameAPICompleteWithData(String json, boolean stale, byte[] data) { calls.add("Data " + json); }

		@Implementation
		protected static void nativeInit() { calls.add("Init"); }
	}

	Game game;

	@Before
	public void startGame() throws Exception {
		game = GameRun.start();
		// Calls made while the game starts are dropped, so each test's expect sees only its own
		// steps.
		Engine.calls.clear();
	}

	@After
	public void reset() throws Exception {
		// The bridge keeps its login, clients, managers and pending flags in static fields, so
		// without this a login or a pending request from one test would carry into the next;
		// clientMasks also calls this partway through to sign in afresh.
		PlayServices.reset();
		mHelper = null;
		mRequestedClients = 0;
		mAchievementManager = null;
		mLeadearboardManager = null;
		mPlusOneButton = null;
		s_userData = null;
		sAuthRequestIsCalling = sInitRequestIsCalling = sLoginRequestIsCalling = false;
		// sIsConnectingOnResume is private, so it is reached by reflection.
		Field f = GameAPIAndroidGLSocialLib.class.getDeclaredField("sIsConnectingOnResume");
		f.setAccessible(true);
		f.set(null, false);
	}

	/** Runs the call on a game thread, as the engine does, then lets the main thread run. */
	static void engine(Runnable call) throws InterruptedException {
		// The join waits for the call itself, and idling the main looper then runs whatever it
		// posted to the UI thread, so its results are in place before the next assertion.
		Thread t = new Thread(call, "game thread");
		t.start();
		t.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void expect(String... calls) {
		// Order and count both matter: a missing, extra or reordered callback fails here.
		assertEquals(Arrays.asList(calls), Engine.calls);
		Engine.calls.clear();
	}

	/** The screen started for requestCode, answered with result through Game.onActivityResult. */
	Intent answer(int requestCode, int result) {
		// Takes the oldest screen started for a result, checks that it was the expected request,
		// and delivers the answer with no data intent; the returned intent lets the caller check
		// the extras that the bridge put on it.
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		shadowOf(game).receiveResult(started.intent, result, null);
		shadowOf(Looper.getMainLooper()).idle();
		return started.intent;
	}

	void init(int clients, boolean forceShowLogin) throws InterruptedException {
		// clients is a mask of the CLIENT_ constants, for example CLIENT_GAMES | CLIENT_PLUS.
		SetRequestedClients(clients);
		engine(() -> InitGameAPI(false, false, forceShowLogin));
	}

	void signIn(int clients) throws InterruptedException {
		// With a player already there, ConnectToService signs in without the sign-in screen, so no
		// answer is needed; the login's callbacks are then dropped.
		PlayServices.givePlayer("p1", "Ann", "http://localhost/ann.png");
		init(clients, false);
		engine(() -> ConnectToService());
		assertTrue(IsLoggedIn());
		Engine.calls.clear();
	}

	@Test
	public void signInThroughTheSignInScreen() throws Exception {
		init(CLIENT_PLUS, false);
		expect("Init");
		assertFalse(IsLoggedIn());
		assertNull(GetAccessToken());
		engine(() -> ConnectToService());
		// The sign-in screen is already up; the player is given before it answers OK, so the
		// answer logs in and reports an uncancelled auth change with no error text, then
		// completion.
		PlayServices.givePlayer("p1", "Ann", null);
		answer(FAILED_SIGN_IN, Activity.RESULT_OK);
		expect("Auth false ", "Complete");
		assertTrue(IsLoggedIn());
		assertNotNull(GetAccessToken());
		engine(() -> DisconnectFromService());
		assertFalse(IsLoggedIn());
		assertNull(GetAccessToken());
		// A later sign-in is a login of its own.
		engine(() -> ConnectToService());
		// The player is still given, so reconnecting completes at once, with no auth-change
		// callback.
		expect("Complete");
	}

	@Test
	public void signInCancelledIsCountedAndReported() throws Exception {
		init(CLIENT_PLUS, false);
		engine(() -> ConnectToService());
		answer(FAILED_SIGN_IN, Activity.RESULT_CANCELED);
		// A cancelled screen reports a cancelled auth change with its reason, then completion,
		// then a separate cancel callback, and it raises both of Game's cancellation counters to
		// 1.
		expect("Init", "Auth true User Canceled", "Complete", "Canceled");
		assertEquals(1, Game.getNumGoogleSignInCancellations());
		assertEquals(1, Game.getGoogleSignInCancelled());
	}

	@Test
	public void resumeGivesUpAPendingRequestNotConnecting() throws Exception {
		init(CLIENT_PLUS, false);
		engine(() -> ConnectToService());
		// The sign-in screen is up: connecting, so kept.
		controller().pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		expect("Init");
		answer(FAILED_SIGN_IN, Activity.RESULT_CANCELED);
		// Cancelling the screen ends that attempt; a fresh init then sets up a new request, and
		// its Init callback is dropped.
		init(CLIENT_PLUS, false);
		Engine.calls.clear();
		// Pending and not connecting: given up.
		controller().pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		expect("Fail User is signed out");
	}

	/**
	 * Game's lifecycle controller from GameRun, used to pause and resume the started game.
	 */
	static ActivityController<Game> controller() {
		return GameRun.controller;
	}

	@Test
	public void signInFailuresWithAndWithoutAnError() throws Exception {
		init(CLIENT_GAMES, false);
		engine(() -> ConnectToService());
		// With only the games client, an answer of 10002 is reported as a plain failure with no
		// auth change.
		answer(FAILED_SIGN_IN, 10002);
		expect("Init", "Fail Sign In Failed!");
		init(CLIENT_PLUS, false);
		engine(() -> ConnectToService());
		// With the plus client the same answer becomes a cancelled auth change with
		// SIGN_IN_FAILED, then completion; the cancellation count stays 0, so only a cancel is
		// counted.
		answer(FAILED_SIGN_IN, 10002);
		expect("Init", "Auth true SIGN_IN_FAILED", "Complete");
		assertEquals(0, Game.getNumGoogleSignInCancellations());
		// With forceShowLogin set, init reports completion right after Init, without any
		// ConnectToService call.
		init(CLIENT_PLUS, true);
		expect("Init", "Complete");
	}

	@Test
	public void clientMasks() throws Exception {
		// The games client alone serves the avatar, and fails the request once the player has
		// none, but friends and wall posts need the plus client.
		signIn(CLIENT_GAMES);
		engine(() -> GetPlayerAvatar());
		PlayServices.givePlayer("p1", "Ann", null);
		engine(() -> GetPlayerAvatar());
		expect("Data http://localhost/ann.png", "Fail No Avatar could be retrieved");
		engine(() -> GetFriends(null));
		engine(() -> PostToWall("Hi", "", "", ""));
		expect("Fail No Plus Client", "Fail No Plus Client");
		reset();
		// The plus client alone serves the name and the id.
		signIn(CLIENT_PLUS);
		engine(() -> GetPlayerName());
		engine(() -> GetPlayerID());
		expect("Data Ann", "Data p1");
		reset();
		// The app-state client alone serves neither.
		signIn(CLIENT_APPSTATE);
		engine(() -> GetPlayerID());
		expect("Fail No Game Client & No Plus Client connected");
	}

	@Test
	public void thePlayer() throws Exception {
		// Before any sign-in, every player query fails rather than returning empty data.
		engine(() -> GetPlayerID());
		engine(() -> GetPlayerName());
		expect("Fail Not logged in!", "Fail Not logged in!");
		signIn(CLIENT_GAMES | CLIENT_PLUS);
		engine(() -> GetPlayerID());
		engine(() -> GetPlayerName());
		engine(() -> GetPlayerAvatar());
		expect("Data p1", "Data Ann", "Data http://localhost/ann.png");
	}

	@Test
	public void friendsAreSentOnceAfterTheLastPage() throws Exception {
		signIn(CLIENT_GAMES | CLIENT_PLUS); // no friends list yet
		PlayServices.givePerson("f1", "Bob", "http://localhost/bob.png");
		PlayServices.givePerson("f2", "Cy", null);
		PlayServices.givePerson("f3", "Di", null);
		// Three people at two per page take two pages, and the data goes out once, after the last
		// page, as one JSON array in which slashes are escaped and a missing picture leaves its
		// key out.
		PlayServices.pageSize = 2;
		String all = "Data [{\"id\":\"f1\",\"name\":\"Bob\",\"picture\":\"http:\\/\\/localhost\\/bob.png\"},"
				+ "{\"id\":\"f2\",\"name\":\"Cy\"},{\"id\":\"f3\",\"name\":\"Di\"}]";
		// Asking for one user's data before the list exists, asking for the list, and asking again
		// afterwards each end in the same full list.
		engine(() -> GetUserData("f1"));
		engine(() -> GetFriendsData(true, false, 0, 0));
		engine(() -> GetUserData("f1"));
		expect(all, all, all);
	}

	@Test
	public void friendsPagingFailures() throws Exception {
		// The plus client is requested, but nobody is signed in.
		SetRequestedClients(CLIENT_PLUS);
		engine(() -> GetFriends(null));
		expect("Fail Not logged in!");
		signIn(CLIENT_PLUS);
		PlayServices.givePerson("f1", "Bob", null);
		PlayServices.givePerson("f2", "Cy", null);
		PlayServices.pageSize = 1;
		// Both calls run on the game thread before the main looper idles, so the load is still
		// under way when the disconnect lands, and it fails as signed out.
		engine(() -> { GetFriends(null); DisconnectFromService(); });
		expect("Fail LoadVisible Failed:Status{SIGN_IN_REQUIRED}");
		signIn(CLIENT_PLUS);
		// Disconnected first, the request yields an empty list rather than a failure.
		engine(() -> { DisconnectFromService(); GetFriends(null); });
		expect("Data []");
	}

	@Test
	public void achievementsAndLeaderboards() throws Exception {
		signIn(CLIENT_GAMES);
		// Achievement names map to the service ids seen here, first_pet to ach-first-pet, and
		// increments add up: 2 plus 3 gives 5.
		engine(() -> { UnlockAchievement("first_pet"); IncrementAchievement("first_pet", 2); IncrementAchievement("first_pet", 3); });
		assertTrue(PlayServices.unlocked.contains("ach-first-pet"));
		assertEquals(5, (int) PlayServices.steps.get("ach-first-pet"));
		engine(() -> ResetAchievements());
		assertTrue(PlayServices.unlocked.isEmpty() && PlayServices.steps.isEmpty());
		// The board keeps the best score, so 70 stays after the lower 50.
		engine(() -> { SubmitScore("board", 70); SubmitScore("board", 50); });
		assertEquals(70L, (long) PlayServices.scores.get("board"));
		engine(() -> ShowAchievements());
		answer(REQUEST_ACHIEVEMENTS, Activity.RESULT_OK);
		engine(() -> ShowAllLeadearboards());
		answer(REQUEST_LEADEARBOARD, Activity.RESULT_OK);
		engine(() -> ShowLeadearboardWithId("board"));
		// The OK answers each report completion, and the board id rides in the leaderboard extra;
		// an answer of 10001 from a board screen reports an uncancelled auth change and leaves the
		// player signed out.
		assertEquals("board", answer(REQUEST_LEADEARBOARD, 10001).getStringExtra("leaderboard"));
		expect("Complete", "Complete", "Complete", "Auth false ");
		assertFalse(IsLoggedIn());
	}

	@Test
	public void sharing() throws Exception {
		// Posting needs the plus client to be requested, but no sign-in.
		SetRequestedClients(CLIENT_PLUS);
		engine(() -> PostToWall("Hi", "http://localhost/pet", "PLAY", "pet"));
		Intent post = answer(POST_ON_PAGE, Activity.RESULT_OK);
		assertEquals("Hi", post.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("PLAY", post.getStringExtra(PlusShare.EXTRA_ACTION_LABEL));
		// A null action label puts no label extra on the share screen.
		engine(() -> PostToWall("Hi", "", null, null));
		assertNull(answer(POST_ON_PAGE, Activity.RESULT_OK).getStringExtra(PlusShare.EXTRA_ACTION_LABEL));
		// A photo path with no file behind it fails without opening a screen, while a real file
		// goes in as the stream extra.
		engine(() -> PostPhotoToWall("/nowhere/shot.png", "Look"));
		expect("Complete", "Complete", "Fail File not found!");
		File shot = File.createTempFile("shot", ".png");
		engine(() -> PostPhotoToWall(shot.getPath(), "Look"));
		assertNotNull(answer(POST_ON_PAGE, Activity.RESULT_OK).getParcelableExtra(Intent.EXTRA_STREAM));
		// With no recipients the call fails at once; recipient names come from the third argument
		// when it has any, and otherwise from the ids.
		engine(() -> sendGameRequestToFriends("", "Play", ""));
		engine(() -> sendGameRequestToFriends("f1,f2", "Play", ""));
		assertEquals(Arrays.asList("f1", "f2"), answer(POST_ON_PAGE, Activity.RESULT_OK).getStringArrayListExtra(PlusShare.EXTRA_RECIPIENT_NAMES));
		engine(() -> sendGameRequestToFriends("f1,f2", "Play", "Bob,Cy"));
		assertEquals(Arrays.asList("Bob", "Cy"), answer(POST_ON_PAGE, Activity.RESULT_OK).getStringArrayListExtra(PlusShare.EXTRA_RECIPIENT_NAMES));
		expect("Complete", "Fail You didn't select any user to get your invitation!", "Complete", "Complete");
	}

	@Test
	public void postResultCodes() throws Exception {
		SetRequestedClients(CLIENT_PLUS);
		// A cancel reports both the cancel callback and a failure, and each of the other codes, 5
		// included, gets a failure text of its own in the order listed.
		for (int result : new int[] { Activity.RESULT_CANCELED, 10002, 10006, 10007, 5 }) {
			engine(() -> PostToWall("Hi", "", null, null));
			answer(POST_ON_PAGE, result);
		}
		expect("Canceled", "Fail USER CANCELED!", "Fail RESULT_SIGN_IN_FAILED!", "Fail RESULT_NETWORK_FAILURE!",
				"Fail RESULT_SEND_REQUEST_FAILED!", "Fail UNKNOWN_ERROR!");
	}

	@Test
	public void plusOneButton() throws Exception {
		// Without a login no button is made.
		engine(() -> ShowPlusOneButton("http://localhost/pet", 10, 20, 0, 0));
		assertNull(mPlusOneButton);
		signIn(CLIENT_PLUS);
		engine(() -> ShowPlusOneButton("http://localhost/pet", 10, 20, 0, 0));
		// The button sits in Game's overlay layout at the left and top margins given.
		assertSame(Game.overlayLayout, mPlusOneButton.getParent());
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) mPlusOneButton.getLayoutParams();
		assertEquals(Arrays.asList(10, 20), Arrays.asList(at.leftMargin, at.topMargin));
		// Each click opens the +1 screen with the url; only the OK answer reports PlusOne, and the
		// cancelled one reports nothing.
		mPlusOneButton.performClick();
		assertEquals("http://localhost/pet", answer(PLUS_ONE_REQUEST_CODE, Activity.RESULT_OK).getStringExtra("url"));
		mPlusOneButton.performClick();
		answer(PLUS_ONE_REQUEST_CODE, Activity.RESULT_CANCELED);
		expect("PlusOne");
		// Hiding detaches the button from its parent but leaves the field set.
		engine(() -> HidePlusOneButton());
		assertNull(mPlusOneButton.getParent());
	}
}
