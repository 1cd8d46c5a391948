package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (AdMob; an ad service, there is no ad server here). Every load
 * reports no fill unless a test sets {@link #fill}.
 */
public class MobileAds {
	/** Set only by a test: banners then load a placeholder and interstitials load. */
	public static boolean fill;
	/** Interstitials shown, for tests to read. */
	public static int shown;

	/**
	 * Empty here, whereas AdMob's method initialises its SDK.
	 */
	public static void initialize(Context context) {
	}
}
