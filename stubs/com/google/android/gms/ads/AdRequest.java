package com.google.android.gms.ads;

/** Stand-in for AdMob's ad request (see MobileAds): nothing is requested, so test devices change nothing. */
public class AdRequest {
	public static class Builder {
		/**
		 * Ignores the ID, where AdMob's builder marks that device for test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
