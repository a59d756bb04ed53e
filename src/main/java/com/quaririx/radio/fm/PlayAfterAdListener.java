/*
 * Defers starting a station until an interstitial ad is gone: a load failure counts as closing, a
 * loaded ad is shown at once, and closing stops all rows, marks the tapped row playing, updates
 * the labels and starts the player.
 */
package com.quaririx.radio.fm;

import com.google.android.gms.ads.AdListener;

class PlayAfterAdListener extends AdListener {
	final RadioClickListener clickListener;

	PlayAfterAdListener(RadioClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		onAdClosed();
	}

	@Override
	public void onAdClosed() {
		RadioListLayout.stopPlaying();
		clickListener.radioItem.showPlaying();
		clickListener.nameView.setText(clickListener.radioItem.getName());
		clickListener.locationView.setText(clickListener.radioItem.getFrequency());

		try {
			clickListener.playCallback.onPlay();
			RadioListLayout.player.play(clickListener.radioItem);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdLoaded() {

		clickListener.layout.interstitialAd.show();
	}
}
