/*
 * Starts activities through real intent resolution. launch asks the package manager for the app's
 * launch intent. start loads the class that an intent's component names and runs it through
 * Robolectric's create, start and resume setup.
 */
package com.ralvotec.tabla;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts activities as Android does: the app from its MAIN/LAUNCHER intent, resolved by the package manager. */
class AppStart {
	/**
	 * An app without a launcher activity gets a null intent, and start then throws
	 * NullPointerException.
	 */
	static <T extends Activity> T launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main thread's tasks due in the next {@code millis}. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
