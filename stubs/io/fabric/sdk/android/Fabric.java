package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric, the crash-report host: it keeps the kits it is given; nothing is sent. */
public class Fabric {
	static Object[] kits = {};

	public static void with(Context context, Object... kits) {
		Fabric.kits = kits;
	}
}
