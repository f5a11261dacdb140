package com.norlavex.socialization.mycard;

import android.util.Log;

/** Stand-in for the MyCard billing service (not rebuilt here): one shared instance, whose init only logs what it got. */
public class MyCardService {
	private static final MyCardService instance = new MyCardService();

	public static MyCardService getInstance() {
		return instance;
	}

	public void init(String notifyUrl) {
		Log.i("MyCardService", "init(" + notifyUrl + ")");
	}
}
