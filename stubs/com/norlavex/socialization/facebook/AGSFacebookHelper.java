package com.norlavex.socialization.facebook;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Facebook sign-in and share service (not rebuilt here): one shared instance, whose init only logs what it got. */
public class AGSFacebookHelper {
	private static final AGSFacebookHelper instance = new AGSFacebookHelper();

	public static AGSFacebookHelper getInstance() {
		return instance;
	}

	public void initFBAPI(Activity activity) {
		Log.i("AGSFacebookHelper", "initFBAPI(" + activity + ")");
	}
}
