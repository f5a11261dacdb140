package com.norlavex.socialization.onestore;

import android.util.Log;

/** Stand-in for the OneStore billing service (not rebuilt here): one shared instance, whose init only logs what it got. */
public class OneStoreService {
	private static final OneStoreService instance = new OneStoreService();

	public static OneStoreService getInstance() {
		return instance;
	}

	public void init(String appId, String notifyUrl) {
		Log.i("OneStoreService", "init(" + appId + ", " + notifyUrl + ")");
	}
}
