package com.norlavex.socialization.google.play;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Google Play billing service (not rebuilt here): one shared instance, whose init only logs what it got. */
public class BillingService {
	private static final BillingService instance = new BillingService();

	public static BillingService getInstance() {
		return instance;
	}

	public void init(Activity activity, String publicKey, String serverUrl) {
		Log.i("BillingService", "init(" + publicKey + ", " + serverUrl + ")");
	}
}
