/*
 * Reports the app as active to the native GL library when a thread runs this task.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import com.solsatra.glf.GL2JNILib;

final class ActiveStateRunnable implements Runnable {
	final Game game;

	ActiveStateRunnable(Game game) {
		this.game = game;
	}

	@Override
	public final void run() {
		GL2JNILib.stateChanged(true);
	}
}
