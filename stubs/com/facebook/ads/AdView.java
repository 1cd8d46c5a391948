package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner view (see AudienceNetworkAds): a load reports no fill on
 * the main thread, or, filled, shows a plain placeholder; once destroyed it reports nothing.
 */
public class AdView extends TextView implements Ad {
	private boolean destroyed;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public LoadConfig buildLoadAdConfig() {
		return new LoadConfig();
	}

	/**
	 * Decides only by the fill flag on the main thread, where Audience Network's view requests an
	 * ad from its servers.
	 */
	public void loadAd(final LoadConfig config) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (destroyed) {
				return;
			}
			if (AudienceNetworkAds.fill) {
				setText("Audience Network");
				setBackgroundColor(Color.CYAN);
				setTextColor(Color.BLACK);
				config.listener.onAdLoaded(this);
			} else {
				config.listener.onError(this, new AdError());
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}

	public static class LoadConfig {
		AdListener listener;

		public LoadConfig withAdListener(AdListener adListener) {
			listener = adListener;
			return this;
		}

		public LoadConfig build() {
			return this;
		}
	}
}
