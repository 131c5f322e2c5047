/*
 * Tests Game's in-game browser, its external links and its promotion and reward requests against a
 * local HTTP server under Robolectric. setUp starts the server on a free port and points
 * InGameBrowser and IGPFreemiumActivity at it, and tearDown puts back their saved urls and every
 * static flag that the tests touch. The handler answers each request with the current answer text,
 * or with a 500 for "fail", and logs the path, so tests can check both what was asked and what the
 * game did with the reply. ShadowGame records the rewards that reach the engine.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Game's native reward method is replaced by the shadow's, so rewards can be checked as strings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserAndPromotionTest.ShadowGame.class)
public class BrowserAndPromotionTest {

	/** Records what reaches the engine. */
	@Implements(Game.class)
	public static class ShadowGame extends ShadowActivity {
		/**
		 * Written by the shadow and read by the tests; it is static, so setUp clears it.
		 */
		static final List<String> rewards = new CopyOnWriteArrayList<>();

		@Implementation
		protected static void nativeReceiveIGPReward(int amount, String item) {
			rewards.add(amount + " " + item);
		}
	}

	/**
	 * Captured when the class loads, before setUp repoints the three urls, so tearDown can restore
	 * them.
	 */
	static final String[] urls = { InGameBrowser.baseUrl, IGPFreemiumActivity.pageUrl, IGPFreemiumActivity.rewardsUrl };
	/**
	 * Read on the server's handler thread while the tests set it, hence volatile.
	 */
	volatile String answer = "{}";
	/**
	 * Filled on the server's thread while the test thread reads it, hence a copy-on-write list.
	 */
	final List<String> requests = new CopyOnWriteArrayList<>();
	HttpServer server;
	String base;
	long lastToast;
	Game game;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = answer;
			requests.add(exchange.getRequestURI().toString());
			// Answering "fail" sends a 500, which ask uses to test a failed rewards request.
			exchange.sendResponseHeaders(body.equals("fail") ? 500 : 200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		InGameBrowser.baseUrl = base;
		// MODE, COUNTRY, GAME and LANG are placeholders that the game fills in, as in
		// igp?mode=0&country=US and rewards?game=PTHM&lang=EN below.
		IGPFreemiumActivity.pageUrl = base + "igp?mode=MODE&country=COUNTRY";
		IGPFreemiumActivity.rewardsUrl = base + "rewards?game=GAME&lang=LANG";
		ShadowGame.rewards.clear();
		// The throttle time is static and idleLongAfterLastToast changes it, so it is saved here
		// and put back in tearDown.
		lastToast = Game.lastNoBackWarningTime;
	}

	@After
	public void tearDown() {
		server.stop(0);
		// The browser and the promotion keep their state in statics, so every flag a test sets is
		// cleared here.
		InGameBrowser.baseUrl = urls[0];
		IGPFreemiumActivity.pageUrl = urls[1];
		IGPFreemiumActivity.rewardsUrl = urls[2];
		InGameBrowser.sessionId = InGameBrowser.userName = InGameBrowser.authToken = "";
		InGameBrowser.languageIndex = InGameBrowser.unreadNews = 0;
		InGameBrowser.browserShowing = InGameBrowser.browserLoading = false;
		IGPFreemiumActivity.isLaunching = IGPFreemiumActivity.isShowing = false;
		Game.externalBrowserOpened = false;
		Game.igpLaunchMode = 0;
		Game.lastNoBackWarningTime = lastToast;
	}

	/** The toasts' throttle reads the clock: let time pass since the last one. */
	static void idleLongAfterLastToast() {
		// Zeroing the last warning time and letting three seconds of main-looper time pass means
		// the next toast is not held back.
		Game.lastNoBackWarningTime = 0;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 250 times at 20 ms, about five seconds, idling the main looper each pass so
		// posted work runs; on timeout it returns quietly and the next assertion fails instead.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Asks for rewards as Game.onResume does; waits for the answer's end. */
	void ask(String body) throws InterruptedException {
		answer = body;
		idleLongAfterLastToast();
		// onClose ends every answer, failed ones included, so the latch makes ask wait out even
		// the 500 case.
		final CountDownLatch closed = new CountDownLatch(1);
		// Rewards and messages go through the same adapter the game uses, so they reach ShadowGame
		// and the toasts.
		final IGPCallbackAdapter adapter = new IGPCallbackAdapter(game);
		IGPFreemiumActivity.retrieveItems(1, "PTHM", new GameCallbacks() {
			public void onClose() {
				closed.countDown();
			}

			public void onReward(String item, int amount) {
				adapter.onReward(item, amount);
			}

			public void onMessage(String title, String message) {
				adapter.onMessage(title, message);
			}
		});
		assertTrue(closed.await(5, TimeUnit.SECONDS));
		// Runs whatever the callbacks posted to the main thread before the caller checks the
		// toasts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent started() {
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void openUrlGoesOutsideOnceUntilThePauseAndOtherwiseInTheBrowser() {
		game = GameRun.start();
		shadowOf(game).clearNextStartedActivities();
		Game.OpenURL("market://details?id=a.b", false);
		assertEquals("https://play.google.com/store/apps/details?id=a.b", started().getDataString());
		Game.OpenURL("mailto:a@b.c", false);
		// One link has already gone outside, so another is refused until the game has paused and
		// resumed.
		assertNull(started());
		GameRun.controller.pause().resume();
		Game.OpenURL("mailto:a@b.c", false);
		assertEquals("mailto:a@b.c", started().getDataString());

		Game.UpdateInGameBrowserLang(1);
		// Language index 1 adds lang=fr when the browser opens the page.
		Game.OpenURL(base + "page", true);
		assertEquals(base + "page?lang=fr", started().getStringExtra("url"));
	}

	@Test
	public void newsForumAndCustomerCareShowInTheBrowserUntilBack() {
		game = GameRun.start();
		Game.InitInGameBrowser("s1", 2);
		// The later credentials replace session s1; the query shows the language upper-cased and
		// the user and token url-encoded, with the space as %20 and & as %26.
		Game.UpdateBrowserCredentials("s2", "Al B", "bill", "de", "t&k", "free");
		Game.ShowNews();
		// The game pauses before the browser is created and stops after it, in Android's order,
		// and comes back the same way when the browser closes.
		GameRun.controller.pause();
		ActivityController<InGameBrowser> browser = Robolectric.buildActivity(InGameBrowser.class, started()).setup();
		GameRun.controller.stop();
		WebView view = browser.get().webView;
		String query = "?lang=DE&session=s2&user=Al%20B&token=t%26k";
		assertEquals(base + "news" + query, shadowOf(view).getLastLoadedUrl());
		// Showing and loading stay set until the page reports that it has finished.
		assertTrue(InGameBrowser.browserShowing && InGameBrowser.browserLoading);
		shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
		assertFalse(InGameBrowser.browserLoading);
		browser.get().onBackPressed();
		assertTrue(browser.get().isFinishing());
		browser.pause();
		GameRun.controller.restart().start().resume();
		browser.stop().destroy();
		assertFalse(InGameBrowser.browserShowing);

		Game.ShowForum();
		assertEquals(base + "forum" + query, started().getStringExtra("url"));
		// Loading is still set from the last show, and while it is set nothing opens, so it is
		// cleared by hand before each show.
		InGameBrowser.browserLoading = false;
		Game.ShowCustomerCare();
		assertEquals(base + "support" + query, started().getStringExtra("url"));
		InGameBrowser.browserLoading = false;
		Game.ShowCustomerCareWithBANType(3);
		// The ban type is appended as &ban=.
		assertEquals(base + "support" + query + "&ban=3", started().getStringExtra("url"));
	}

	@Test
	public void refreshNewsFetchesTheUnreadCount() throws Exception {
		game = GameRun.start();
		// A plain number answer, trailing newline and all, becomes the unread count 7.
		answer = "7\n";
		Game.InitInGameBrowser("s1", 0);
		Game.RefreshNews();
		await(() -> Game.GetNews() == 7);
		assertEquals(7, Game.GetUnreadNewsNumber());
		// With index 0 the language is EN, and the unset user and token go as empty values.
		assertTrue(requests.contains("/unreadnews?lang=EN&session=s1&user=&token="));
	}

	@Test
	public void launchIgpShowsThePromotionUntilItsCloseButton() {
		game = GameRun.start();
		// Mode -3 reaches the promotion as 0.
		Game.launchIGP(-3);
		Intent intent = started();
		assertEquals(0, intent.getIntExtra("mode", -1));
		GameRun.controller.pause();
		ActivityController<IGPFreemiumActivity> igp = Robolectric.buildActivity(IGPFreemiumActivity.class, intent).setup();
		GameRun.controller.stop();
		assertTrue(IGPFreemiumActivity.isShowing && !IGPFreemiumActivity.isLaunching);
		assertEquals(base + "igp?mode=0&country=US", shadowOf(igp.get().webView).getLastLoadedUrl());
		// The close button is the second child of the web view's parent.
		ImageButton close = (ImageButton) ((ViewGroup) igp.get().webView.getParent()).getChildAt(1);
		assertEquals("Close", close.getContentDescription());
		assertTrue(close.getDrawable() != null && close.getWidth() > 0);

		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Pressing darkens the button with a translucent black filter, and releasing it closes the
		// promotion.
		assertEquals(new PorterDuffColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP), close.getColorFilter());
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(igp.get().isFinishing());
		igp.pause();
		GameRun.controller.restart().start().resume();
		igp.stop().destroy();
		assertFalse(IGPFreemiumActivity.isShowing);
		// The game left its suspended state: its next pause pauses its view.
		GameRun.controller.pause();
		assertTrue(game.renderView.paused);
	}

	@Test
	public void eachResumeOfTheStartedGameBringsTheRewards() throws Exception {
		// Starting the game resumes it, which asks for rewards; each reward reaches the engine as
		// amount and item, and title and message show as one toast.
		answer = "{\"rewards\":[{\"item\":\"gems\",\"amount\":5}],\"title\":\"Gift\",\"message\":\"Thanks\"}";
		idleLongAfterLastToast();
		game = GameRun.start();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("[5 gems]", ShadowGame.rewards.toString());
		assertEquals("Gift:\nThanks", ShadowToast.getTextOfLatestToast());
		GameRun.controller.pause().resume();
		await(() -> ShadowGame.rewards.size() == 2);
		// The second resume makes a second request.
		assertEquals("/rewards?game=PTHM&lang=EN", requests.get(1));
	}

	@Test
	public void whichUrlsGoOutside() {
		game = GameRun.start();
		for (String app : new String[] { "http://h.test/n", "market://search?q=x" }) { // apps that take these
			shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app)), new ResolveInfo());
		}
		// market and link urls that an app takes go out as they are, while a market url with no
		// app becomes a Play Store https link; amzn and https Amazon links become plain http, skt
		// goes to tsto.re and mailto stays as it is. goto: and a play: package that is not
		// installed start nothing, and only play: leaves externalBrowserOpened unset.
		String[][] cases = { { "market://search?q=x", "market://search?q=x" }, { "market://search?q=y", "https://play.google.com/store/search?q=y" },
				{ "amzn://www.amazon.com/dp/1", "http://www.amazon.com/dp/1" }, { "https://www.amazon.com/dp/1", "http://www.amazon.com/dp/1" },
				{ "skt:123", "http://tsto.re/123" }, { "link:http://h.test/n", "http://h.test/n" }, { "mailto:a@b.c", "mailto:a@b.c" },
				{ "goto:x", null }, { "play:no.such.app", null } };
		for (String[] c : cases) {
			shadowOf(game).clearNextStartedActivities();
			// Reset on each pass, since one opened link blocks the next.
			Game.externalBrowserOpened = false;
			Game.OpenURL(c[0], false);
			Intent intent = started();
			assertEquals(c[0], c[1], intent == null ? null : intent.getDataString());
			assertEquals(c[0], !c[0].startsWith("play:"), Game.externalBrowserOpened);
		}
	}

	@Test
	public void theBrowserUrlGetsTheLanguageUnlessItHasOne() {
		game = GameRun.start();
		// Index 15 gives zh_TW.
		Game.UpdateInGameBrowserLang(15);
		Game.OpenURL(base + "p", true);
		assertEquals(base + "p?lang=zh_TW", started().getStringExtra("url"));
		InGameBrowser.browserLoading = false;
		// An existing LANG parameter, upper-case here, keeps the url as it is.
		Game.OpenURL(base + "p?LANG=de", true);
		assertEquals(base + "p?LANG=de", started().getStringExtra("url"));
		InGameBrowser.browserLoading = false;
		// A query with other parameters gets the language added with &.
		Game.OpenURL(base + "p?a=1", true);
		assertEquals(base + "p?a=1&lang=zh_TW", started().getStringExtra("url"));
	}

	@Test
	public void nothingOpensWhileTheBrowserOrThePromotionIsUpOrTheViewIsPaused() {
		game = GameRun.start();
		// Each state below blocks every open and launch: a browser showing, a browser loading, a
		// paused game, and a promotion launching or showing.
		shadowOf(game).clearNextStartedActivities();
		InGameBrowser.browserShowing = true;
		Game.OpenURL(base + "a", true);
		Game.ShowNews();
		InGameBrowser.browserShowing = false;
		InGameBrowser.browserLoading = true;
		Game.OpenURL("market://details?id=a", true);
		InGameBrowser.browserLoading = false;
		GameRun.controller.pause();
		Game.OpenURL(base + "a", true);
		Game.ShowForum();
		Game.launchIGP(4);
		GameRun.controller.resume();
		IGPFreemiumActivity.isLaunching = true;
		Game.launchIGP(5);
		IGPFreemiumActivity.isLaunching = false;
		IGPFreemiumActivity.isShowing = true;
		Game.launchIGP(6);
		assertNull(started());
		// Even a blocked launch records its mode.
		assertEquals(6, Game.igpLaunchMode);
	}

	@Test
	public void rewardAnswersWithAndWithoutMessageAndAFailedRequest() throws Exception {
		game = GameRun.start();
		// Starting the game makes its own rewards request with the default {} answer, which gives
		// nothing; waiting for it keeps its reply out of the checks below.
		await(() -> requests.size() == 1);
		ask("{\"rewards\":[{\"item\":\"gems\",\"amount\":5},{\"item\":\"coins\",\"amount\":20}],\"title\":\"Gift\",\"message\":\"Thanks\"}");
		assertEquals("[5 gems, 20 coins]", ShadowGame.rewards.toString());
		assertEquals("Gift:\nThanks", ShadowToast.getTextOfLatestToast());
		assertEquals("/rewards?game=PTHM&lang=FR", requests.get(requests.size() - 1));
		// A message with no title is shown alone.
		ask("{\"rewards\":[],\"message\":\"Welcome back\"}");
		assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
		// Rewards without a message show no toast, so the count stays at the two from before.
		ask("{\"rewards\":[{\"item\":\"lives\",\"amount\":2}]}");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(3, ShadowGame.rewards.size());
		// A 500 still closes the request but grants nothing.
		ask("fail");
		assertEquals(3, ShadowGame.rewards.size());
	}
}
