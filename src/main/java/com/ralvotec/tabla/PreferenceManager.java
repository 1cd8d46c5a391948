/*
 * Application subclass: its static block creates the ScreenScale singleton, and onCreate stores
 * the private "tabladrum" preferences statically.
 */
package com.ralvotec.tabla;

import android.app.Application;
import android.content.SharedPreferences;

public class PreferenceManager extends Application {
	static SharedPreferences prefs;

	static {
		ScreenScale.getInstance();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs=getSharedPreferences("tabladrum",MODE_PRIVATE);
		prefs.edit();
	}
	
}
