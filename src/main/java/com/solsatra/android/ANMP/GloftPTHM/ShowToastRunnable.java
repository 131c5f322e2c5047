/*
 * Shows a short toast centred on screen using Game.activityContext. Toasts need a thread with a
 * Looper, so run this on the UI thread.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.view.Gravity;
import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
	final String message;

	ShowToastRunnable(String message) {
		this.message = message;
	}

	@Override
	public final void run() {
		Toast toast =
			Toast.makeText(Game.activityContext, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
