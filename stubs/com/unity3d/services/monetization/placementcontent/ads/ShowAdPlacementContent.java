package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Stand-in for Unity's interstitial placement (see com.unity3d.services.UnityServices): show reports started, then finished. */
public class ShowAdPlacementContent extends PlacementContent {
	private final String placementId;

	public ShowAdPlacementContent(String placementId) {
		this.placementId = placementId;
	}

	/**
	 * Reports start and finish at once, where Unity first plays a full-screen ad.
	 */
	public void show(Activity activity, ShowAdListenerAdapter listener) {
		UnityServices.shown++;
		listener.onAdStarted(placementId);
		listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED);
	}
}
