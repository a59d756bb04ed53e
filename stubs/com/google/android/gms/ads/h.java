package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad: it loads and shows no real ad. Once it has a request
 * and a listener it tells the listener, on the main thread, that the ad loaded; showing it tells
 * the listener at once that the ad closed.
 */
public class h {
	private d_2 request;
	private b_2 listener;

	public h(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Loads the ad for this request. */
	public void a(d_2 adRequest) {
		request = adRequest;
		loadWhenReady();
	}

	/** Sets the listener that hears of the ad's loading and closing. */
	public void a(b_2 adListener) {
		listener = adListener;
		loadWhenReady();
	}

	/** Shows the ad. */
	public void c() {
		listener.a();
	}

	private void loadWhenReady() {
		final b_2 loadedListener = listener;
		if (request != null && loadedListener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					loadedListener.d();
				}
			});
		}
	}
}
