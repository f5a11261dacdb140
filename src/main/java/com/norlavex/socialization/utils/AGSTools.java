/*
 * Looks up the running app's ApplicationInfo, including its manifest meta-data.
 */
package com.norlavex.socialization.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * @ClassName: AGSTools <br/>
 * @Description: EGLS社會化 SDK 工具類 <br/>
 */
public class AGSTools {

	/**
	 * @Description: 取得應用的ApplicationInfo, 含manifest的meta-data
	 * @param activity
	 * @return null when the package can't be found
	 */
	public static ApplicationInfo getApplicationMetaInfo(Activity activity) {
		try {
			// GET_META_DATA is needed to fill the metaData bundle; without it that bundle is null.
			return activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// After the stack trace is printed, the caller gets null instead of an exception.
			return null;
		}
	}
}
