/*
 * Runs the jobs the engine asks of Game against a Game started by GameRun.start, with the native
 * entry points of Game and GL2JNILib replaced by shadows. All but getViewSettings append one line
 * per call to the shared calls list, tagged "@game" when the call came on the thread named "game
 * thread". Tests drive the activity through GameRun.controller, or through engine(), which runs a
 * call on a new game thread and waits for it. expect() then waits for the game threads and
 * compares the recorded calls as sorted lists, so their order is not checked. Android work that
 * those calls queue on the main looper happens only when idle() drains it.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solsatra.GLSocialLib.GameAPI.GameAPIAndroidGLSocialLib;
import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.android.ANMP.GloftPTHM.installer.GameInstaller;
import com.solsatra.gameoptions.GameOptions;
import com.solsatra.glads.GLAds;
import com.solsatra.glf.GL2JNIActivity;
import com.solsatra.glf.GL2JNILib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/** The jobs Game does for the engine, with the engine's calls made on the game thread. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { GameJobsTest.ShadowGame.class, GameJobsTest.ShadowLib.class })
public class GameJobsTest {

	// Written by the test thread and by game threads at the same time, hence a copy-on-write list;
	// setUp and expect() empty it.
	static final List<String> calls = new CopyOnWriteArrayList<>();

	/** What reaches the engine; "@game" when it came on the game thread. */
	static void record(String call) {
		// For example, nativePauseGame called on the game thread is recorded as "pause@game", and
		// called on any other thread as "pause".
		calls.add(Thread.currentThread().getName().equals("game thread") ? call + "@game" : call);
	}

	// Each replaced native call records its arguments, so Back going down becomes "key 4 true".
	@Implements(Game.class)
	public static class ShadowGame extends ShadowActivity {
		@Implementation protected void nativeHandleKey(int key, boolean down) { record("key " + key + " " + down); }
		@Implementation protected void nativePauseGame() { record("pause"); }
		@Implementation protected void nativeResumeGame() { record("resume"); }
		@Implementation protected void nativeSuspendAudio() { record("suspendAudio"); }
		@Implementation protected void nativeResumeAudio() { record("resumeAudio"); }
	}

	// getViewSettings records nothing; it hands back setViewSettings(24, 8, 1, 4, 0), which
	// theEngineViewSettingsChooseTheConfig later finds in the EGL attributes.
	@Implements(GL2JNILib.class)
	public static class ShadowLib {
		@Implementation protected static void stateChanged(boolean active) { record("active " + active); }
		@Implementation protected static void setPaths(String res, String file, String cache) { record("paths " + res + " " + file + " " + cache); }
		@Implementation protected static void touchEvent(int action, int id, int x, int y) { record("touch " + action + " " + id + " " + x + " " + y); }
		@Implementation protected static void getViewSettings() { GL2JNILib.setViewSettings(24, 8, 1, 4, 0); }
	}

	// Applied only where a test's own @Config lists it, as activityResultsReachTheirLibrary does,
	// so other tests keep the library's real onActivityResult.
	@Implements(FacebookAndroidGLSocialLib.class)
	public static class ShadowFacebook {
		@Implementation protected void onActivityResult(int request, int result, Intent data) { record("facebook " + request); }
	}

	// Same as ShadowFacebook for the Google library, recording "google" and the request code.
	@Implements(GameAPIAndroidGLSocialLib.class)
	public static class ShadowGoogle {
		@Implementation protected void onActivityResult(int request, int result, Intent data) { record("google " + request); }
	}

	// Saved so tearDown can put back the rewards URL that setUp replaces and the default locale
	// that deviceInfo and languageIndexOfTheLocale change.
	private final String rewardsUrl = IGPFreemiumActivity.rewardsUrl;
	private final Locale locale = Locale.getDefault();
	// Stored as the installer's SDFolder preference; GetSDfolder returns it, and setupPaths
	// creates it and passes it first to setPaths.
	private File sdFolder;
	private Game game;

	@Before
	public void setUp() {
		// Drops calls left by a previous test, so the first expect() sees only this test's calls.
		calls.clear();
		IGPFreemiumActivity.rewardsUrl = "file:/no-promotion-server"; // each resume asks for rewards
		sdFolder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sd");
		// GetSDfolder reads this key first; deviceInfo removes it to reach the fallback path.
		installerPrefs().edit().putString("SDFolder", sdFolder.getPath()).commit();
		// Zero, so a warning shown in an earlier test cannot hold back the first NoBackWarning of
		// this one.
		Game.lastNoBackWarningTime = 0;
	}

	@After
	public void tearDown() throws Exception {
		// Resets every static field the tests set: rewards URL, locale, resource path, view
		// settings, the welcome-screen flag, the ads flag and parent view, the toast, the bridge
		// activity and the Google helper. Without this, one test would see another's values.
		IGPFreemiumActivity.rewardsUrl = rewardsUrl;
		Locale.setDefault(locale);
		GL2JNILib.setResourcePath(null);
		GL2JNILib.setViewSettings(16, 16, 0, 0, 0);
		SplashScreenActivity.isLaunching = false;
		GLAds.t = false;
		// parentView and mHelper are set through GameRun.setStatic, which reaches fields by name
		// through reflection.
		GameRun.setStatic(GLAds.class, "parentView", null);
		Game.toast = null;
		PopUpsBridgeClass.activity = null;
		GameRun.setStatic(GameAPIAndroidGLSocialLib.class, "mHelper", null);
	}

	// The same preferences file GameInstaller uses, named by GameInstaller.mPreferencesName.
	static SharedPreferences installerPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameInstaller.mPreferencesName, Context.MODE_PRIVATE);
	}

	/** Waits for the game threads, then checks what reached the engine (in any order) and forgets it. */
	static void expect(String... expected) throws InterruptedException {
		// Waits first, so calls that a game thread is still making are in the list before it is
		// copied.
		joinGameThreads();
		List<String> got = new ArrayList<>(calls);
		List<String> want = new ArrayList<>(Arrays.asList(expected));
		// Sorting both sides makes call order irrelevant, but duplicates still count: two
		// resumeAudio calls must appear twice.
		Collections.sort(got);
		Collections.sort(want);
		assertEquals(want, got);
		calls.clear();
	}

	static void joinGameThreads() throws InterruptedException {
		// Thread.getAllStackTraces lists only live threads, so game threads that have already
		// ended are skipped. Each remaining thread gets up to 2 s, and a join that times out does
		// not fail the test by itself.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("game thread")) {
				thread.join(2000);
			}
		}
	}

	/** Makes a call as the engine does: on the game thread. */
	@SuppressWarnings("unchecked")
	static <T> T engine(Callable<T> call) throws Exception {
		// Holds either the call's result or whatever it threw, so the test thread can read both
		// after the join.
		AtomicReference<Object> result = new AtomicReference<>();
		// newThread starts the thread the call runs on. glBridge checks that this thread is named
		// "game thread", the name that makes recorded calls end in "@game".
		GL2JNIActivity.newThread(() -> {
			try {
				result.set(call.call());
			} catch (Throwable t) {
				// Catching Throwable keeps a failed assertion inside the call from ending silently
				// with the game thread; it is thrown again below on the test thread.
				result.set(t);
			}
		});
		// Waiting for every game thread also covers the one just started, so result is set before
		// it is read.
		joinGameThreads();
		if (result.get() instanceof Throwable) {
			throw new AssertionError(result.get());
		}
		return (T) result.get();
	}

	// Form for calls with no result; it goes through the Callable form and returns null.
	static void engine(Runnable call) throws Exception {
		engine(() -> { call.run(); return null; });
	}

	// Tests call this after engine calls whose dialogs, toasts or views they check, since that
	// work waits in the main looper's queue until it is drained.
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lifecycleReachesTheGameThread() throws Exception {
		game = GameRun.start();
		expect("resume@game");

		GameRun.controller.pause();
		// suspendAudio has no "@game": it is called off the game thread, while the pause goes to
		// the game thread.
		expect("pause@game", "suspendAudio");
		assertTrue(game.renderView.paused);
		GameRun.controller.resume();
		expect("resume@game"); // no window focus: the audio stays suspended
		assertFalse(game.renderView.paused);

		// No suspendAudio this time, since the audio is still suspended from the first pause; stop
		// adds the game-thread call stateChanged(false).
		GameRun.controller.pause().stop();
		expect("pause@game", "active false@game");
		// restart brings stateChanged(true), and resume resumes the game, still without audio.
		GameRun.controller.restart().start().resume();
		expect("active true@game", "resume@game");

		game.onWindowFocusChanged(true);
		// Gaining window focus resumes the game and brings resumeAudio twice; losing focus
		// likewise brings two suspendAudio calls.
		expect("resume@game", "resumeAudio", "resumeAudio");
		game.onWindowFocusChanged(false);
		expect("pause@game", "suspendAudio", "suspendAudio");
	}

	@Test
	public void theViewStaysUpWhileTheWelcomeScreenLaunches() throws Exception {
		game = GameRun.start();
		// While the welcome screen is launching, pause leaves the render view running, and only
		// stop pauses it.
		SplashScreenActivity.isLaunching = true;
		GameRun.controller.pause();
		assertFalse(game.renderView.paused);
		GameRun.controller.stop();
		assertTrue(game.renderView.paused);
		SplashScreenActivity.isLaunching = false;
		// restart unpauses the render view that stop paused.
		GameRun.controller.restart();
		assertFalse(game.renderView.paused);
		GameRun.controller.start().resume().pause();
		assertTrue(game.renderView.paused); // resumed without the welcome screen: no longer suspended
	}

	@Test
	public void keysReachTheEngine() throws Exception {
		game = GameRun.start();
		expect("resume@game");
		// Menu and Search presses and the Search release are consumed (true), yet the expect()
		// that follows shows they reach the engine with nothing.
		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SEARCH)));
		expect();
		// The Menu release and the D-pad Up press bring the three calls below, none of them on the
		// game thread.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		expect("key 53 false", "key 82 false", "key 19 true");

		// GLAds.t is the flag isInFullScreenAd reports (see glBridge); Back clears it and still
		// reaches the engine as code 4, both down and up.
		GLAds.t = true;
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		expect("key 4 true", "key 4 false");
		assertFalse(GLAds.t); // Back closed the ad
		assertFalse(game.isFinishing());
	}

	@Test
	@Config(shadows = { ShadowFacebook.class, ShadowGoogle.class })
	public void activityResultsReachTheirLibrary() throws Exception {
		game = GameRun.start();
		expect("resume@game");
		// Each request is started and answered with result 1. The expected calls show which
		// library each code reaches: 64206 goes to Facebook, five codes go to Google, and 1006 and
		// 100 reach neither. 100 is the installer's request, and 1 is the answer GameRun.start
		// gives it.
		for (int request : new int[] { 64206, 9001, 1001, 1002, 1004, 1005, 1006, 100 }) {
			Intent intent = new Intent("request" + request);
			game.startActivityForResult(intent, request);
			shadowOf(game).receiveResult(intent, 1, null);
		}
		expect("facebook 64206", "google 9001", "google 1001", "google 1002", "google 1004", "google 1005");
		assertFalse(game.isFinishing()); // 100 answered 1
	}

	@Test
	public void deviceInfo() throws Exception {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3 GiB, which GetRamSize must return unchanged, in bytes.
		memory.totalMem = 3L << 30;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// registerStats takes the total, free and available block counts, and the free-space
		// getters use the available count. Using the free counts instead would give 585 and 11.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 150000, 100000);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 5000, 3000, 2560);
		ShadowBuild.setManufacturer("LGE");
		ShadowBuild.setModel("Nexus 4");
		Locale.setDefault(Locale.FRANCE);
		game = GameRun.start();

		assertEquals("FR", engine(Game::GetCountry));
		assertEquals(1, (int) engine(Game::GetDeviceLanguage));
		assertEquals("Nexus 4", engine(Game::GetDeviceModel));
		assertEquals(35, (int) engine(Game::GetBuildVersion));
		// 100000 × 4096 = 409,600,000 bytes; divided by 1,048,576 that is 390.6, cut down to 390
		// MiB.
		assertEquals(390L, (long) engine(Game::GetFreeDiskspaceMemory)); // 100000 blocks of 4096 bytes
		// 2560 available blocks × 4096 = 10,485,760 bytes, exactly 10 MiB.
		assertEquals(10L, (long) engine(Game::GetFreeMemoryInternal));
		assertEquals(3L << 30, (long) engine(Game::GetRamSize));
		// Advancing the clock 5 s shows that GetUptimeMillis follows elapsedRealtime at the moment
		// it is called.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		assertEquals(SystemClock.elapsedRealtime(), (long) engine(Game::GetUptimeMillis));
		assertEquals(sdFolder.getPath(), engine(Game::GetSDfolder));
		installerPrefs().edit().remove("SDFolder").commit();
		// With the preference gone, the fixed fallback path is returned.
		assertEquals("/sdcard/publisher/games/GloftPTHM", engine(Game::GetSDfolder));
		String serial = android.os.Build.SERIAL;
		// Each placeholder is replaced: COUNTRY by FR, UDIDPHONE and UDID both by the serial,
		// DEVICE by manufacturer and model joined with an underscore and the space dropped,
		// OPERATOR by ANMP, and FIRMWARE by the release. p= holding the bare serial shows that
		// UDIDPHONE is replaced before UDID; otherwise "PHONE" would be left behind.
		assertEquals("c=FR&p=" + serial + "&u=" + serial + "&d=LGE_Nexus4&o=ANMP&f=" + android.os.Build.VERSION.RELEASE,
				engine(() -> Game.populateURLParameters("c=COUNTRY&p=UDIDPHONE&u=UDID&d=DEVICE&o=OPERATOR&f=FIRMWARE")));
	}

	@Test
	public void languageIndexOfTheLocale() throws Exception {
		game = GameRun.start();
		int[] got = new int[3];
		// Both Chinese locales have the language zh yet give 15 and 7, so the index depends on the
		// country too; sv_SE gives 0.
		Locale[] locales = { Locale.TRADITIONAL_CHINESE, Locale.SIMPLIFIED_CHINESE, new Locale("sv", "SE") };
		for (int i = 0; i < locales.length; i++) {
			Locale.setDefault(locales[i]);
			got[i] = engine(Game::GetDeviceLanguage);
		}
		assertArrayEquals(new int[] { 15, 7, 0 }, got);
	}

	@Test
	public void masterVolumeIsTheMusicStream() throws Exception {
		game = GameRun.start();
		// 50% of 15 steps is 7.5, set as 7. Reading back gives 7 × 100 / 15 = 46.67, returned as
		// 46, so the percentage does not come back unchanged.
		engine(() -> Game.SetMasterVolume(50));
		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC)); // 50% of 15 steps
		assertEquals(46, (int) engine(Game::GetMasterVolume));
	}

	@Test
	public void alertHoldsDiskErrorUntilClosed() throws Exception {
		game = GameRun.start();
		expect("resume@game");
		// ShowAlert sets diskError and alertMessageVisible straight away on the game thread; the
		// dialog itself exists only after idle().
		engine(() -> Game.ShowAlert("No space", "Free some space", "OK"));
		assertTrue(engine(Game::isAlertMessageVisible));
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Free some space", shadowOf(dialog).getMessage().toString());

		GameRun.controller.pause().resume();
		expect("pause@game", "suspendAudio"); // not resumed while diskError is set
		// The positive button clears diskError and the visible flag and dismisses the dialog.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(Game.diskError || Game.alertMessageVisible || dialog.isShowing());

		engine(() -> Game.ShowAlert("No space", "Free some space", "OK"));
		idle();
		// Cancelling the dialog clears the same state as the button does.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertFalse(Game.diskError || engine(Game::isAlertMessageVisible));
		// With diskError cleared, resume reaches the game thread again.
		GameRun.controller.pause().resume();
		expect("pause@game", "resume@game");
	}

	@Test
	public void toastsAreThrottledAndHidden() throws Exception {
		game = GameRun.start();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
		engine(() -> Game.toastMessage("one"));
		ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
		// A second toast 2 s after the first is dropped, not queued: the count stays at one.
		engine(() -> Game.toastMessage("too soon"));
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("one", ShadowToast.getTextOfLatestToast());
		// The text "Hide" shows nothing; it cancels the current toast and clears Game.toast.
		engine(() -> Game.toastMessage("Hide"));
		assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
		assertNull(Game.toast);

		ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
		// Of two warnings 900 ms apart only the first shows, making it the second toast in all.
		engine(Game::NoBackWarning);
		ShadowSystemClock.advanceBy(Duration.ofMillis(900));
		engine(Game::NoBackWarning);
		idle();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(game.getString(R.string.noBACK), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadingSpinnerShowsUntilHidden() throws Exception {
		game = GameRun.start();
		// showloading creates progressDialog and starts progressThread; hideloading ends both and
		// sets progressDialog to null.
		engine(Game::showloading);
		idle();
		GameProgressDialog spinner = game.progressDialog;
		ProgressThread progress = game.progressThread;
		assertTrue(spinner.isShowing() && progress.isAlive());

		engine(Game::hideloading);
		// Joined before the check, since the thread ends on its own some time after hideloading.
		progress.join(2000);
		idle();
		assertFalse(spinner.isShowing() || progress.isAlive());
		assertNull(game.progressDialog);
	}

	@Test
	public void preferences() throws Exception {
		game = GameRun.start();
		// checkAppFirstLaunch returns 0 on the first call and 1 after that, so the first call also
		// records the launch.
		assertEquals(0, (int) engine(Game::checkAppFirstLaunch));
		assertEquals(1, (int) engine(Game::checkAppFirstLaunch));
		assertFalse(engine(Game::IsPlusOnePressed));
		engine(Game::SetPlusOnePressed);
		assertTrue(engine(Game::IsPlusOnePressed));

		assertEquals(0, (int) engine(Game::getNumGoogleSignInCancellations));
		// ConnectToService starts sign-in for result 9001. Answering RESULT_CANCELED counts one
		// cancellation and sets the cancelled flag to 1.
		engine(GameAPIAndroidGLSocialLib::ConnectToService);
		idle();
		ShadowActivity.IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(9001, signIn.requestCode);
		shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		assertEquals(1, (int) engine(Game::getNumGoogleSignInCancellations));
		assertEquals(1, (int) engine(Game::getGoogleSignInCancelled));
	}

	@Test
	public void leavingTheGame() throws Exception {
		game = GameRun.start();
		// SendAppToBackground starts the home screen and MinimizeApp moves the task back; neither
		// finishes the game.
		engine(Game::SendAppToBackground);
		assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		engine(Game::MinimizeApp);
		assertTrue(shadowOf(game).isTaskMovedToBack());
		assertFalse(game.isFinishing());

		// ExitApp finishes the game and clears GameOptions.activity.
		engine(Game::ExitApp);
		assertTrue(game.isFinishing());
		assertNull(GameRun.getStatic(GameOptions.class, "activity"));
		// Reset, so the finishing checked next comes from Exit and not from ExitApp.
		shadowOf(game).resetIsFinishing();
		engine(Game::Exit); // Robolectric only records the kill
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void glBridge() throws Exception {
		game = GameRun.start();
		expect("resume@game");
		// getResource returns the bytes of a file, read by a path relative to the working
		// directory, or null when the file does not exist.
		String properties = new String(engine(() -> GL2JNILib.getResource("./robolectric.properties")));
		assertTrue(properties.contains("instrumentedPackages=com.solsatra"));
		assertNull(engine(() -> GL2JNILib.getResource("./no-such.bin")));

		// setupPaths passes the SD folder, the files dir and the cache dir to setPaths on the
		// calling game thread, and creates the SD folder.
		engine(GL2JNILib::setupPaths);
		expect("paths " + sdFolder + " " + game.getFilesDir() + " " + game.getCacheDir() + "@game");
		assertTrue(sdFolder.isDirectory());
		assertFalse(engine(() -> GL2JNILib.setCurrentContext(0)));
		assertEquals("game thread", engine(() -> Thread.currentThread().getName()));

		// InitGLAdsLibrary gives GLAds the root layout as parent view; isInFullScreenAd then
		// reports GLAds.t.
		engine(Game::InitGLAdsLibrary);
		assertSame(Game.rootLayout, GameRun.getStatic(GLAds.class, "parentView"));
		GLAds.t = true;
		assertTrue(engine(Game::isInFullScreenAd));
		// InitBridgeLibrary hands the game activity to PopUpsBridgeClass.
		engine(Game::InitBridgeLibrary);
		assertSame(game, PopUpsBridgeClass.activity);
	}

	/** A touch of the pointers ids at x, y pairs, dispatched to the render view. */
	void touch(int action, int[] ids, float... xy) {
		// Pointer i has id ids[i] at xy[2i], xy[2i+1], so xy must hold two numbers for each id.
		MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			pointers[i] = new MotionEvent.PointerProperties();
			pointers[i].id = ids[i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Times and meta state are zero and precision 1; only the action, the pointers and the
		// coordinates vary between calls.
		assertTrue(game.renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0)));
	}

	@Test
	public void touchesReachTheEngine() throws Exception {
		game = GameRun.start();
		expect("resume@game");
		// Pointer index 1 in the action's index bits, so the POINTER_DOWN below concerns only the
		// second pointer, id 1 at 300, 50.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// 100.6 and 200.2 arrive as 100 and 200: coordinates are cut, not rounded.
		touch(MotionEvent.ACTION_DOWN, new int[] { 0 }, 100.6f, 200.2f);
		touch(MotionEvent.ACTION_POINTER_DOWN | second, new int[] { 0, 1 }, 100, 200, 300, 50);
		touch(MotionEvent.ACTION_MOVE, new int[] { 0, 1 }, 110, 210, 290, 60);
		// POINTER_UP without index bits lifts pointer 0, sent as action 1; the CANCEL of the
		// remaining pointer is also sent as action 1.
		touch(MotionEvent.ACTION_POINTER_UP, new int[] { 0, 1 }, 110, 210, 290, 60);
		touch(MotionEvent.ACTION_CANCEL, new int[] { 1 }, 290, 60);
		// Compared in order and without "@game": touchEvent is called on the test's own thread,
		// once per pointer the action concerns, and MOVE brings one call for each pointer.
		assertEquals(Arrays.asList("touch 0 0 100 200", "touch 0 1 300 50", "touch 2 0 110 210", "touch 2 1 290 60",
				"touch 1 0 110 210", "touch 1 1 290 60"), calls);
	}

	@Test
	public void theEngineViewSettingsChooseTheConfig() throws Exception {
		game = GameRun.start();
		// GLSurfaceView keeps the chooser it was given in this private field; reading it tests the
		// chooser without a real EGL display.
		Field chooser = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
		chooser.setAccessible(true);
		AskedEgl egl = new AskedEgl();
		((GLSurfaceView.EGLConfigChooser) chooser.get(game.renderView)).chooseConfig(egl, null);
		// The four numbers from getViewSettings appear in order as depth, stencil, sample buffers
		// and samples, then renderable type 4; the fifth setting, 0, adds no attribute.
		assertArrayEquals(new int[] { EGL10.EGL_DEPTH_SIZE, 24, EGL10.EGL_STENCIL_SIZE, 8, EGL10.EGL_SAMPLE_BUFFERS, 1,
				EGL10.EGL_SAMPLES, 4, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE }, egl.asked);
	}

	/** EGL that records the attributes a config is chosen by; it touches none of EGL10's objects. */
	static class AskedEgl implements EGL10 {
		/**
		 * Attributes of the last eglChooseConfig call; null until the chooser asks.
		 */
		int[] asked;
		/**
		 * Reports one match and success, so the chooser can finish without a real display; configs
		 * is left unfilled.
		 */
		public boolean eglChooseConfig(EGLDisplay d, int[] attributes, EGLConfig[] configs, int size, int[] count) { asked = attributes; count[0] = 1; return true; }
		public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) { return false; }
		public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attributes) { return null; }
		public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attributes) { return null; }
		public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attributes) { return null; }
		public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attributes) { return null; }
		public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
		public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
		public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attribute, int[] value) { return false; }
		public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] count) { return false; }
		public EGLContext eglGetCurrentContext() { return null; }
		public EGLDisplay eglGetCurrentDisplay() { return null; }
		public EGLSurface eglGetCurrentSurface(int readDraw) { return null; }
		public EGLDisplay eglGetDisplay(Object display) { return null; }
		public int eglGetError() { return 0; }
		public boolean eglInitialize(EGLDisplay d, int[] version) { return false; }
		public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return false; }
		public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) { return false; }
		public String eglQueryString(EGLDisplay d, int name) { return null; }
		public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) { return false; }
		public boolean eglReleaseThread() { return false; }
		public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
		public boolean eglTerminate(EGLDisplay d) { return false; }
		public boolean eglWaitGL() { return false; }
		public boolean eglWaitNative(int engine, Object bindTarget) { return false; }
	}
}
