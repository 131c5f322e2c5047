/*
 * Shows a short centred toast whose text comes from a StringBuilder. Toasts need a thread with a
 * Looper, so run this on the UI thread.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.view.Gravity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final StringBuilder message;

	ToastRunnable(StringBuilder message) {
		this.message = message;
	}

	@Override
	public final void run() {
		// The toast is kept in Game.toast.
		Game.toast = Toast.makeText(Game.activityContext, message, Toast.LENGTH_SHORT);
		Game.toast.setGravity(Gravity.CENTER, 0, 0);
		Game.toast.show();
	}
}
