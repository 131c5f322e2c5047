package com.solsatra.glf;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Hands the device orientation to the engine. GL2JNIActivity creates it and leaves it disabled.
 */
class RotationListener extends OrientationEventListener {

	final GL2JNIActivity activity;

	RotationListener(Context context, GL2JNIActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		GL2JNILib.orientationChanged(orientation);
	}
}
