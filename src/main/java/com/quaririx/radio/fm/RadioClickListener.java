/*
 * Handles a tap on a station row by recording its name as the current station and loading a fresh
 * interstitial ad. It then either plays at once or hands playback to a PlayAfterAdListener.
 * Playback waits for the ad only when Wi-Fi and mobile network info both exist, one is connected,
 * and the layout's counter has reached 3. The counter then resets to 1; otherwise it advances.
 */
package com.quaririx.radio.fm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quaririx.cabaret.kiskeya.intermix.radiohaiti.R;

class RadioClickListener implements View.OnClickListener {
	final RadioListLayout layout;
	final RadioItemView radioItem;
	final TextView nameView;
	final TextView locationView;
	final PlayCallback playCallback;

	RadioClickListener(RadioListLayout listLayout, RadioItemView item, TextView nameView, TextView locationView, PlayCallback playCallback) {
		this.layout = listLayout;
		this.radioItem = item;
		this.nameView = nameView;
		this.locationView = locationView;
		this.playCallback = playCallback;
	}

	@Override
	public void onClick(View view) {
		ConnectivityManager conMgr = (ConnectivityManager) layout.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = null;
		if (conMgr != null) {
			wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		}

		NetworkInfo cell = null;
		if (conMgr != null) {
			cell = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		}

		// Set before anything else, so that RadioListLayout's delete dialog and
		// vibrateAndShowDialog act on the tapped station.
		RadioListLayout.currentRadioName = radioItem.getName();
		layout.interstitialAd = new InterstitialAd(layout.getContext());
		layout.interstitialAd.setAdUnitId(layout.getContext().getString(R.string.f_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		layout.interstitialAd.loadAd(adRequest);


		// when online, every third click plays the radio only after the ad
		if ((wifi != null & cell != null) && (wifi.isConnected() | cell.isConnected())) {
			if (layout.adCounter == 3) {
				layout.adCounter = 1;
				// This tap plays nothing itself; PlayAfterAdListener shows the ad when it loads
				// and starts playback afterwards.
				layout.interstitialAd.setAdListener(new PlayAfterAdListener(this));
			} else {
				layout.adCounter = layout.adCounter + 1;
				RadioListLayout.stopPlaying();
				radioItem.showPlaying();
				nameView.setText(radioItem.getName());
				locationView.setText(radioItem.getFrequency());

				try {
					playCallback.onPlay();
					RadioListLayout.player.play(radioItem);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Offline, or without network info, no ad gates playback, though the ad load started
			// above still runs.
			RadioListLayout.stopPlaying();
			radioItem.showPlaying();
			nameView.setText(radioItem.getName());
			locationView.setText(radioItem.getFrequency());

			try {
				playCallback.onPlay();
				RadioListLayout.player.play(radioItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
