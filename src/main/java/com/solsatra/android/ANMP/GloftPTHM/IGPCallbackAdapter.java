/*
 * Forwards IGP rewards to native code and shows IGP messages as toasts; close events are ignored.
 */
package com.solsatra.android.ANMP.GloftPTHM;

final class IGPCallbackAdapter implements GameCallbacks {
	final Game game;

	IGPCallbackAdapter(Game game) {
		this.game = game;
	}

	@Override
	public final void onClose() {
	}

	@Override
	public final void onReward(String reward, int amount) {
		Game.nativeReceiveIGPReward(amount, reward);
	}

	@Override
	public final void onMessage(String title, String message) {
		// With a title, "Gift" and "Got 5" become "Gift:\nGot 5"; an empty title leaves the
		// message unchanged.
		if (title.length() > 0) {
			game.igpMessage = (title + ":\n" + message);
		} else {
			game.igpMessage = message;
		}

		Game.toastMessage(game.igpMessage);
	}
}
