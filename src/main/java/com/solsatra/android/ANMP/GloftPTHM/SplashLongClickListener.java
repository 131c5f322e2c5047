/*
 * Consumes every long click on its view, so default long-press handling such as text selection
 * never starts.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.view.View;

final class SplashLongClickListener implements View.OnLongClickListener {
	final SplashScreenActivity activity;

	SplashLongClickListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		return true;
	}
}
