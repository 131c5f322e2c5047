package com.solsatra.android.ANMP.GloftPTHM;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A ProgressDialog subclass that adds nothing to the platform dialog.
 */
final class GameProgressDialog extends ProgressDialog {

	GameProgressDialog(Context context) {
		super(context);
	}
}
