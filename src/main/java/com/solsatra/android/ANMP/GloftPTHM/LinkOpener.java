package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The welcome screen's WebViewClient: links leave the game, "exit:" closes the screen.
 */
final class LinkOpener extends WebViewClient {
	final SplashScreenActivity activity;

	LinkOpener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("link:")) {
			new Thread(new LinkRedirectRunnable(this, url)).start();
		} else if (url.startsWith("exit:")) {
			activity.finish();
		} else if (OutGameBrowser.shouldOpenWithExternalBrowser(url)) {
			OutGameBrowser.openWithExternalBrowser(url);
			activity.finish();
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Opens the URL outside the game and closes the screen.
	 */
	final void openLink(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
