package com.facebook.ads;

/** Stand-in for Audience Network's settings (see AudienceNetworkAds): nothing is requested, so test devices change nothing. */
public class AdSettings {
	/**
	 * Empty here, whereas Audience Network's method registers the hash so that device gets test
	 * ads.
	 */
	public static void addTestDevice(String deviceHash) {
	}
}
