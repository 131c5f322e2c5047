/*
 * Runs the game's native pause call on whichever thread executes this task.
 */
package com.solsatra.android.ANMP.GloftPTHM;

final class PauseGameRunnable implements Runnable {
	final Game game;

	PauseGameRunnable(Game game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.nativePauseGame();
	}
}
