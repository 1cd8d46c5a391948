package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for Audience Network's interstitial (see AudienceNetworkAds): a load reports no fill on
 * the main thread, or, filled, loaded; an ad loaded over an hour ago is invalidated.
 */
public class InterstitialAd implements Ad {
	private static final long VALID_MILLIS = 60 * 60 * 1000;
	private InterstitialAdListener listener;
	private boolean loaded;
	private long loadedAt;

	public InterstitialAd(Context context, String placementId) {
	}

	public InterstitialLoadAdConfig buildLoadAdConfig() {
		return new InterstitialLoadAdConfig();
	}

	public void loadAd(InterstitialLoadAdConfig config) {
		listener = config.listener;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (AudienceNetworkAds.fill) {
				loaded = true;
				loadedAt = SystemClock.elapsedRealtime();
				listener.onAdLoaded(this);
			} else {
				listener.onError(this, new AdError());
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean isAdInvalidated() {
		return SystemClock.elapsedRealtime() - loadedAt > VALID_MILLIS;
	}

	/**
	 * Reports displayed and dismissed at once, where Audience Network opens a full-screen ad and
	 * reports dismissal when the user closes it.
	 */
	public void show() {
		loaded = false;
		AudienceNetworkAds.shown++;
		listener.onInterstitialDisplayed(this);
		listener.onInterstitialDismissed(this);
	}

	public static class InterstitialLoadAdConfig {
		InterstitialAdListener listener;

		public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
			listener = adListener;
			return this;
		}

		public InterstitialLoadAdConfig build() {
			return this;
		}
	}
}
