/*
 * Runnable that passes the manager's view state to PopUpsBridgeClass.OnViewState.
 */
package com.solsatra.android.ANMP.GloftPTHM;

/**
 * Reports the pop-up's view state to the engine.
 */
final class PopUpsVisibilityTask implements Runnable {
	final PopUpsManager manager;
	final boolean visible;
	final String filePath;

	PopUpsVisibilityTask(PopUpsManager manager, boolean visible, String filePath) {
		this.manager = manager;
		this.visible = visible;
		this.filePath = filePath;
	}

	@Override
	public final void run() {
		// The state is read when the task runs, not when it was created.
		PopUpsBridgeClass.OnViewState(manager.getViewState());
	}
}
