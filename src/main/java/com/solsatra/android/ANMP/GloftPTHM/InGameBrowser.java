/*
 * Opens publisher pages in a full-screen web view activity and fetches the unread news count in
 * the background. Every URL comes from pageUrl, so the static session fields and languageIndex
 * must be set before a page is opened. showInGameBrowserWithUrl raises browserLoading; a finished
 * page load clears it, and onDestroy clears it along with browserShowing.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The in-game browser: the publisher's news, forum and customer care pages over the game.
 */
public class InGameBrowser extends Activity {

	/**
	 * The publisher's pages; each page's URL is built from it.
	 */
	public static String baseUrl = "http://ingamebrowser.publisher.example/";

	public static String sessionId = "";
	public static String userName = "";
	public static String authToken = "";
	public static int languageIndex = 0;
	public static boolean browserShowing = false;
	public static boolean browserLoading = false;

	static volatile int unreadNews = 0;

	WebView webView;

	public static void showInGameBrowserWithUrl(String url) {
		browserLoading = true;
		Intent intent = new Intent(Game.activityContext, InGameBrowser.class);
		intent.putExtra("url", url);
		Game.activityContext.startActivity(intent);
	}

	static String pageUrl(String page) {
		// languageIndex must be a valid index into Game.languageCodes, or this throws. For
		// example, page "news" gives baseUrl + "news?lang=" + code +
		// "&session=...&user=...&token=...".
		return baseUrl + page + "?lang=" + Game.languageCodes[languageIndex] + "&session=" + encode(sessionId)
				+ "&user=" + encode(userName) + "&token=" + encode(authToken);
	}

	private static String encode(String value) {
		// Null becomes an empty value rather than the text "null"; other values are
		// percent-encoded, so "a b&c" becomes "a%20b%26c".
		return value == null ? "" : Uri.encode(value);
	}

	public static void showNews() {
		showInGameBrowserWithUrl(pageUrl("news"));
	}

	public static void showForum() {
		showInGameBrowserWithUrl(pageUrl("forum"));
	}

	public static void showCustomerCare() {
		showInGameBrowserWithUrl(pageUrl("support"));
	}

	public static void showCustomerCareWithBANType(int banType) {
		// The ban parameter can be appended directly because pageUrl has already opened the query.
		showInGameBrowserWithUrl(pageUrl("support") + "&ban=" + banType);
	}

	/**
	 * Fetches the count of unread news on its own thread.
	 */
	public static void refreshUnreadNewsNumber() {
		// Built on the calling thread, so the fetch uses the session fields as they are at the
		// time of the call.
		final String url = pageUrl("unreadnews");
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					// An empty reply, a non-number or a network error is swallowed and leaves the
					// previous count in place.
					unreadNews = Integer.parseInt(in.readLine().trim());
					in.close();
				} catch (Exception e) {
				}
			}
		}).start();
	}

	public static int getUnreadNewsNumber() {
		return unreadNews;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		browserShowing = true;
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				browserLoading = false;
			}
		});
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing browserLoading here means a browser closed mid-load is not still reported as
		// loading.
		browserShowing = false;
		browserLoading = false;
	}
}
