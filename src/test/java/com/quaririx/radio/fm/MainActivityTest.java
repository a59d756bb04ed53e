/*
 * Covers the main screen's station list, a stream that can't be opened, and the previous, replay
 * and next controls. Rows come from the resources through RadioStorage. Playback is checked
 * through the data source that Robolectric's shadow records for RadioListLayout's MediaPlayer.
 */
package com.quaririx.radio.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

public class MainActivityTest extends RadioScreenTest {
	@Test
	public void startShowsOneRowPerShippedStation() {
		// Three shipped stations give three rows in resource order.
		assertEquals(3, table.getChildCount());
		assertEquals("Station One", row(0).getName());
		assertEquals("88.1 FM", row(0).getFrequency());
		assertEquals("Station Three", row(2).getName());
		assertEquals("104.7 FM", row(2).getFrequency());
	}

	@Test
	public void aStreamThatCannotBeOpenedIsOnlyLogged() {
		// No media info is registered for this url, so the shadow's setDataSource throws, play
		// logs it, and the new player keeps no source.
		RadioListLayout.player.play(new RadioItemView(activity, "Gone", "1 FM", "https://stream.example.com/gone"));
		assertNull(playerSource());
	}

	@Test
	public void skipControlsMoveThePlayingStation() {
		// Nothing playing: previous does nothing, next starts the first station.
		activity.findViewById(R.id.previous).performClick();
		assertNull(RadioListLayout.getPlayingName());
		assertNull(RadioListLayout.player.mediaPlayer);
		activity.findViewById(R.id.next).performClick();
		assertTrue(row(0).isPlaying());
		assertEquals("Station One / 88.1 FM", nowPlaying());

		// Two more nexts from Station One reach Station Three, the last row.
		activity.findViewById(R.id.next).performClick();
		activity.findViewById(R.id.next).performClick();
		assertFalse(row(1).isPlaying());
		assertTrue(row(2).isPlaying());
		assertEquals("Station Three / 104.7 FM", nowPlaying());
		assertEquals(DataSource.toDataSource("https://stream.example.com/station-three"), playerSource());

		// Next on the last station changes nothing.
		MediaPlayer lastPlayer = RadioListLayout.player.mediaPlayer;
		activity.findViewById(R.id.next).performClick();
		// The same instance means no new player was built.
		assertSame(lastPlayer, RadioListLayout.player.mediaPlayer);
		assertTrue(row(2).isPlaying());

		// Previous from Station Three moves play to Station Two and opens its stream.
		activity.findViewById(R.id.previous).performClick();
		assertFalse(row(2).isPlaying());
		assertTrue(row(1).isPlaying());
		assertEquals("Station Two / 95.5 FM", nowPlaying());
		assertEquals(DataSource.toDataSource("https://stream.example.com/station-two"), playerSource());

		// Replay hands the current station to a new player.
		MediaPlayer before = RadioListLayout.player.mediaPlayer;
		activity.findViewById(R.id.replay).performClick();
		assertTrue(before != RadioListLayout.player.mediaPlayer);
		assertEquals(DataSource.toDataSource("https://stream.example.com/station-two"), playerSource());
		assertTrue(row(1).isPlaying());
	}
}
