/*
 * Checks deleting stations through the long-press dialog. Confirm removes the station from the
 * table and from the database, while cancel and back keep every row and its colour. With no tapped
 * station, a long press neither vibrates nor opens a dialog. Each test starts from
 * RadioScreenTest's fresh activity with the three shipped stations.
 */
package com.quaririx.radio.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class DeleteStationTest extends RadioScreenTest {
	/**
	 * Holds a touch down past the long-press timeout and returns the newest dialog, or null if
	 * none opened.
	 */
	private Dialog longPress(RadioItemView station) {
		long now = SystemClock.uptimeMillis();
		station.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Advancing the paused main looper 100 ms beyond the timeout lets the pending long-press
		// message fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void confirmRemovesTheLastTappedStationForGood() {
		// Station One is tapped, then next makes Station Two the playing one, so deleting Station
		// One leaves the playing station untouched.
		row(0).performClick();
		activity.findViewById(R.id.next).performClick();
		Dialog dialog = longPress(row(0));
		// 10 ms is the vibration the long press triggers.
		assertEquals(10, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, table.getChildCount());
		assertEquals("Station Two", row(0).getName());
		assertTrue(row(0).isPlaying());

		// A new activity reads the database again, so two rows here prove the delete was stored.
		startMainActivity();
		assertEquals(2, table.getChildCount());
		assertEquals("Station Two", row(0).getName());
		assertEquals("Station Three", row(1).getName());
	}

	@Test
	public void cancelKeepsTheStationAndRestoresItsHighlight() {
		row(0).performClick();
		Dialog dialog = longPress(row(0));
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(3, table.getChildCount());
		// The playing station keeps its colour.
		assertEquals(Color.WHITE, ((TextView) row(0).findViewById(R.id.radioListName)).getCurrentTextColor());

		// In a new activity nothing is drawn playing, and back cancels the dialog like Cancel.
		startMainActivity();
		dialog = longPress(row(0));
		dialog.onBackPressed();
		// Dialog.cancel delivers its cancel listener through a message, so the looper is idled
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(3, table.getChildCount());
		// Row 0, the long-pressed one, and row 1 expect different colours.
		assertEquals(Color.parseColor("#eedd82"), ((TextView) row(0).findViewById(R.id.radioListName)).getCurrentTextColor());
		assertEquals(Color.parseColor("#b0b0b0"), ((TextView) row(1).findViewById(R.id.radioListName)).getCurrentTextColor());
	}

	@Test
	public void longPressBeforeAnyTapOpensNoDialog() {
		assertNull(longPress(row(0)));
		// Zero means the vibrator was never started.
		assertEquals(0, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}
}
