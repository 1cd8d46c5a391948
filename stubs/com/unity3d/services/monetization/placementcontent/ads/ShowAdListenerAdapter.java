package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

/** Stand-in for Unity's show listener (see com.unity3d.services.UnityServices). */
public class ShowAdListenerAdapter {
	public void onAdStarted(String placementId) {
	}

	public void onAdFinished(String placementId, UnityAds.FinishState state) {
	}
}
