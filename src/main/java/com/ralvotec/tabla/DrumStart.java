/*
 * Runs the launcher screen. It sizes and animates its views in proportion to the screen width,
 * sends taps to the player screen, a share intent or store pages, and runs a chain of banner and
 * interstitial ads. onCreate binds the views, starts the Audience Network banner (falling back to
 * AdMob, then Unity), Unity monetization and both interstitials, and hides the loading overlay
 * after 5.5 s. The static adLoadingPending flag is shared by the Unity ready callback, the AdMob
 * load callback and that timer. Whichever clears it first wins, so at most one interstitial pops
 * up by itself, and only while the overlay is still pending. The interstitials, the overlay and
 * the activity sit in static fields so the static show and load methods can reach them without an
 * instance.
 */
package com.ralvotec.tabla;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.ralvotec.dhol.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import io.fabric.sdk.android.Fabric;

public class DrumStart extends Activity implements View.OnClickListener {
	FrameLayout tablaFrame;
	/**
	 * Static so the static Audience Network interstitial listener can hide the overlay on dismiss
	 * or error.
	 */
	static FrameLayout loadingFrame;
	Button shareButton;
	Button removeAdsButton;
	TextView removeAdsText;
	TextView loadingText,adsText;
	Button startTablaRoundButton,startLightButton,startPlayButton,tablaButton,homeWorkoutButton,calendarButton,moreButton;
	ImageView loadingImage;
	LinearLayout removeAdsLayout,bannerLayout, adsLayout;
	AdView fbBannerView;
	TextView shareText,tablaText;
	LinearLayout shareLayout;
	/**
	 * Shared singleton whose width and height are overwritten from the real display before any
	 * size is computed.
	 */
	ScreenScale screenScale = ScreenScale.getInstance();
	/**
	 * Non-null while a Unity banner is attached; loadUnityBanner checks it so a second banner is
	 * not requested, and the unload callbacks reset it.
	 */
	private View unityBannerView;
	/**
	 * Created in initAdmobInterstitial; static methods read it, so they fail if called before
	 * onCreate has run.
	 */
	private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
	/**
	 * When true, dismissing the Audience Network interstitial finishes the activity and ends the
	 * process; it is reset to false first.
	 */
	private static boolean exitOnDismiss=false;
	public static InterstitialAd fbInterstitial;
	private static PlacementContent placementContent;
	final IUnityMonetizationListener monetizationListener=new MonetizationListener() ;
	/**
	 * True from launch until the 5.5 s timer, Unity content becoming ready or an AdMob
	 * interstitial loading, whichever happens first.
	 */
	static Boolean adLoadingPending= true;
	/**
	 * Set in onCreate; the static methods use it for resources and as the host that Unity shows
	 * its ad on.
	 */
	static Activity activity;
	/**
	 * Sizes widgets as fractions of the screen width. Some use direct arithmetic against a
	 * 1280-pixel reference, others use screenScale.scale against 720. Example on a 1080-pixel-wide
	 * screen: the share button is 1080*95/1280 = 80 px after integer division, and the start
	 * button is scale(210) = 1080*210/720 = 315 px. It also starts three endless rotations. Every
	 * view field must already be bound, which bindViews guarantees by calling this last.
	 */
	private void applyLayoutSizes() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The width must be refreshed here because scale() and every width-based expression below
		// read it.
		screenScale.height = displaymetrics.heightPixels;
		screenScale.width = displaymetrics.widthPixels;
		FrameLayout.LayoutParams layoutParams4=(FrameLayout.LayoutParams) shareLayout.getLayoutParams();
		layoutParams4.bottomMargin=layoutParams4.leftMargin=(screenScale.width*20)/1280;
		layoutParams4.width=(screenScale.width*120)/1280;
		shareLayout.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tablaFrame.getLayoutParams();
		layoutParams.height=screenScale.scale(230);
		layoutParams.width=screenScale.scale(250);
		FrameLayout.LayoutParams layoutParams6=(FrameLayout.LayoutParams) findViewById(R.id.main_tabla).getLayoutParams();
		layoutParams6.bottomMargin=screenScale.scale(15);
		FrameLayout.LayoutParams startParams = (FrameLayout.LayoutParams) startTablaRoundButton.getLayoutParams();
		// The same LayoutParams object is handed to both overlaid start buttons, so all three
		// share one instance and a square size of 210/720 of the width.
		startParams.width=startParams.height=screenScale.scale(210);
		startLightButton.setLayoutParams(startParams);
		startPlayButton.setLayoutParams(startParams);
		shareText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenScale.width*23)/1280);
		layoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
		layoutParams.width=layoutParams.height= (screenScale.width*95)/1280;
		layoutParams.bottomMargin=(screenScale.width*5)/1280;
		FrameLayout.LayoutParams layoutParams3=(FrameLayout.LayoutParams) removeAdsLayout.getLayoutParams();
		layoutParams3.bottomMargin=layoutParams3.rightMargin=(screenScale.width*10)/1280;
		layoutParams3.width=(screenScale.width*100)/1280;
		removeAdsLayout.setOnClickListener(this);
		removeAdsButton.setOnClickListener(this);
		removeAdsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenScale.width*23)/1280);
		
		tablaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenScale.width*30)/1280);
		layoutParams = (LinearLayout.LayoutParams) removeAdsButton.getLayoutParams();
		layoutParams.width=layoutParams.height= (screenScale.width*90)/1280;
		layoutParams.bottomMargin=(screenScale.width*5)/1280;
		
		layoutParams = (LinearLayout.LayoutParams) loadingImage.getLayoutParams();
		// Unlike its neighbours, this uses a 720 base: 70/720 of the width, e.g. 105 px on a
		// 1080-pixel-wide screen.
		layoutParams.width=layoutParams.height=(screenScale.width*70)/720;
		layoutParams.bottomMargin=screenScale.scale(12);
	
		layoutParams = (LinearLayout.LayoutParams) tablaButton.getLayoutParams();
		layoutParams.width=layoutParams.height=(screenScale.width*90)/1280;
		layoutParams.topMargin=screenScale.scale(5);
	
		layoutParams = (LinearLayout.LayoutParams) homeWorkoutButton.getLayoutParams();
		layoutParams.width=layoutParams.height=(screenScale.width*90)/1280;
		layoutParams.topMargin=screenScale.scale(10);
		// Calendar and more reuse the home-workout params object, so all three buttons are 90/1280
		// of the width with the same top margin.
		calendarButton.setLayoutParams(layoutParams);
		moreButton.setLayoutParams(layoutParams);
		moreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenScale.width*21)/1280);
		
		adsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenScale.width*20)/1280);
		layoutParams3 = (FrameLayout.LayoutParams) adsLayout.getLayoutParams();
		
		layoutParams3.topMargin=(screenScale.width*10)/1280;
		adsLayout.setPadding(screenScale.scale(5), screenScale.scale(5), screenScale.scale(5),screenScale.scale(5));
		// Loading spinner: one full turn per second about its own centre, repeating until the
		// onCreate timer clears it.
		RotateAnimation animRotate = new RotateAnimation(0.0f, 360.0f,		  
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animRotate.setDuration(1000);
		animRotate.setRepeatCount(Animation.INFINITE);
		animRotate.setRepeatMode(Animation.RESTART);
		loadingImage.setAnimation(animRotate);

		// The light behind the start button turns clockwise once every 1.5 s.
		animRotate = new RotateAnimation(0.0f, 360.0f,

				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		animRotate.setDuration(1500);
		animRotate.setRepeatCount(Animation.INFINITE);
		animRotate.setRepeatMode(Animation.RESTART);
		startLightButton.startAnimation(animRotate);
		// The share button turns the opposite way (0 to -360 degrees), once every 1.2 s.
		animRotate = new RotateAnimation(0.0f, -360.0f,

				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animRotate.setRepeatMode(Animation.RESTART);
		animRotate.setRepeatCount(Animation.INFINITE);
		animRotate.setDuration(1200);
		shareButton.startAnimation(animRotate);
	}
	/**
	 * Looks up the views, registers this activity as the click listener for the ones onClick
	 * handles, then sizes them.
	 */
	private void bindViews() {
		loadingText=(TextView) findViewById(R.id.loading_text);
		loadingImage=(ImageView) findViewById(R.id.loading_tabla);
		adsText=(TextView) findViewById(R.id.ads_text);
		tablaButton=(Button) findViewById(R.id.tabla);
		homeWorkoutButton=(Button) findViewById(R.id.home_workout);
		calendarButton=(Button) findViewById(R.id.calendar);
		moreButton=(Button) findViewById(R.id.more);
		adsLayout=(LinearLayout) findViewById(R.id.ads_layout);
		
		
		tablaButton.setOnClickListener(this);
		homeWorkoutButton.setOnClickListener(this);
        calendarButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
		tablaText=(TextView) findViewById(R.id.tabla_txt);
		loadingFrame=(FrameLayout) findViewById(R.id.loading_frame);
		tablaFrame=(FrameLayout) findViewById(R.id.tabla_frm);
		startTablaRoundButton=(Button) findViewById(R.id.start_tabla_round);
		startLightButton=(Button) findViewById(R.id.start_light);
		startPlayButton=(Button) findViewById(R.id.start_play);
		startPlayButton.setOnClickListener(this);
		startTablaRoundButton.setOnClickListener(this);
		// The drum frame and two of the start buttons all lead to the same player screen in
		// onClick.
		tablaFrame.setOnClickListener(this);
		shareButton=(Button) findViewById(R.id.share_btn);
		shareLayout=(LinearLayout) findViewById(R.id.share_lin);
		shareText=(TextView) findViewById(R.id.share_text);
		removeAdsButton=(Button) findViewById(R.id.remove_ads_btn);
		removeAdsLayout=(LinearLayout) findViewById(R.id.remove_ads_linear);
		removeAdsText=(TextView) findViewById(R.id.remove_ads_txt);
		// Last, because sizing dereferences every field assigned above.
		applyLayoutSizes();
	}
	@Override
	public void onBackPressed() {
		final Dialog dialog = new Dialog(this,R.style.Theme_AppCompat_DayNight_NoActionBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.taal_unlock);
		dialog.setCancelable(false);
		LinearLayout linearlayoutMainFrame=(LinearLayout) dialog.findViewById(R.id.main_frame);
		TextView textviewTitle=(TextView) dialog.findViewById(R.id.title_text);
		ImageView imageviewTitleUnderline=(ImageView) dialog.findViewById(R.id.title_underline);
		TextView textviewMessage=(TextView) dialog.findViewById(R.id.message_text);
		Button btnPositive=(Button) dialog.findViewById(R.id.button);
		Button btnNegetive=(Button) dialog.findViewById(R.id.button1);
		Button btnCross=(Button) dialog.findViewById(R.id.close_btn);
		ViewGroup.LayoutParams layoutParams=linearlayoutMainFrame.getLayoutParams();
		layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout bannerLayout= (LinearLayout) dialog.findViewById(R.id.linearBanner);
		// A local banner that shadows the fbBannerView field; it lives only as long as the dialog.
		AdView fbBannerView=new AdView(this,getResources().getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);
		bannerLayout.addView(fbBannerView);

        AdListener listener = new AdListener() {
			// Called when an ad is loaded and ready to be displayed
			@Override
			public void onAdLoaded(Ad ad) {
				// Ad.getPlacementId can be used to understand which placement ID was loaded
			}

			// Called when a user clicks on an ad
			@Override
			public void onAdClicked(Ad ad) {
				// Ad.getPlacementId can be used to understand which placement ID was clicked
			}

			// Called to indicate impression event sent to Facebook successfully
			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad.getPlacementId can be used to understand which placement ID was logged
			}

			// The dialog's banner skips the AdMob step and goes straight to Unity, placed into the
			// dialog's own banner layout.
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback: fall back to a Unity banner
				UnityBanners.setBannerListener(new FallbackBannerListener());
				UnityBanners.loadBanner(DrumStart.this, getResources().getString(R.string.unity_banner));
			}

			// It writes the shared unityBannerView field as well, so a banner loaded here makes
			// loadUnityBanner skip loading on the main screen until the unload callback clears it.
			class FallbackBannerListener implements IUnityBannerListener {
				@Override
				public void onUnityBannerLoaded(String placementId, View view) {
					unityBannerView = view;
					bannerLayout.addView(view);
				}

				@Override
				public void onUnityBannerUnloaded(String placementId) {
					unityBannerView = null;
				}

				@Override
				public void onUnityBannerError(String s) {
				}

				@Override
				public void onUnityBannerShow(String placementId) {
				}

				@Override
				public void onUnityBannerClick(String placementId) {
				}

				@Override
				public void onUnityBannerHide(String placementId) {
				}
			}

		};

// Request an ad
		fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(listener).build());
		// Dialog parts are sized with scale(); e.g. on a 1080-pixel-wide screen the title is
		// scale(550) = 825 px wide and each button is 195 by 75 px.
		layoutParams=(FrameLayout.LayoutParams) textviewTitle.getLayoutParams();
		layoutParams.width=screenScale.scale(550);
		LinearLayout.LayoutParams layoutParams2=(LinearLayout.LayoutParams) imageviewTitleUnderline.getLayoutParams();
		layoutParams2.height=screenScale.scale(5);
		layoutParams2.topMargin=screenScale.scale(5);
		LinearLayout.LayoutParams layoutParams3=(LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
		layoutParams3.topMargin=screenScale.scale(10);
		layoutParams3=(LinearLayout.LayoutParams) textviewMessage.getLayoutParams();
		layoutParams3.height=screenScale.scale(150);
	
		layoutParams3=(LinearLayout.LayoutParams) btnPositive.getLayoutParams();
		layoutParams3.height=screenScale.scale(50);
		layoutParams3.width=screenScale.scale(130);
		layoutParams3 = (LinearLayout.LayoutParams) btnNegetive.getLayoutParams();
		layoutParams3.height=screenScale.scale(50);

		layoutParams3.width=screenScale.scale(130);
		layoutParams3=(LinearLayout.LayoutParams) btnNegetive.getLayoutParams();
		layoutParams3.leftMargin=screenScale.scale(50);
		layoutParams3=(LinearLayout.LayoutParams) dialog.findViewById(R.id.btn_layout).getLayoutParams();
		layoutParams3.topMargin=screenScale.scale(5);
		FrameLayout.LayoutParams crossParams=(FrameLayout.LayoutParams) btnCross.getLayoutParams();
		crossParams.height=crossParams.width=screenScale.scale(40);
		crossParams.topMargin=screenScale.scale(10);
		crossParams.rightMargin=screenScale.scale(10);
		// Text sizes are in raw pixels, so they follow the width-based scale rather than the
		// system font setting.
		textviewMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.scale(30));
		
			btnNegetive.setVisibility(View.VISIBLE);
			btnNegetive.setText("Rate Us");
			btnPositive.setText("Yes");
			textviewTitle.setText("Confirmation !");
			btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.scale(26));
			
			btnNegetive.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.scale(26));
			textviewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.scale(15));
			btnPositive.setBackgroundResource(R.drawable.coin_btn);
			btnNegetive.setBackgroundResource(R.drawable.coin_btn);
			btnPositive.setVisibility(View.VISIBLE);
			btnNegetive.setVisibility(View.VISIBLE);
			textviewMessage.setText("Are you sure?\n want to leave amazing Dhol.");
			btnPositive.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// The isFinishing guard keeps a second tap from repeating the exit. The dialog
					// is dismissed before finish, and System.exit then ends the whole process.
					if(!isFinishing()){
						dialog.dismiss();
						finish();
						System.exit(0);
					}
				}
			});
			btnCross.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();							
					}
				}
			});
			btnNegetive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The market: scheme opens the store app. If nothing handles it,
					// ActivityNotFoundException falls back to the web listing, and the dialog is
					// dismissed in either case.
					String appPackageName = getPackageName();
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
					}
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});
			// However the dialog closes, its banner goes with it.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					// This is the dialog's local banner, not the fbBannerView field of the main
					// screen.
					fbBannerView.destroy();
				}
			});
			dialog.show();
		}
	@Override
	public void onClick(View v) {
		if(v==tablaFrame || (v==startTablaRoundButton || v==startPlayButton)){
			startActivity(new Intent(getApplicationContext(),DholPercussion.class));
		}else if(v==shareLayout || v==shareButton){
			// Hands a fixed plain-text message with the app's store link to whatever app takes
			// ACTION_SEND.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out World Best Dholak app at: https://play.google.com/store/apps/details?id=com.ralvotec.dhol");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}else if(v==tablaButton){
			// Each store button uses the same pattern: try the market: URI first and fall back to
			// the web page if no activity handles it.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ralvotec.tabla")));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralvotec.tabla")));
			}
		}else if(v==homeWorkoutButton){
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ralvotec.home_workout")));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralvotec.home_workout")));
			}
		}else if(v==calendarButton){
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ralvotec.calendar")));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralvotec.calendar")));
			}
		}else if(v==moreButton){
			try {
				// Opens a publisher search rather than a single app's page.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Percussion+maker")));
			} catch (android.content.ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Percussion+maker")));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. The title feature must be requested before setContentView, and views
		// can only be found after it. The static activity must be set before any ad callback
		// reaches the static methods. The SDKs are initialized before ads are built. setupFbBanner
		// creates fbInterstitial, which loadFbInterstitial needs, and initAdmobInterstitial must
		// run before showInterstitial reads admobInterstitial.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.drum_start);
		activity=this;
		MobileAds.initialize(this);
		AudienceNetworkAds.initialize(this);
		// Registers Crashlytics crash reporting through Fabric.
		Fabric.with(this, new Crashlytics());
		bindViews();
		setupFbBanner();
		initUnityAds();
		loadFbInterstitial();
		initAdmobInterstitial();
		// After 5.5 s the overlay is hidden whatever the ads did, and clearing adLoadingPending
		// stops any interstitial that loads later from popping up on its own. It stays loaded for
		// the static show methods.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadingFrame.setVisibility(View.GONE);
				adLoadingPending= false;
				try{
					if(loadingImage.getAnimation()!=null){
						loadingImage.clearAnimation();
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 5500);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenScale.height = displaymetrics.heightPixels;
		screenScale.width = displaymetrics.widthPixels;
	}

	/**
	 * Last step of the main-screen banner chain: it attaches the loaded Unity view to bannerLayout
	 * and records it; other events are ignored.
	 */
	private class BannerListener implements IUnityBannerListener {
		@Override
		public void onUnityBannerLoaded(String placementId, View view) {
			unityBannerView = view;
			bannerLayout.addView(view);
		}

		@Override
		public void onUnityBannerUnloaded(String placementId) {
			unityBannerView = null;
		}

		@Override
		public void onUnityBannerError(String s) {
		}

		@Override
		public void onUnityBannerShow(String placementId) {
		}

		@Override
		public void onUnityBannerClick(String placementId) {
		}

		@Override
		public void onUnityBannerHide(String placementId) {
		}
	}

	/**
	 * Receives Unity monetization events; only content readiness is acted on.
	 */
	private class MonetizationListener implements IUnityMonetizationListener
	{
		@Override
		public void onPlacementContentReady(String placementId, PlacementContent newplacementContent) {
			System.out.println("UNITY  onPlacementContentReady Initialized");
			// Show the interstitial once, while the loading screen is still pending
			if(adLoadingPending){
				// The flag is cleared before showing, so the timer and the AdMob load callback no
				// longer show an ad by themselves. This path leaves the overlay for the timer to
				// hide.
				adLoadingPending= false;
				System.out.println("UNITY SHOW 0 ");
				if (UnityMonetization.isReady(getResources().getString(R.string.InterstitialUnity))) {
					System.out.println("UNITY SHOW 1 ");
					showInterstitial();
				}
			}

		}

		@Override
		public void onPlacementContentStateChange(String placementId, PlacementContent newplacementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {

		}

		@Override
		public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {

		}
	}


	/**
	 * Builds the Audience Network banner in bannerLayout and requests it; a failed load moves on
	 * to loadAdmobBanner. It also creates fbInterstitial, so it must run before
	 * loadFbInterstitial, which dereferences that field.
	 */
	private void setupFbBanner(){
        bannerLayout = (LinearLayout) findViewById(R.id.linearBanner);
        fbBannerView = new AdView(this, getResources().getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);
		initUnityAds();
		bannerLayout.addView(fbBannerView);

		AdSettings.addTestDevice("e9b511f9-4c3c-40e9-af3e-2eb0863379e5");
// Set a listener to get notified on changes or when the user interact with the ad

        AdListener listener = new AdListener() {
            // Called when an ad is loaded and ready to be displayed
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad.getPlacementId can be used to understand which placement ID was loaded
            }

            // Called when a user clicks on an ad
            @Override
            public void onAdClicked(Ad ad) {
                // Ad.getPlacementId can be used to understand which placement ID was clicked
            }

            // Called to indicate impression event sent to Facebook successfully
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad.getPlacementId can be used to understand which placement ID was logged
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: fall back to an AdMob banner
                loadAdmobBanner();
            }
        };

// Request an ad
		fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(listener).build());
		// Only constructs the interstitial; loadFbInterstitial attaches the listener and requests
		// the ad.
		fbInterstitial=new InterstitialAd(this, getResources().getString(R.string.FbInterstitial));

	}
	/**
	 * Initializes Unity monetization with test mode off and the shared listener, then caches the
	 * interstitial placement; showInterstitial fetches the placement again before casting and
	 * showing it.
	 */
	private void initUnityAds(){
		UnityMonetization.initialize(this, getResources().getString(R.string.unity_gameid), monetizationListener, false);
		placementContent=UnityMonetization.getPlacementContent(getResources().getString(R.string.InterstitialUnity));
	}
	/**
	 * Second step of the banner chain. It builds an AdMob banner, adds it to bannerLayout and on a
	 * failed load moves on to loadUnityBanner.
	 */
	private void loadAdmobBanner(){

		com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(DrumStart.this);
		mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		mAdView.setAdUnitId(getResources().getString(R.string.admob_banner_ad));

		mAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				loadUnityBanner();
			}
		});
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("6BEEC28B9390FAFE489624EEEFE2672E");
			AdRequest adRequest = builder.build();
			mAdView.loadAd(adRequest);
			bannerLayout.addView(mAdView);
	}

	/**
	 * Requests an AdMob interstitial and attaches its listener. Each close triggers a new request,
	 * so one is normally ready for the show methods. A failed load is only passed to the
	 * superclass, with no retry. admobInterstitial must already exist, which initAdmobInterstitial
	 * ensures.
	 */
	private void loadAdmobInterstitial() {
		admobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("6BEEC28B9390FAFE489624EEEFE2672E").build());
		admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener(){
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				loadAdmobInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// It shows itself only while the launch slot is open; clearing the flag first
				// keeps the Unity callback and the timer from showing another.
				if (adLoadingPending) {
					adLoadingPending = false;
					admobInterstitial.show();
					loadingFrame.setVisibility(View.GONE);
				}
			}
		});
	}
	/**
	 * The null check keeps a second Unity banner from being requested while one is attached.
	 */
	private void loadUnityBanner(){
		if (unityBannerView == null) {
			UnityBanners.setBannerListener(new BannerListener());
			UnityBanners.loadBanner(this,getResources().getString(R.string.unity_banner));
		}
	}
	private void initAdmobInterstitial() {
		admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		// The ad unit id has to be set before the first load request made just below.
		admobInterstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad));
		loadAdmobInterstitial();
	}
	/**
	 * Shows the first ready interstitial in the order Unity, Audience Network, AdMob; if none is
	 * ready nothing happens. It requires activity, fbInterstitial and admobInterstitial to be set,
	 * since each branch dereferences them. The Unity listener only logs start and finish.
	 */
	public static void showInterstitial() {
		if (UnityMonetization.isReady(activity.getResources().getString(R.string.InterstitialUnity))) {
			placementContent=UnityMonetization.getPlacementContent(activity.getResources().getString(R.string.InterstitialUnity));
			ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent)placementContent;
			showAdPlacementContent.show(activity, new ShowAdListenerAdapter() {
				@Override
				public void onAdFinished(String placementId, UnityAds.FinishState state) {
					super.onAdFinished(placementId,state);
					System.out.println("UNITY SHOW 2 "+state);
				}

					@Override
					public void onAdStarted(String placementId) {
						super.onAdStarted(placementId);
						System.out.println("UNITY SHOW 3 ");
					}
				});
		}else if(fbInterstitial.isAdLoaded()){
			fbInterstitial.show();
		}else if(admobInterstitial.isLoaded()){
			admobInterstitial.show();
		}
	}

	/**
	 * Attaches a listener and requests an Audience Network interstitial. After a dismissal it
	 * immediately requests the next one, hides the overlay and, if exitOnDismiss is set, resets
	 * it, finishes the activity and ends the process. An error only hides the overlay, with no
	 * retry.
	 */
	public static void loadFbInterstitial() {
		InterstitialAdListener listener = new InterstitialAdListener(){

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				loadFbInterstitial();
				loadingFrame.setVisibility(View.GONE);
				if(exitOnDismiss){
					exitOnDismiss=false;
					try {
						activity.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
					System.gc();
					System.exit(0);
				}
			}
			@Override
			public void onError(Ad ad, AdError adError) {
				loadingFrame.setVisibility(View.GONE);
			}
			@Override
			public void onAdLoaded(Ad ad) {
				}

			@Override
			public void onAdClicked(Ad ad) {

			}


			@Override
			public void onLoggingImpression(Ad ad) {

			}

		};

		InterstitialAd.InterstitialLoadAdConfig load=fbInterstitial.buildLoadAdConfig().withAdListener(listener).build();
		fbInterstitial.loadAd(load);

	}
	/**
	 * Shows an interstitial in the order Audience Network, AdMob, Unity, which is the reverse of
	 * showInterstitial for the first and last. An Audience Network ad that is loaded but
	 * invalidated is skipped. Example: it is invalidated, AdMob has nothing loaded and Unity is
	 * ready, so showInterstitial shows the Unity ad and a fresh Audience Network ad is requested.
	 * If nothing is ready, nothing is shown.
	 */
	public static void showAnyInterstitial(){
		if(fbInterstitial!=null && fbInterstitial.isAdLoaded()){
			if(fbInterstitial.isAdInvalidated()){
				if(admobInterstitial.isLoaded()){
					admobInterstitial.show();
				}else if(UnityMonetization.isReady(activity.getResources().getString(R.string.InterstitialUnity))){
					showInterstitial();
				}
				// The new request is made whether or not a fallback was shown, and the return
				// keeps the invalidated ad from being shown.
				loadFbInterstitial();
				return;
			}
			fbInterstitial.show();
		}else if(admobInterstitial.isLoaded()){
			admobInterstitial.show();
		}else if(UnityMonetization.isReady(activity.getResources().getString(R.string.InterstitialUnity))){
			showInterstitial();
		}

	}

}
