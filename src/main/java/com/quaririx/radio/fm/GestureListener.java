/*
 * Only long presses are acted on; each is passed to RadioListLayout's static vibrateAndShowDialog,
 * and other gestures keep the default handling.
 */
package com.quaririx.radio.fm;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A long press on the radio list opens the delete dialog.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public void onLongPress(MotionEvent e) {
		RadioListLayout.vibrateAndShowDialog();
	}
}
