/*
 * Creates a non-cancelable fullscreen spinner dialog and starts a ProgressThread that polls for
 * the end of loading. The thread posts its ticks to Game.mainHandler.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.app.ProgressDialog;
import android.view.WindowManager;

final class ProgressDialogRunnable implements Runnable {
	final Game game;

	ProgressDialogRunnable(Game game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.progressDialog = new GameProgressDialog(Game.activityContext);
		game.progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		game.progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		game.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		game.progressDialog.setCancelable(false);

		game.progressThread = new ProgressThread(game, Game.mainHandler);
		game.progressThread.setName("progress thread (" + game.progressThread.getId() + ")");

		if (!game.progressThread.isAlive()) {
			game.progressThread.start();
		}

		game.progressDialog.show();
		game.progressDialog.getWindow().getDecorView()
				.setSystemUiVisibility(Game.activityContext.getWindow().getDecorView().getSystemUiVisibility());
		// Focus is restored only after the dialog has copied the activity's system UI visibility;
		// until then it was shown not focusable.
		game.progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}
}
