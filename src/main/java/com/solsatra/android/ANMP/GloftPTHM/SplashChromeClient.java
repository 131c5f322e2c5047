/*
 * Returns true from onConsoleMessage, which marks every page console message as handled so the
 * WebView does not log it.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class SplashChromeClient extends WebChromeClient {
	final SplashScreenActivity activity;

	SplashChromeClient(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onConsoleMessage(ConsoleMessage cm) {
		return true;
	}
}
