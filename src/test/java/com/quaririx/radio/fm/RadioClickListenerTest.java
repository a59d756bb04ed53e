package com.quaririx.radio.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class RadioClickListenerTest extends RadioScreenTest {
	/**
	 * Raw down and up events go through the view's own touch handling, unlike performClick, which
	 * only calls the click listener.
	 */
	private void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	@Test
	public void offlineTapsPlayTheTappedStation() {
		// Marks the mobile network disconnected, so taps play with no ad in between.
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));

		RadioItemView stopped = row(1);
		touch(stopped, MotionEvent.ACTION_DOWN);
		touch(stopped, MotionEvent.ACTION_UP);
		// On up, the view posts its click, so idling runs it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(stopped.isPlaying());
		// Offline no tap waits for an ad, the third included.
		stopped.performClick();
		RadioItemView played = row(0);
		played.performClick();
		assertTrue(played.isPlaying());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Color.WHITE, ((TextView) played.findViewById(R.id.radioListName)).getCurrentTextColor());
		assertEquals(View.VISIBLE, played.findViewById(R.id.isPlay).getVisibility());
		assertFalse(stopped.isPlaying());
		assertEquals(View.INVISIBLE, stopped.findViewById(R.id.isPlay).getVisibility());
		assertEquals("Station One / 88.1 FM", nowPlaying());
		// This is the toast from MainActivity's onPlay.
		assertEquals("Loading…", ShadowToast.getTextOfLatestToast());
		assertEquals(DataSource.toDataSource("https://stream.example.com/station-one"), playerSource());
		// The prepared callback ran during the idle and started the shadow player.
		assertTrue(shadowOf(RadioListLayout.player.mediaPlayer).isReallyPlaying());
	}

	@Test
	public void onlineEveryThirdTapPlaysAfterTheAd() {
		// Online, the first and second taps play at once.
		row(0).performClick();
		assertTrue(row(0).isPlaying());
		row(1).performClick();
		assertTrue(row(1).isPlaying());

		// The third tap leaves Station Two playing until the looper is idled.
		row(2).performClick();
		assertFalse(row(2).isPlaying());
		assertEquals("Station Two / 95.5 FM", nowPlaying());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(row(2).isPlaying());
		assertFalse(row(1).isPlaying());
		assertEquals("Station Three / 104.7 FM", nowPlaying());
		assertEquals(DataSource.toDataSource("https://stream.example.com/station-three"), playerSource());

		// A fourth tap plays at once again, with no idle.
		row(0).performClick();
		assertTrue(row(0).isPlaying());
	}
}
