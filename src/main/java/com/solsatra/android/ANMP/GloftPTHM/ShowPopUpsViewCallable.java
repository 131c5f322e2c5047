package com.solsatra.android.ANMP.GloftPTHM;

import java.util.concurrent.Callable;

final class ShowPopUpsViewCallable implements Callable<PopUpsManager.PopUpsError> {
	final String filePath;
	final String params;

	ShowPopUpsViewCallable(String param0, String param1) {
		filePath = param0;
		params = param1;
	}

	@Override
	public final PopUpsManager.PopUpsError call() {
		return PopUpsManager.GetInstance().loadPopUp(true, filePath, params);
	}
}
