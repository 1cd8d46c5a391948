package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for AdMob's banner view (see MobileAds): a load reports no fill on the main thread, or,
 * filled, shows a plain placeholder.
 */
public class AdView extends TextView {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here. AdMob's view requires the size and unit ID to be set before loadAd, which is
	 * not checked here.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (MobileAds.fill) {
				setText("AdMob");
				setBackgroundColor(Color.YELLOW);
				setTextColor(Color.BLACK);
				listener.onAdLoaded();
			} else {
				listener.onAdFailedToLoad(new LoadAdError());
			}
		});
	}
}
