package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Runnable that calls hideView on the PopUpsManager that GetInstance returns.
 */
final class HidePopUpsViewTask implements Runnable {

	@Override
	public final void run() {
		PopUpsManager.GetInstance().hideView();
	}
}
