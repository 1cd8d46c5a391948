package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Unity's monetization API (see com.unity3d.services.UnityServices). Filled, initialize
 * reports each placement asked for ready, on the main thread; unfilled, nothing is ready.
 */
public class UnityMonetization {
	private static final Map<String, ShowAdPlacementContent> placements = new HashMap<>();

	public enum PlacementContentState {
	}

	public static void initialize(Activity activity, String gameId, final IUnityMonetizationListener listener, boolean testMode) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (UnityServices.fill) {
				for (Map.Entry<String, ShowAdPlacementContent> placement : placements.entrySet()) {
					listener.onPlacementContentReady(placement.getKey(), placement.getValue());
				}
			}
		});
	}

	/**
	 * Ignores the placement ID, so every placement is ready exactly when fill is set, where Unity
	 * reports each placement's own state.
	 */
	public static boolean isReady(String placementId) {
		return UnityServices.fill;
	}

	public static PlacementContent getPlacementContent(String placementId) {
		return placements.computeIfAbsent(placementId, ShowAdPlacementContent::new);
	}
}
