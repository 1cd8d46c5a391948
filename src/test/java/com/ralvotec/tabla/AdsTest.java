/*
 * Checks which ad network serves each banner and interstitial. Each test sets the stubs' static
 * fill flags, launches the launcher activity or calls DrumStart's static show methods, and then
 * reads the stubs' shown counters. Every stub reports a load in a task posted to the main looper,
 * so the test idles before asserting. A flag change takes effect for every load whose task has not
 * yet run.
 */
package com.ralvotec.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ralvotec.dhol.R;
import com.unity3d.services.UnityServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ad networks' stand-ins answer no fill unless a test fills them; DrumStart's statics outlive a test. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * 61 minutes in milliseconds, 3,660,000: one minute past the hour after which the Audience
	 * Network interstitial reports itself invalidated.
	 */
	private static final long HOUR_AND_MORE = 61 * 60 * 1000;

	/**
	 * Statics survive between tests, so each test starts unfilled with zero counts.
	 * adLoadingPending is set back because launchPastStartup clears it.
	 */
	@Before
	public void noFill() {
		AudienceNetworkAds.fill = MobileAds.fill = UnityServices.fill = false;
		AudienceNetworkAds.shown = MobileAds.shown = UnityServices.shown = 0;
		DrumStart.adLoadingPending = true;
	}

	@Test
	public void bannersFallFromAudienceNetworkToAdMobToUnity() throws Exception {
		LinearLayout banner = banner(AppStart.launch());
		// No network fills, yet the layout keeps two children, and the second is AdMob's view,
		// left there after its failed load.
		assertEquals(2, banner.getChildCount());
		assertTrue(banner.getChildAt(1) instanceof com.google.android.gms.ads.AdView);

		UnityServices.fill = true;
		DrumStart start = AppStart.launch();
		banner = banner(start);
		assertEquals(3, banner.getChildCount());
		assertEquals("Unity Ads", ((TextView) banner.getChildAt(2)).getText());

		// The exit dialog's banner falls back to Unity straight away.
		start.onBackPressed();
		AppStart.idle(0);
		banner = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.linearBanner);
		assertEquals(2, banner.getChildCount());
		assertEquals("Unity Ads", ((TextView) banner.getChildAt(1)).getText());

		AudienceNetworkAds.fill = true;
		assertEquals(1, banner(AppStart.launch()).getChildCount());
	}

	@Test
	public void startupInterstitialIsShownOnceAndNotAfterTheTimeout() throws Exception {
		// Unity reports its placement ready once for each of its two initialisations.
		UnityServices.fill = true;
		AppStart.launch();
		AppStart.idle(0);
		assertShown(0, 0, 1);

		DrumStart.adLoadingPending = true;
		UnityServices.fill = false;
		AudienceNetworkAds.fill = MobileAds.fill = true;
		// Audience Network and AdMob both fill, but the startup interstitial comes from AdMob, and
		// one idle already hides the overlay.
		assertEquals(View.GONE, overlay(AppStart.launch()));
		assertShown(0, 1, 1);

		// Audience Network's error hides the overlay before the timeout.
		DrumStart.adLoadingPending = true;
		AudienceNetworkAds.fill = MobileAds.fill = false;
		assertEquals(View.GONE, overlay(AppStart.launch()));
		// 5.5 s runs past the startup timeout, so the fills set afterwards bring no startup
		// interstitial.
		AppStart.idle(5500);
		UnityServices.fill = MobileAds.fill = true;
		AppStart.launch();
		AppStart.idle(0);
		assertShown(0, 1, 1);
	}

	@Test
	public void showInterstitialTriesUnityThenAudienceNetworkThenAdMob() throws Exception {
		AudienceNetworkAds.fill = MobileAds.fill = UnityServices.fill = true;
		launchPastStartup();
		DrumStart.showInterstitial();
		assertShown(0, 0, 1);
		UnityServices.fill = false;
		DrumStart.showInterstitial();
		AppStart.idle(0);
		assertShown(1, 0, 1);
		// Shown again: it loaded again after its dismissal (and fails to now).
		AudienceNetworkAds.fill = false;
		DrumStart.showInterstitial();
		AppStart.idle(0);
		assertShown(2, 0, 1);
		// The reload after the last show ran while Audience Network was unfilled, and it failed.
		// These calls therefore fall to AdMob, whose reload after each close still fills, so AdMob
		// reaches 2.
		DrumStart.showInterstitial();
		AppStart.idle(0);
		DrumStart.showInterstitial();
		assertShown(2, 2, 1);
	}

	@Test
	public void showAnyInterstitialTriesAudienceNetworkThenAdMobThenUnity() throws Exception {
		MobileAds.fill = UnityServices.fill = true;
		launchPastStartup();
		DrumStart.showAnyInterstitial();
		AppStart.idle(0);
		assertShown(0, 1, 0);

		// An invalidated Audience Network ad is passed over for AdMob, else Unity, and loaded anew.
		AudienceNetworkAds.fill = true;
		DrumStart.loadFbInterstitial();
		AppStart.idle(HOUR_AND_MORE);
		MobileAds.fill = false;
		DrumStart.showAnyInterstitial();
		AppStart.idle(0);
		assertShown(0, 2, 0);
		// The Audience Network reload from the last idle is shown at once. Its own reload then
		// loads and ages past the hour. The next call finds it invalidated and AdMob unloaded
		// since its fill ended, so it falls to Unity.
		DrumStart.showAnyInterstitial();
		AppStart.idle(HOUR_AND_MORE);
		assertShown(1, 2, 0);
		DrumStart.showAnyInterstitial();
		assertShown(1, 2, 1);

		AudienceNetworkAds.fill = false;
		AppStart.idle(0);
		DrumStart.showAnyInterstitial();
		assertShown(1, 2, 2);
	}

	private static void launchPastStartup() throws Exception {
		DrumStart.adLoadingPending = false;
		AppStart.launch();
		AppStart.idle(0);
	}

	private static void assertShown(int audienceNetwork, int adMob, int unity) {
		assertEquals("Audience Network", audienceNetwork, AudienceNetworkAds.shown);
		assertEquals("AdMob", adMob, MobileAds.shown);
		assertEquals("Unity", unity, UnityServices.shown);
	}

	/**
	 * Idles first so the banner loads posted during launch have run and added their views.
	 */
	private static LinearLayout banner(DrumStart start) {
		AppStart.idle(0);
		return (LinearLayout) start.findViewById(R.id.linearBanner);
	}

	private static int overlay(DrumStart start) {
		AppStart.idle(0);
		return start.findViewById(R.id.loading_frame).getVisibility();
	}
}
