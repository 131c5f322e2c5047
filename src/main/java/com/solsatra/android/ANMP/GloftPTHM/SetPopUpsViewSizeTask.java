package com.solsatra.android.ANMP.GloftPTHM;

final class SetPopUpsViewSizeTask implements Runnable {
	final int width;
	final int height;

	SetPopUpsViewSizeTask(int param0, int param1) {
		width = param0;
		height = param1;
	}

	@Override
	public final void run() {
		PopUpsManager.GetInstance().setViewSize(width, height);
	}
}
