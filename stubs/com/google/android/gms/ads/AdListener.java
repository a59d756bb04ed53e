/*
 * Empty callbacks the app overrides.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener: the callbacks the interstitial stand-in makes.
 */
public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}
}
