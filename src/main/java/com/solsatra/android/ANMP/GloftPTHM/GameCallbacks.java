package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Called on retrieveItems' worker thread: rewards first, then an optional message, then close.
 */
interface GameCallbacks {
	void onClose();

	void onReward(String item, int amount);

	void onMessage(String title, String message);
}
