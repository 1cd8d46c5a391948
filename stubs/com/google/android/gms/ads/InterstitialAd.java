package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's interstitial (see MobileAds): a load reports no fill on the main thread, or,
 * filled, loaded; show reports it closed.
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = MobileAds.fill;
			if (loaded) {
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(new LoadAdError());
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Closes at once, where AdMob reports closed only after the user leaves a full-screen ad.
	 */
	public void show() {
		loaded = false;
		MobileAds.shown++;
		listener.onAdClosed();
	}
}
