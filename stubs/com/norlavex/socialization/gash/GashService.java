package com.norlavex.socialization.gash;

import android.util.Log;

/** Stand-in for the Gash billing service (not rebuilt here): one shared instance, whose init only logs what it got. */
public class GashService {
	private static final GashService instance = new GashService();

	public static GashService getInstance() {
		return instance;
	}

	public void init() {
		Log.i("GashService", "init()");
	}
}
