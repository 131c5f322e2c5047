/*
 * Gives an image button pressed feedback and click handling. A touch darkens it with a translucent
 * black tint. Sliding off clears the tint and sliding back restores it. Lifting inside the bounds
 * calls the activity's onButtonClicked.
 */
package com.solsatra.android.ANMP.GloftPTHM;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

final class ButtonTouchListener implements View.OnTouchListener {
	final IGPFreemiumActivity activity;

	ButtonTouchListener(IGPFreemiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// v must be an ImageButton. Actions other than down, up, move and cancel are not consumed.
		boolean eventConsumed = true;
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			((ImageButton)v).setColorFilter(Color.argb(100, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			break;
		// Bounds are in the view's own coordinates and inclusive: on a 200x80 button, lifting at
		// x=200 clicks, while lifting at x=210 only clears the tint.
		case MotionEvent.ACTION_UP:
			if ((x < 0.0F) || (x > v.getWidth()) || (y < 0.0F)
					|| (y > v.getHeight())) {
				((ImageButton)v).setColorFilter(Color.argb(0, 0, 0, 0),
						PorterDuff.Mode.SRC_ATOP);
			} else {
				activity.onButtonClicked();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if ((x < 0.0F) || (x > v.getWidth()) || (y < 0.0F)
					|| (y > v.getHeight())) {
				((ImageButton)v).setColorFilter(Color.argb(0, 0, 0, 0),
						PorterDuff.Mode.SRC_ATOP);
			} else {
				((ImageButton)v).setColorFilter(Color.argb(100, 0, 0, 0),
						PorterDuff.Mode.SRC_ATOP);
			}
			break;
		// A cancelled gesture clears the tint without any click.
		case MotionEvent.ACTION_CANCEL:
			((ImageButton)v).setColorFilter(Color.argb(0, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			break;
		default:
			eventConsumed = false;
		}

		return eventConsumed;
	}
}
