package com.solsatra.android.ANMP.GloftPTHM;

import android.webkit.WebChromeClient;

/**
 * A WebChromeClient with no overrides; it only holds its component.
 */
final class PopUpsChromeClient extends WebChromeClient {
	final PopUpsViewComponent component;

	PopUpsChromeClient(PopUpsViewComponent component) {
		this.component = component;
	}
}
