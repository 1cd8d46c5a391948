package com.unity3d.services;

/**
 * Stand-in for Unity Ads' services (an ad service; there is no ad server here). Nothing is ready
 * and every banner load reports no fill unless a test sets {@link #fill}.
 */
public class UnityServices {
	/** Set only by a test: placements are then ready and banners load a placeholder. */
	public static boolean fill;
	/** Interstitials shown, for tests to read. */
	public static int shown;

	/**
	 * Empty here, while Unity's enum names initialisation errors.
	 */
	public enum UnityServicesError {
	}
}
