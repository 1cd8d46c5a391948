package com.google.android.gms.ads;

/** Stand-in for AdMob's banner sizes (see MobileAds); the code names its banner size g. */
public class AdSize {
	public static final AdSize g = new AdSize();
}
