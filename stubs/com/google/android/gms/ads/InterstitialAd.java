/*
 * Unlike the SDK, the context and ad unit id are ignored, and whichever of loadAd and
 * setAdListener comes second posts onAdLoaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad: it loads and shows no real ad. Once it has a request
 * and a listener it tells the listener, on the main thread, that the ad loaded; showing it tells
 * the listener at once that the ad closed.
 */
public class InterstitialAd {
	private AdRequest request;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
		loadWhenReady();
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
		loadWhenReady();
	}

	public void show() {
		listener.onAdClosed();
	}

	private void loadWhenReady() {
		final AdListener loadedListener = listener;
		if (request != null && loadedListener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					loadedListener.onAdLoaded();
				}
			});
		}
	}
}
