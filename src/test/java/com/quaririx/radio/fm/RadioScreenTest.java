/*
 * Each test here clears RadioListLayout's statics, registers a media entry for every shipped url,
 * then starts MainActivity. The helpers read rows, the now-playing text and the player's data
 * source.
 */
package com.quaririx.radio.fm;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TableLayout;
import android.widget.TextView;

import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts MainActivity with the shipped stations playable by Robolectric's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RadioScreenTest {
	MainActivity activity;
	TableLayout table;

	@Before
	public void startApp() {
		// The app keeps these statics across activities; each test starts as a new process would.
		RadioListLayout.player = null;
		RadioListLayout.currentRadioName = null;
		for (String url : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.radio_urls)) {
			// A 1000 ms stream with no preparation delay; any url without an entry makes
			// setDataSource throw.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		startMainActivity();
	}

	void startMainActivity() {
		// setupActivity runs create, start and resume, so onCreate's statics are set before any
		// helper runs. Calling it again replaces them with a new activity.
		activity = Robolectric.setupActivity(MainActivity.class);
		table = activity.findViewById(R.id.radioTable);
	}

	RadioItemView row(int index) {
		return (RadioItemView) table.getChildAt(index);
	}

	String nowPlaying() {
		return ((TextView) activity.findViewById(R.id.playingName)).getText() + " / "
				+ ((TextView) activity.findViewById(R.id.playingFrequency)).getText();
	}

	DataSource playerSource() {
		return shadowOf(RadioListLayout.player.mediaPlayer).getDataSource();
	}
}
