package com.solsatra.android.ANMP.GloftPTHM;

final class ProgressDialogRunnable implements Runnable {
	final Game game;

	ProgressDialogRunnable(Game game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.inGameBrowserHelper = new GameProgressDialog(Game.activityContext);
		// Flag 1024 is FLAG_FULLSCREEN and 8 is FLAG_NOT_FOCUSABLE. The progress style is set to 0
		// (STYLE_SPINNER).
		game.inGameBrowserHelper.getWindow().setFlags(1024, 1024);
		game.inGameBrowserHelper.getWindow().setFlags(8, 8);
		game.inGameBrowserHelper.setProgressStyle(0);
		game.inGameBrowserHelper.setCancelable(false);

		game.gameView = new ProgressThread(game, Game.mainHandler);
		game.gameView.setName("progress thread (" + game.gameView.getId() + ")");

		if (!game.gameView.isAlive()) {
			game.gameView.start();
		}

		// The dialog is shown unfocusable, takes the activity's system UI visibility, and only
		// then is focus allowed.
		game.inGameBrowserHelper.show();
		game.inGameBrowserHelper.getWindow().getDecorView()
				.setSystemUiVisibility(Game.activityContext.getWindow().getDecorView().getSystemUiVisibility());
		game.inGameBrowserHelper.getWindow().clearFlags(8);
	}
}
