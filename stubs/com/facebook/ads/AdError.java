package com.facebook.ads;

/** Stand-in for Audience Network's error (see AudienceNetworkAds): here always no fill. */
public class AdError {
}
