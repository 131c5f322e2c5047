package com.solsatra.android.ANMP.GloftPTHM;

import android.view.View;

/**
 * Applies a hide to the pop-up's web view and reports the component's view state to the engine.
 */
final class PopUpsViewStateTask implements Runnable {
	final PopUpsViewComponent component;
	final boolean show;
	final int currentVisibility;

	PopUpsViewStateTask(PopUpsViewComponent component, boolean show, int currentVisibility) {
		this.component = component;
		this.show = show;
		this.currentVisibility = currentVisibility;
	}

	@Override
	public final void run() {
		if (!show) {
			component.isVisible = false;
			if (component.webView != null) {
				component.webView.setVisibility(View.GONE);
			}
		}
		PopUpsBridgeClass.OnViewState(component.getViewState());
	}
}
