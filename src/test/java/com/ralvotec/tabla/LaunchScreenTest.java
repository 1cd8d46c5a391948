/*
 * Drives the launch screen and the player through taps and back presses, checking the intents they
 * start, the exit dialog's texts and the sizes set for the screen width. answer registers a viewer
 * for one URI scheme and turns on activity checking, so a link with any other scheme finds no
 * activity, and the expected URLs show which scheme the app settled on. opened runs taps in order
 * and reads the data of the next started activity after each one, so every tap must start exactly
 * one activity.
 */
package com.ralvotec.tabla;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.ralvotec.dhol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {
	private static final String WEB = "https://play.google.com/store/apps/";

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void launchScreenFitsTheWidthAndTheOverlayLeaves() throws Exception {
		// Filled, Audience Network reports no error, so only the timeout hides the overlay.
		AudienceNetworkAds.fill = true;
		DrumStart start = AppStart.launch();
		// 720 px wide: 720*120/1280 from the 1280 reference, 720*230/720 from the 720 one.
		assertEquals(67, start.findViewById(R.id.share_lin).getLayoutParams().width);
		assertEquals(230, start.findViewById(R.id.tabla_frm).getLayoutParams().height);
		assertEquals(View.VISIBLE, start.findViewById(R.id.loading_frame).getVisibility());
		assertNotNull(start.findViewById(R.id.loading_tabla).getAnimation());
		AppStart.idle(5500);
		assertEquals(View.GONE, start.findViewById(R.id.loading_frame).getVisibility());
		assertNull(start.findViewById(R.id.loading_tabla).getAnimation());
	}

	@Test
	public void drumOpensThePlayerWhosePadsPlayTheirOwnTones() throws Exception {
		DrumStart start = AppStart.launch();
		Intent player = null;
		// All three views must start the player, and the intent from the last one is then used to
		// start it for real.
		for (int id : new int[] {R.id.tabla_frm, R.id.start_tabla_round, R.id.start_play}) {
			start.findViewById(id).performClick();
			player = shadowOf(start).getNextStartedActivity();
			assertEquals(DholPercussion.class.getName(), player.getComponent().getClassName());
		}
		Activity pads = AppStart.start(player);
		pads.findViewById(R.id.bass).performClick();
		pads.findViewById(R.id.treble).performClick();
		List<ShadowToneGenerator.Tone> tones = ShadowToneGenerator.getPlayedTones();
		assertEquals(2, tones.size());
		// Only checks that the two tones differ, not which tones play.
		assertNotEquals(tones.get(0).type(), tones.get(1).type());
		pads.onBackPressed();
		assertTrue(pads.isFinishing());
	}

	@Test
	public void shareSendsTheStoreLink() throws Exception {
		DrumStart start = AppStart.launch();
		for (int id : new int[] {R.id.share_btn, R.id.share_lin}) {
			start.findViewById(id).performClick();
			Intent sent = shadowOf(start).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals("text/plain", sent.getType());
			// endsWith lets the shared text carry words ahead of the link.
			assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(WEB + "details?id=com.ralvotec.dhol"));
		}
	}

	@Test
	public void otherAppsOpenTheirStorePageOrTheWeb() throws Exception {
		DrumStart start = AppStart.launch();
		// The taps are built once and replayed after each answer, so the same three views face
		// both schemes.
		Runnable[] taps = {tap(start, R.id.tabla), tap(start, R.id.home_workout), tap(start, R.id.calendar)};
		answer("https");
		assertEquals(asList(WEB + "details?id=com.ralvotec.tabla", WEB + "details?id=com.ralvotec.home_workout",
				WEB + "details?id=com.ralvotec.calendar"), opened(start, taps));
		// Within this test both viewers are now installed, and the app chooses the market links
		// over the web pages.
		answer("market");
		assertEquals(asList("market://details?id=com.ralvotec.tabla", "market://details?id=com.ralvotec.home_workout",
				"market://details?id=com.ralvotec.calendar"), opened(start, taps));
	}

	@Test
	public void moreSearchesThePublisher() throws Exception {
		DrumStart start = AppStart.launch();
		answer("https");
		assertEquals(asList(WEB + "developer?id=Percussion+maker"), opened(start, tap(start, R.id.more)));
		answer("market");
		assertEquals(asList("market://search?q=pub:Percussion+maker"), opened(start, tap(start, R.id.more)));
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		DrumStart start = AppStart.launch();
		Dialog dialog = exitDialog(start);
		assertEquals("Confirmation !", text(dialog, R.id.title_text));
		assertEquals("Are you sure?\n want to leave amazing Dhol.", text(dialog, R.id.message_text));
		assertEquals("Yes", text(dialog, R.id.button));
		assertEquals("Rate Us", text(dialog, R.id.button1));
		dialog.findViewById(R.id.close_btn).performClick();
		assertFalse(dialog.isShowing());

		// Each run presses back for a fresh exit dialog before tapping Rate Us, since the previous
		// dialog was dismissed.
		Runnable rateUs = () -> exitDialog(start).findViewById(R.id.button1).performClick();
		answer("https");
		assertEquals(asList(WEB + "details?id=com.ralvotec.dhol"), opened(start, rateUs));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		answer("market");
		assertEquals(asList("market://details?id=com.ralvotec.dhol"), opened(start, rateUs));

		View yes = exitDialog(start).findViewById(R.id.button);
		// The Yes button ends up calling System.exit(0). This manager turns that call into a
		// SecurityException so the test JVM keeps running. The empty checkPermission lets every
		// other check pass, including putting the old manager back.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			yes.performClick();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		// Whatever marked the activity finishing ran before the exit call, since the exception
		// ended the click handler there.
		assertTrue(start.isFinishing());
	}

	/**
	 * getLatestDialog gives the most recent dialog. If a back press shows none, it returns an old
	 * dismissed one or null, and the check fails.
	 */
	private static Dialog exitDialog(DrumStart start) {
		start.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static Runnable tap(Activity activity, int id) {
		return () -> activity.findViewById(id).performClick();
	}

	/** Installs an app that views links of this scheme; other links find no app. */
	private static void answer(String scheme) throws Exception {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		// The scheme serves as the package and class name too, since only the component's identity
		// matters for resolution.
		ComponentName app = new ComponentName(scheme, scheme);
		shadowOf(packageManager).addActivityIfNotPresent(app);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		shadowOf(packageManager).addIntentFilterForActivity(app, filter);
		// With checking on, starting an intent that no registered activity resolves throws
		// ActivityNotFoundException instead of being recorded.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	private static List<String> opened(Activity activity, Runnable... taps) {
		List<String> links = new ArrayList<>();
		for (Runnable tap : taps) {
			tap.run();
			links.add(shadowOf(activity).getNextStartedActivity().getDataString());
		}
		return links;
	}
}
