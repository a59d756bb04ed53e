/*
 * MainActivity implements it to show a loading toast when playback starts.
 */
package com.quaririx.radio.fm;

/**
 * Told when a station starts playing.
 */
public interface PlayCallback {
	void onPlay();
}
