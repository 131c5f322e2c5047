/*
 * Clears the same three pieces of shared state as the cancel listener, so confirming and
 * cancelling the disk space alert end alike.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.content.DialogInterface;

final class DiskSpaceOkListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		Game.setNodiskspace(false);
		Game.alertMessageVisible = false;
		Game.alertDialog = null;
	}
}
