/*
 * Shows a welcome web page in a centered, transparent web view over the game, and keeps the static
 * flags the engine polls. Each launch goes through launch, which raises welcomeScreenActive and
 * isLaunching on the caller's thread before running the task on a new thread. onCreate clears
 * isLaunching, onResume and onPause track isShowing, and onDestroy clears welcomeScreenActive.
 * isWSReady checks the disk cache for a page, downloadFile fetches files, and resolveLink finds
 * where a "link:" URL redirects.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftPTHM.GLUtils.SUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The welcome screen: a cached web page shown over the game.
 */
public class SplashScreenActivity extends Activity {

	public static boolean isDownloading = false;
	public static int currentLanguage = 0;
	public static String[] languageCodes = Game.languageCodes;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int viewWidth = 0;
	public static int viewHeight = 0;
	/**
	 * The welcome server's address; WelcomeDownloadRunnable replaces its placeholders.
	 */
	public static String urlTemplate = "http://ingameads.publisher.example/redir/ingamewelcome.php?game=FROM&ver=VERSION&lang=LANG&country=COUNTRY&d=DEVICE&f=FIRMWARE&androidid=ANDROIDID&udid=UDIDPHONE&hdidfv=HDIDFV";
	public static String welcomeUrl = "";
	public static boolean isPau = false;
	public static boolean welcomeScreenActive = false;
	public static boolean cacheLaunchPending = false;
	public static boolean isLaunching = false;
	public static boolean isShowing = false;

	SplashWebView webView;

	public static void cacheAndStart(int welcomeId) {
		cacheLaunchPending = true;
		// The cache task receives currentLanguage as it is at the time of the call.
		launch(new WelcomeCacheRunnable(String.valueOf(welcomeId), currentLanguage));
	}

	public static void start(int language) {
		launch(new LanguageLaunchRunnable(language));
	}

	/**
	 * Runs the launch on a new thread; a launch that starts nothing is no longer launching.
	 */
	private static void launch(Runnable launch) {
		welcomeScreenActive = true;
		isLaunching = true;
		// The flags are set before this thread starts, so a caller checking them right away sees a
		// launch in progress.
		new Thread(() -> {
			launch.run();
			if (!welcomeScreenActive) {
				isLaunching = false;
			}
		}).start();
	}

	/**
	 * 1 when the page of that id and language is in the cache, else 0.
	 */
	public static int isWSReady(String welcomeId, int language) {
		// The language must be a valid index into languageCodes. For example, id "7" with language
		// 0 checks dir + "7/" + languageCodes[0] + "/welcome.html".
		String dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/"
				: Environment.getDownloadCacheDirectory() + "/WelcomeScreens/PTHM/";
		return new File(dir + welcomeId + "/" + languageCodes[language] + "/welcome.html").exists() ? 1 : 0;
	}

	public static void downloadWS(String idList, int language) {
		new Thread(new WelcomeDownloadRunnable(language, idList)).start();
	}

	/**
	 * Fetches the page into dir/name; a failed fetch leaves no page there.
	 */
	public static void downloadFile(String url, String dir, String name) throws MalformedURLException {
		// Built only to throw MalformedURLException before anything is downloaded.
		new URL(url);
		HTMLResourceDownloader downloader = new HTMLResourceDownloader(url, dir, name);
		downloader.download();
		if (downloader.getHasError()) {
			new File(dir, name).delete();
		}
	}

	/**
	 * The target of the link's redirect, or null when it does not redirect.
	 */
	public String resolveLink(String link) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(link.replace("link:", "")).openConnection();
			connection.setInstanceFollowRedirects(false);
			connection.setConnectTimeout(Game.delayMillis);
			int code = connection.getResponseCode();
			String location = connection.getHeaderField("Location");
			connection.disconnect();
			// Any 3xx returns its Location header, which is null when absent; other codes and any
			// exception give null.
			return code >= 300 && code < 400 ? location : null;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen exists now, so the launch has ended.
		isLaunching = false;
		String filePath = getIntent().getStringExtra("filePath");

		webView = new SplashWebView(this, this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.setWebChromeClient(new SplashChromeClient(this));
		webView.setWebViewClient(new LinkOpener(this));
		webView.setOnLongClickListener(new SplashLongClickListener(this));
		// Zero is fully transparent, so the game shows around the page.
		webView.setBackgroundColor(0);

		if (viewWidth == 0) { // a fresh launch: no download has sized the view
			// For example, a 1280x720 display gives a 1024 by 601 view; the static sizes persist
			// for later launches.
			viewWidth = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8D);
			viewHeight = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.835D);
		}
		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(webView, params);
		setContentView(layout);

		// A cached file requires the file access enabled above.
		webView.loadUrl(filePath != null ? "file://" + filePath : welcomeUrl);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isShowing = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isShowing = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isShowing = false;
		// launch's thread reads this, so a screen that closes before its launch task ends still
		// clears isLaunching.
		welcomeScreenActive = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
			finish();
			// Returning true consumes the key, so the default handling does not also run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
