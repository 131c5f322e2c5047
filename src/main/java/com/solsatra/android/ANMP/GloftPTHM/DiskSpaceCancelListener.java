/*
 * Resets the low disk space flag and the shared alert state when the user cancels that dialog.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.DialogInterface;

final class DiskSpaceCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		Game.setNodiskspace(false);
		Game.alertMessageVisible = false;
		Game.alertDialog = null;
	}
}
