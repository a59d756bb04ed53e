/*
 * Holds at most one MediaPlayer. Each play releases the previous player, then prepares the new
 * stream asynchronously and starts it from the prepared callback.
 */
package com.quaririx.radio.fm;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Streams a radio item's address. Playing a new item replaces the one playing.
 */
class RadioPlayer {
	private final Context context;
	/**
	 * Null until the first play; tests read it through RadioListLayout.player.
	 */
	MediaPlayer mediaPlayer;

	RadioPlayer(Context context) {
		this.context = context;
	}

	// A stream that can't be opened is logged; nothing is thrown.
	void play(RadioItemView item) {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}

		// The field is assigned before setDataSource, so after a failure it holds a player with no
		// data source, as MainActivityTest checks.
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(context, Uri.parse(item.getUrl()));
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			// Returns at once and start runs only in onPrepared, so play never waits on the
			// network.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Log.e("RadioPlayer", "Cannot play " + item.getUrl(), e);
		}
	}
}
