package com.solsatra.android.ANMP.GloftPTHM;

import java.util.concurrent.Callable;

/**
 * Callable that loads a pop-up from filePath with params through the PopUpsManager, passing true
 * as the first argument, and returns the resulting PopUpsError to whoever runs it.
 */
final class ShowPopUpsViewCallable implements Callable<PopUpsManager.PopUpsError> {
	final String filePath;
	final String params;

	ShowPopUpsViewCallable(String filePath, String params) {
		this.filePath = filePath;
		this.params = params;
	}

	@Override
	public final PopUpsManager.PopUpsError call() {
		return PopUpsManager.GetInstance().loadPopUp(true, filePath, params);
	}
}
