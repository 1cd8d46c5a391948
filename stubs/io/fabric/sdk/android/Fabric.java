package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric, the crash-report host: it takes the kits it is given; nothing is sent. */
public class Fabric {
	/**
	 * The body is empty, so the kits are never started, unlike Fabric.
	 */
	public static void with(Context context, Object... kits) {
	}
}
