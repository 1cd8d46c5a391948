package com.facebook.ads;

/** Stand-in for Audience Network's banner sizes (see AudienceNetworkAds). */
public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
