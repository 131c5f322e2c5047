package com.solsatra.android.ANMP.GloftPTHM;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final StringBuilder message;

	ToastRunnable(StringBuilder message) {
		this.message = message;
	}

	@Override
	public final void run() {
		// Duration 0 is LENGTH_SHORT and gravity 17 is CENTER. The toast is kept in Game.toast.
		Game.toast = Toast.makeText(Game.activityContext, message, 0);
		Game.toast.setGravity(17, 0, 0);
		Game.toast.show();
	}
}
