/*
 * Consumes the ticks posted by ProgressThread. Only a tick flagged finished stops the thread,
 * dismisses the progress dialog and drops both references from the activity.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.os.Handler;
import android.os.Message;

final class FinishHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		if (msg.getData().getBoolean("finished")) {
			Game.activityContext.progressThread.setStopped(0);
			Game.activityContext.progressDialog.dismiss();
			Game.activityContext.progressDialog = null;
			Game.activityContext.progressThread = null;
		}
	}
}
