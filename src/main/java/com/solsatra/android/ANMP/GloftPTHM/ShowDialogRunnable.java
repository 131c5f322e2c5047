/*
 * Builds and shows an alert dialog and keeps it in Game.alertDialog, which the disk space
 * listeners set back to null.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.app.AlertDialog;

final class ShowDialogRunnable implements Runnable {
	final AlertDialog.Builder builder;

	ShowDialogRunnable(AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public final void run() {
		Game.alertDialog = builder.create();
		Game.alertDialog.show();
	}
}
