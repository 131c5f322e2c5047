package com.solsatra.android.ANMP.GloftPTHM;

final class ResumeGameRunnable implements Runnable {
	final Game game;

	ResumeGameRunnable(Game param0) {
		game = param0;
	}

	@Override
	public final void run() {
		game.nativeResumeGame();
	}
}
