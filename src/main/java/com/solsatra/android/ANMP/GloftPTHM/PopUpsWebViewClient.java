/*
 * Forwards the web view's page events and URL loads to its PopUpsViewComponent, passing itself
 * along so the component can tell which client is calling.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PopUpsWebViewClient extends WebViewClient {
	final PopUpsViewComponent component;
	boolean errored = false;
	boolean exited = false;

	PopUpsWebViewClient(PopUpsViewComponent component) {
		this.component = component;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		component.onPageStarted(this);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// While errored is set, a finished load is not reported to the component.
		if (!errored)
			component.onPageFinished(this, view);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		component.onPageError(this);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The component decides: true stops the web view from loading the URL.
		return component.shouldOverrideUrl(this, url);
	}
}
