package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Runnable that calls nativeResumeGame on the Game given at construction.
 */
final class ResumeGameRunnable implements Runnable {
	final Game game;

	ResumeGameRunnable(Game game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.nativeResumeGame();
	}
}
