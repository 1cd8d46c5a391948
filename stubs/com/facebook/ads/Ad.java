package com.facebook.ads;

/** Stand-in for Audience Network's ad type (see AudienceNetworkAds). */
public interface Ad {
}
