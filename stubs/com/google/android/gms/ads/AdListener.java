package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener (see MobileAds). */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	/** Hands the failure on to the code-only form. */
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		onAdFailedToLoad(loadAdError.code);
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
