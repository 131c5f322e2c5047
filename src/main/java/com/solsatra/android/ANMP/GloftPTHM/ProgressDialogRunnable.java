package com.solsatra.android.ANMP.GloftPTHM;

final class ProgressDialogRunnable implements Runnable {
	final Game game;

	ProgressDialogRunnable(Game game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.progressDialog = new GameProgressDialog(Game.activityContext);
		// Flag 1024 is FLAG_FULLSCREEN and 8 is FLAG_NOT_FOCUSABLE. The progress style is set to 0
		// (STYLE_SPINNER).
		game.progressDialog.getWindow().setFlags(1024, 1024);
		game.progressDialog.getWindow().setFlags(8, 8);
		game.progressDialog.setProgressStyle(0);
		game.progressDialog.setCancelable(false);

		game.progressThread = new ProgressThread(game, Game.mainHandler);
		game.progressThread.setName("progress thread (" + game.progressThread.getId() + ")");

		if (!game.progressThread.isAlive()) {
			game.progressThread.start();
		}

		// The dialog is shown unfocusable, takes the activity's system UI visibility, and only
		// then is focus allowed.
		game.progressDialog.show();
		game.progressDialog.getWindow().getDecorView()
				.setSystemUiVisibility(Game.activityContext.getWindow().getDecorView().getSystemUiVisibility());
		game.progressDialog.getWindow().clearFlags(8);
	}
}
