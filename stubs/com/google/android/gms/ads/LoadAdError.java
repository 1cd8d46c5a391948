package com.google.android.gms.ads;

/** Stand-in for AdMob's load error (see MobileAds). */
public class LoadAdError {
	/** 3 is no fill, the only failure here. */
	final int code = 3;
}
