/*
 * Tests the welcome screen flow against a local HTTP server: fetching a page and its images into
 * external storage, launching SplashScreenActivity on it, handling its links and keys, and sending
 * tracking requests. serve() answers by path and records every request URI in hits, which most
 * assertions inspect. setUp points urlTemplate at that server, and tearDown restores
 * SplashScreenActivity's static fields because they outlive a test. Background work is waited on
 * with await, which polls a condition. The qualifiers fix a 1280x720 dp screen, on which the view
 * size 1024x601 is checked.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Device;
import com.solsatra.android.ANMP.GloftPTHM.GLUtils.Encrypter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class WelcomeScreenTest {

	/**
	 * Kept so tearDown can put back the template that each test replaces.
	 */
	static final String TEMPLATE = SplashScreenActivity.urlTemplate;
	/**
	 * Synchronized because server threads add to it while the test thread reads it.
	 */
	final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
	final List<HttpServer> servers = new ArrayList<>();
	String base;
	Game game;

	HttpServer serve(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			hits.add(ex.getRequestURI().toString());
			// /map.png returns image bytes and /plain a page with no image. /two returns a page
			// whose first image is a 404. Any other path returns a page with one image-map image
			// pointing at map.png.
			String body = path.equals("/map.png") ? "PNG" : path.equals("/plain") ? "<p>no image</p>"
					: (path.equals("/two") ? "<img src=\"" + base + "/missing\" usemap=\"#m\">\n" : "") + "<img src=\"" + base + "/map.png\" usemap=\"#m\">";
			// /missing answers 404 and /go redirects to /target; every other path answers 200.
			int code = path.equals("/missing") ? 404 : path.equals("/go") ? 302 : 200;
			if (code == 302) {
				ex.getResponseHeaders().add("Location", base + "/target");
			}
			// body.length() serves as the byte count, which holds because every body is ASCII.
			ex.sendResponseHeaders(code, body.length());
			ex.getResponseBody().write(body.getBytes());
			ex.close();
		});
		server.start();
		servers.add(server);
		return server;
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 400 times at 25 ms, about 10 s, then fails if the condition is still false.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	String cached(String id, String lang) {
		return game.getExternalFilesDir(null) + "/WelcomeScreens/" + id + "/" + lang + "/welcome.html";
	}

	Intent launch(int id) throws InterruptedException {
		Game.launchWelcomeScreen(id);
		// cacheLaunchPending clears once the fetch or cache check is done; the result is null when
		// no activity was started.
		await(() -> !SplashScreenActivity.cacheLaunchPending);
		return shadowOf(game).getNextStartedActivity();
	}

	@Before
	public void setUp() throws Exception {
		// External storage is marked mounted because the pages are stored under the external files
		// dir.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Port 0 picks a free port; the code under test fills in FROM and LANG, as later tests
		// show with g=PTHM and l=EN.
		base = "http://127.0.0.1:" + serve(0).getAddress().getPort();
		SplashScreenActivity.urlTemplate = base + "/ws?g=FROM&l=LANG";
		game = GameRun.start();
		// Drops activities started while the game started, so launch() sees only its own.
		shadowOf(game).clearNextStartedActivities();
	}

	@After
	public void tearDown() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
		SplashScreenActivity.urlTemplate = TEMPLATE;
		SplashScreenActivity.welcomeUrl = "";
		SplashScreenActivity.currentLanguage = 0;
		SplashScreenActivity.screenWidth = SplashScreenActivity.screenHeight = 0;
		SplashScreenActivity.viewWidth = SplashScreenActivity.viewHeight = 0;
		SplashScreenActivity.welcomeScreenActive = SplashScreenActivity.isLaunching = false;
		SplashScreenActivity.isShowing = SplashScreenActivity.isDownloading = SplashScreenActivity.cacheLaunchPending = false;
	}

	@Test
	public void launchFetchesThePageOnceAndShowsItSized() throws Exception {
		Intent intent = launch(7);
		String file = cached("7", "EN");
		assertEquals(file, intent.getStringExtra("filePath"));
		assertTrue(new File(file).getParent(), new File(new File(file).getParent(), "map.png").exists());
		assertTrue(new String(Files.readAllBytes(new File(file).toPath())).contains("src=\"map.png\""));
		// The request query is sent encrypted in data with enc=1, not as plain parameters.
		assertTrue(hits.get(0), hits.get(0).matches("/ws\\?data=[-_A-Za-z0-9]+&enc=1"));
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
		assertEquals("file://" + file, shadowOf(splash.webView).getLastLoadedUrl());
		ViewGroup.LayoutParams size = splash.webView.getLayoutParams();
		// 1024x601 is the view size for this 1280x720 dp screen.
		assertEquals(1024, size.width);
		assertEquals(601, size.height);

		// A second launch of the same id finds the cached page and makes no request.
		hits.clear();
		assertEquals(file, launch(7).getStringExtra("filePath"));
		assertTrue(hits.isEmpty());
	}

	@Test
	public void linksExitBackAndGamepadBCloseTheScreenOverASuspendedGame() throws Exception {
		// The page is written to the cache beforehand, so launch(3) needs no download.
		new File(cached("3", "EN")).getParentFile().mkdirs();
		Files.write(new File(cached("3", "EN")).toPath(), "<a href=\"exit:\">x</a>".getBytes());
		Intent intent = launch(3);
		// The game is paused and stopped around the splash setup, so the splash is checked over a
		// suspended game whose render view is paused.
		GameRun.controller.pause();
		ActivityController<SplashScreenActivity> screen = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
		GameRun.controller.stop();
		SplashScreenActivity splash = screen.get();
		assertTrue(SplashScreenActivity.isShowing);
		assertTrue(game.renderView.paused);
		WebViewClient links = shadowOf(splash.webView).getWebViewClient();
		// A link: URL is resolved through its redirect and the target is opened outside. The
		// splash then finishes asynchronously, hence the await.
		assertTrue(links.shouldOverrideUrlLoading(splash.webView, "link:" + base + "/go"));
		await(splash::isFinishing);
		assertEquals(base + "/target", shadowOf(splash).getNextStartedActivity().getDataString());
		screen.pause().stop().destroy();
		assertFalse(SplashScreenActivity.isShowing);
		// Once the splash is destroyed, the resumed game is no longer paused.
		GameRun.controller.restart().resume();
		assertFalse(game.renderView.paused);

		splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
		// An exit: link, the back key and gamepad B each finish a newly built splash.
		assertTrue(shadowOf(splash.webView).getWebViewClient().shouldOverrideUrlLoading(splash.webView, "exit:"));
		assertTrue(splash.isFinishing());
		splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.isFinishing());
		splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
		splash.webView.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void freshLaunchInALanguageShowsThePageAtWelcomeUrl() throws Exception {
		SplashScreenActivity.welcomeUrl = base + "/fresh";
		// With welcomeUrl set, start(3) downloads into welcome/welcome.html and passes language 3
		// in the intent.
		SplashScreenActivity.start(3);
		await(() -> shadowOf(game).peekNextStartedActivity() != null);
		Intent intent = shadowOf(game).getNextStartedActivity();
		String file = game.getExternalFilesDir(null) + "/welcome/welcome.html";
		assertEquals(file, intent.getStringExtra("filePath"));
		assertEquals(3, intent.getIntExtra("language", -1));
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
		assertEquals("file://" + file, shadowOf(splash.webView).getLastLoadedUrl());
		assertEquals(601, splash.webView.getLayoutParams().height);
	}

	@Test
	public void hitFacebookLinkSendsOneEncryptedGetPerHit() throws Exception {
		// A second server on port 80; both servers record into the same hits list.
		serve(80);
		String query = "from=PTHM&op=ANMP%s&game=PTHM&ver=1.0.1a&lg=FR&country=" + Locale.getDefault().getCountry()
				+ "&d=" + Build.MANUFACTURER + "_" + Build.MODEL + "&f=" + Build.VERSION.RELEASE + "&udid=" + Build.SERIAL
				+ "&hdidfv=" + Device.getHDIDFV() + "&androidid=%s&decrypted=1";
		// Worked example: source 1 gives op=ANMP&t=facebook with an empty androidid, and source 0
		// gives op=ANMP with androidid= followed by &ctg=FBOOK.
		for (int source = 1; source >= 0; source--) {
			hits.clear();
			Game.hitFacebookLink(1, source);
			await(() -> hits.stream().anyMatch(hit -> hit.startsWith("/redir/")));
			// The extra wait lets any duplicate request arrive before the list is checked for
			// exactly one.
			Thread.sleep(200);
			hits.removeIf(hit -> !hit.startsWith("/redir/"));
			String plain = source == 1 ? String.format(query, "&t=facebook", "") : String.format(query, "", "&ctg=FBOOK");
			assertEquals(Collections.singletonList("/redir/?data=" + Encrypter.crypt(plain) + "&enc=1"), hits);
		}
	}

	@Test
	public void downloadUrlIdListAndLanguageRules() throws Exception {
		// A model name with a space appears as Tab10 in the device value.
		ShadowBuild.setModel("Tab 10");
		SplashScreenActivity.urlTemplate = base + "/ws?g=FROM&l=LANG&v=VERSION&d=DEVICE";
		// Ids are trimmed, and each id makes a page request and then an image request, so there
		// are 4 hits with the pages at 0 and 2. Language 99 still gives l=EN.
		SplashScreenActivity.downloadWS(" 12, 34", 99);
		await(() -> hits.size() == 4);
		await(() -> !SplashScreenActivity.isDownloading);
		String query = "g=PTHM&l=EN&v=1.0.1a&d=" + Build.MANUFACTURER + "_Tab10&width=1024&height=601&id=";
		assertEquals("/ws?data=" + Encrypter.crypt(query + "12&dl=1&ingamebrowser=1&is_pau=0") + "&enc=1", hits.get(0));
		assertEquals("/ws?data=" + Encrypter.crypt(query + "34&dl=1&ingamebrowser=1&is_pau=0") + "&enc=1", hits.get(2));
		// isWSReady gives 1 only for an id and language that were downloaded; 34 in language 1 and
		// the unlisted 56 both give 0.
		assertEquals(1, SplashScreenActivity.isWSReady("12", 0));
		assertEquals(1, SplashScreenActivity.isWSReady("34", 0));
		assertEquals(0, SplashScreenActivity.isWSReady("34", 1));
		assertEquals(0, SplashScreenActivity.isWSReady("56", 0));
	}

	@Test
	public void failedFetchesLeaveNoPageAndStartNothing() throws Exception {
		// Every fetch now gets a 404.
		SplashScreenActivity.urlTemplate = base + "/missing?x=1";
		assertNull(launch(8));
		assertFalse(SplashScreenActivity.welcomeScreenActive);
		assertEquals(0, SplashScreenActivity.isWSReady("8", 0));
		// The game can still pause after a failed launch.
		GameRun.controller.pause();
		assertTrue(game.renderView.paused);

		HTMLResourceDownloader noImage = new HTMLResourceDownloader(base + "/plain", game.getCacheDir() + "/p", "p.html");
		noImage.download();
		// A page without images downloads without error, but a single missing image marks the
		// whole download as failed.
		assertFalse(noImage.getHasError());
		HTMLResourceDownloader oneImageMissing = new HTMLResourceDownloader(base + "/two", game.getCacheDir() + "/t", "t.html");
		oneImageMissing.download();
		assertTrue(oneImageMissing.getHasError());
	}

	@Test
	public void resolveLinkGivesTheRedirectTargetOrNull() {
		SplashScreenActivity splash = new SplashScreenActivity();
		// resolveLink follows a redirect to its Location; a plain 200 page gives null.
		assertEquals(base + "/target", splash.resolveLink("link:" + base + "/go"));
		assertNull(splash.resolveLink("link:" + base + "/plain"));
	}
}
