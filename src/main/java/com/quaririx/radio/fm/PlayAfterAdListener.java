package com.quaririx.radio.fm;

/**
 * Holds a click that was deferred for the ad.
 */
class PlayAfterAdListener extends com.google.android.gms.ads.b_2 {
	final RadioClickListener clickListener;

	PlayAfterAdListener(RadioClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void a(int errorCode) {
		a();
	}

	@Override
	public void a() {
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
	public void d() {

		clickListener.layout.interstitialAd.c();
	}
}
