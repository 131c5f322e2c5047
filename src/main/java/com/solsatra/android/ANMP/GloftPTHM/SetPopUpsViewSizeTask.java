package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Runnable that passes the width and height captured at construction to the PopUpsManager's
 * setViewSize.
 */
final class SetPopUpsViewSizeTask implements Runnable {
	final int width;
	final int height;

	SetPopUpsViewSizeTask(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		PopUpsManager.GetInstance().setViewSize(width, height);
	}
}
