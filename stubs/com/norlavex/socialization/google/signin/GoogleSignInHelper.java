package com.norlavex.socialization.google.signin;

/** Stand-in for the Google sign-in service (not rebuilt here): one shared instance. */
public class GoogleSignInHelper {
	private static final GoogleSignInHelper instance = new GoogleSignInHelper();

	public static GoogleSignInHelper getInstance() {
		return instance;
	}
}
