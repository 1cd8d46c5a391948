package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.unity3d.services.UnityServices;

/**
 * Stand-in for Unity's banners (see com.unity3d.services.UnityServices): a load reports no fill to
 * the listener on the main thread, or, filled, hands it a plain placeholder view.
 */
public class UnityBanners {
	private static IUnityBannerListener listener;

	public static void setBannerListener(IUnityBannerListener bannerListener) {
		listener = bannerListener;
	}

	/**
	 * Decides only by the fill flag, where Unity fetches a banner from its ad service.
	 */
	public static void loadBanner(final Activity activity, final String placementId) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (UnityServices.fill) {
				TextView view = new TextView(activity);
				view.setText("Unity Ads");
				view.setBackgroundColor(Color.GREEN);
				view.setTextColor(Color.BLACK);
				listener.onUnityBannerLoaded(placementId, view);
			} else {
				listener.onUnityBannerError("no fill");
			}
		});
	}
}
