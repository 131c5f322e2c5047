package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Reports the pop-up's view state to the engine.
 */
final class PopUpsVisibilityTask implements Runnable {
	final PopUpsManager manager;
	final boolean visible;
	final String filePath;

	PopUpsVisibilityTask(PopUpsManager param0, boolean param1, String param2) {
		manager = param0;
		visible = param1;
		filePath = param2;
	}

	@Override
	public final void run() {
		PopUpsBridgeClass.OnViewState(manager.getViewState());
	}
}
