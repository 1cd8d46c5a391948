package com.ralvotec.tabla;

/**
 * Shared holder of screen pixel size, used to scale layouts to the width.
 */
public class ScreenScale {
	public static ScreenScale instance;
	/**
	 * Screen width in pixels; 1280 until the real width is set.
	 * */
	public int width = 1280;
	public int height;

	/**
	 * Return the shared instance of {@link ScreenScale}.
	 * **/
	public static ScreenScale getInstance() {
		if (instance == null) {
			instance = new ScreenScale();
		}
		return instance;
	}

	/**
	 * Scale the given value according to the screen width, relative to a
	 * reference width of 720.
	 * 
	 * @return the scaled value
	 * */
	public int scale(int s) {
		// For a 1440 px width, scale(100) = 1440*100/720 = 200. The result truncates.
		return width * s / 720;
	}


}
