/*
 * A WebView that intercepts gamepad face, shoulder, start and select buttons before the input
 * method and the page see them. It replays them as key down and key up calls on the splash
 * activity.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

final class SplashWebView extends WebView {
	final SplashScreenActivity activity;

	public SplashWebView(SplashScreenActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final boolean dispatchKeyEventPreIme(KeyEvent keyEvent) {
		boolean returnedValue = true;

		// Gamepad buttons are forwarded to the activity instead of the web page
		switch (keyEvent.getKeyCode()) {
		case KeyEvent.KEYCODE_BUTTON_A:
		case KeyEvent.KEYCODE_BUTTON_B:
		case KeyEvent.KEYCODE_BUTTON_X:
		case KeyEvent.KEYCODE_BUTTON_Y:
		case KeyEvent.KEYCODE_BUTTON_L1:
		case KeyEvent.KEYCODE_BUTTON_R1:
		case KeyEvent.KEYCODE_BUTTON_START:
		case KeyEvent.KEYCODE_BUTTON_SELECT:
			// Other actions on these keys, such as ACTION_MULTIPLE, are still consumed but
			// forwarded nowhere.
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
				activity.onKeyDown(keyEvent.getKeyCode(), keyEvent);
			} else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
				activity.onKeyUp(keyEvent.getKeyCode(), keyEvent);
			}
			break;
		default:
			// All other keys keep the WebView's normal pre-IME handling and its result.
			returnedValue = super.dispatchKeyEventPreIme(keyEvent);
		}

		return returnedValue;
	}
}
