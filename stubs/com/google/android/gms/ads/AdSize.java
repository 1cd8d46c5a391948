package com.google.android.gms.ads;

/** Stand-in for AdMob's banner sizes (see MobileAds): only the standard banner the code uses. */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
