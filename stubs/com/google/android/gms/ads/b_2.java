package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener: the callbacks the interstitial stand-in makes.
 */
public abstract class b_2 {
	/** The ad failed to load. */
	public void a(int errorCode) {
	}

	/** The ad was closed. */
	public void a() {
	}

	/** The ad loaded. */
	public void d() {
	}
}
