/*
 * Drives the pop-up bridge under Robolectric. Engine replaces the bridge's native callbacks and
 * records each one in a shared list, so tests can check both the return codes and the order of
 * reports. Bridge calls run through engine() on a separate thread while the main looper is pumped.
 * Web view client callbacks are then fired by hand to simulate page loads, errors and link clicks.
 * Each test starts a fresh game with an empty page file and clears the manager singleton and the
 * recorded list first, so no records or manager carry over from an earlier test.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PopUpsTest.Engine.class)
public class PopUpsTest {

	/**
	 * Shadow of PopUpsBridgeClass whose native callbacks append "error N", "state N" or "track
	 * info" to heard instead of reaching native code.
	 */
	@Implements(PopUpsBridgeClass.class)
	public static class Engine {
		/**
		 * Static and shared by all tests; startGame clears it before each one.
		 */
		static final List<String> heard = new ArrayList<>();

		@Implementation
		protected static void nativeOnErrorMessage(int code) {
			heard.add("error " + code);
		}

		@Implementation
		protected static void nativeOnViewState(int state) {
			heard.add("state " + state);
		}

		@Implementation
		protected static void nativeOnAssetTracking(String info) {
			heard.add("track " + info);
		}
	}

	Game game;
	/**
	 * Path of an empty popup.html in the game's cache dir; this existing file makes ShowPopUpsView
	 * return 0, while path + ".gone" makes it return 1.
	 */
	String path;

	@Before
	public void startGame() throws Exception {
		// Cleared so each test starts without a manager left over from an earlier test.
		PopUpsManager.instance = null;
		Engine.heard.clear();
		game = GameRun.start();
		File page = new File(game.getCacheDir(), "popup.html");
		page.createNewFile();
		path = page.getPath();
	}

	@After
	public void reset() {
		PopUpsManager.instance = null;
		PopUpsBridgeClass.activity = null;
	}

	// runs the calls on a game thread while the UI thread works
	static int engine(Callable<Integer> calls) throws Exception {
		// While the thread runs, the main looper is idled every 5 ms so UI work the calls post can
		// run and any call waiting on it can return. The final idle runs whatever was posted just
		// before the thread ended. task.get returns the callable's result or rethrows its failure
		// wrapped in an ExecutionException.
		FutureTask<Integer> task = new FutureTask<>(calls);
		Thread thread = new Thread(task);
		thread.start();
		while (thread.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			thread.join(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return task.get();
	}

	static void init() throws Exception {
		engine(() -> {
			Game.InitBridgeLibrary();
			// The boolean from InitPopUps is mapped to 1 or 0 because engine() returns an Integer.
			return PopUpsBridgeClass.InitPopUps() ? 1 : 0;
		});
	}

	int show(String file, String params) throws Exception {
		return engine(() -> {
			// The size is set before every show; 300x200 comes back as width and height in the URL
			// and as the layout params.
			PopUpsBridgeClass.SetPopUpsViewSize(300, 200);
			return PopUpsBridgeClass.ShowPopUpsView(file, params);
		});
	}

	// shows the pop-up and finishes its page
	WebView loaded(String params) throws Exception {
		// 0 means the page was accepted; onPageFinished is then fired with the loaded URL, as a
		// real load would, so the view becomes visible.
		assertEquals(0, show(path, params));
		WebView web = webView();
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		return web;
	}

	static WebView webView() {
		// The pop-up is taken to be the last child added to the root layout; the result is null if
		// something else is last.
		View last = Game.rootLayout.getChildAt(Game.rootLayout.getChildCount() - 1);
		return last instanceof WebView ? (WebView) last : null;
	}

	static int state() throws Exception {
		return engine(PopUpsBridgeClass::PopUpsViewState);
	}

	@Test
	public void showLoadsTheFileInACentredViewAndShowsItWhenLoaded() throws Exception {
		// Before InitPopUps, show returns 6 and reports error 6. After it, a missing file returns
		// 1 and reports error 1 followed by state 1.
		assertEquals(6, engine(() -> {
			Game.InitBridgeLibrary();
			return PopUpsBridgeClass.ShowPopUpsView(path, null);
		}));
		init();
		assertEquals(1, show(path + ".gone", ""));
		assertEquals(1, state());
		assertEquals("[error 6, error 1, state 1]", Engine.heard.toString());

		assertEquals(0, show(path, "lang=en"));
		WebView web = webView();
		String url = shadowOf(web).getLastLoadedUrl();
		// The query carries OS, then the size that was set, then the caller's params.
		assertEquals("file:///" + path + "?OS=android&width=300&height=200&lang=en", url);
		// The view stays hidden until the page finishes loading.
		assertEquals(View.GONE, web.getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) web.getLayoutParams();
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_VERTICAL]);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(2, state());
	}

	@Test
	public void linksAreTrackedAndOpenOutsideTheGame() throws Exception {
		init();
		WebView web = loaded(null);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A web link is handled by opening it as an outside activity, and the pop-up stays shown
		// at state 2.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/news"));
		assertEquals("http://127.0.0.1/news", shadowOf(game).getNextStartedActivity().getDataString());
		assertEquals(2, state());
		// A market link behind xpromo: is rewritten to an http market URL and hides the pop-up
		// (state 1); both links are tracked.
		assertTrue(client.shouldOverrideUrlLoading(web, "xpromo:market://details?id=pets"));
		assertEquals("http://market.android.com/details?id=pets", shadowOf(game).getNextStartedActivity().getDataString());
		assertEquals(1, state());
		assertTrue(Engine.heard.containsAll(List.of("track http://127.0.0.1/news", "track xpromo:market://details?id=pets")));
	}

	@Test
	public void pageErrorHideAndDestroy() throws Exception {
		init();
		WebView web = loaded(null);
		// A load error reports error -1 and hides the view.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "no page", shadowOf(web).getLastLoadedUrl());
		assertEquals(1, state());
		assertEquals(View.GONE, webView().getVisibility());

		loaded(null);
		engine(() -> {
			PopUpsBridgeClass.HidePopUpsView();
			return 0;
		});
		web = webView();
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(1, state());
		engine(() -> {
			PopUpsBridgeClass.DestroyPopUps();
			return 0;
		});
		assertNull(web.getParent());
		assertEquals(-1, state());
		String heard = Engine.heard.toString();
		// The error gives error -1 and state 1, the second load gives state 2, the hide gives
		// state 1, and the destroy gives state -1.
		assertTrue(heard, heard.contains("error -1, state 1, state 2, state 1, state -1]"));
	}

	@Test
	public void aPageThatFailsToLoadStaysHidden() throws Exception {
		init();
		assertEquals(0, show(path, null));
		WebView web = webView();
		WebViewClient client = shadowOf(web).getWebViewClient();
		String url = shadowOf(web).getLastLoadedUrl();
		// The error arrives between start and finish, so the later onPageFinished must not show
		// the view.
		client.onPageStarted(web, url, null);
		client.onReceivedError(web, -2, "no page", url);
		client.onPageFinished(web, url);
		assertEquals(View.GONE, web.getVisibility());
		assertTrue(Engine.heard.contains("error -1"));
	}

	@Test
	public void otherLinksHideThePopUp() throws Exception {
		init();
		// Each link first gets a freshly loaded page via loaded(). Every link hides the pop-up,
		// and only exit: sets exited.
		for (String url : new String[] {"goto:level2", "exit:", "xpromo:amzn://apps/android?p=pets", "tel:123"}) {
			WebView web = loaded(null);
			PopUpsWebViewClient client = (PopUpsWebViewClient) shadowOf(web).getWebViewClient();
			assertTrue(client.shouldOverrideUrlLoading(web, url));
			assertEquals(url, 1, state());
			assertEquals(url, url.equals("exit:"), client.exited);
		}
		// The xpromo link with a non-market target is opened with the prefix stripped and the rest
		// unchanged.
		assertEquals("amzn://apps/android?p=pets", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void viewStateBranches() {
		// Trace of getViewState: a manager with no component gives -1; a new component 1;
		// pageLoaded -1; wasReset back to 1; a web view that is not visible 1; visible -1; visible
		// with shouldShow 2.
		assertEquals(-1, PopUpsManager.GetInstance().getViewState());
		PopUpsViewComponent component = new PopUpsViewComponent(PopUpsManager.GetInstance());
		assertEquals(1, component.getViewState());
		component.pageLoaded = true;
		assertEquals(-1, component.getViewState());
		component.wasReset = true;
		assertEquals(1, component.getViewState());
		component.wasReset = false;
		component.webView = new WebView(game);
		assertEquals(1, component.getViewState());
		component.isVisible = true;
		assertEquals(-1, component.getViewState());
		component.shouldShow = true;
		assertEquals(2, component.getViewState());
	}
}
