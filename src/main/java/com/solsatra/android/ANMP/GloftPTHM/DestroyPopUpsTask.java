package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Runnable that calls destroy on the PopUpsManager that GetInstance returns.
 */
final class DestroyPopUpsTask implements Runnable {

	@Override
	public final void run() {
		PopUpsManager.GetInstance().destroy();
	}
}
