package com.unity3d.ads;

/** Stand-in for Unity Ads' finish states (see com.unity3d.services.UnityServices). */
public class UnityAds {
	/**
	 * Only COMPLETED here, while Unity's enum also has ERROR and SKIPPED.
	 */
	public enum FinishState {
		COMPLETED
	}
}
