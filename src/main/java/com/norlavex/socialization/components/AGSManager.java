package com.norlavex.socialization.components;

import android.app.Activity;

import com.norlavex.socialization.facebook.AGSFacebookHelper;
import com.norlavex.socialization.gash.GashService;
import com.norlavex.socialization.google.play.BillingService;
import com.norlavex.socialization.google.signin.GoogleSignInHelper;
import com.norlavex.socialization.interfaces.OnAGSShareCallback;
import com.norlavex.socialization.mycard.MyCardService;
import com.norlavex.socialization.onestore.OneStoreService;
import com.norlavex.socialization.utils.AGSTools;

/**
 * @ClassName: AGSManager <br/>
 * @Description: 遊戲開發商 管理 EGLS社會化 SDK類 <br/>
 * 
 */
public class AGSManager {

	/**
	 * @Description:	EGLS Google GoogleSignInHelper 包裝 額外處理類
	 */
	private static GoogleSignInHelper googleSignInHelper = null;
	/**
	 * @Description:	EGLS Google Play 包裝 額外處理類
	 */
	private static BillingService billingService = null;

	/**
	 * @Description:	EGLS Facebook 包裝 額外處理類
	 */
	private static AGSFacebookHelper agsFacebookHelper = null;

	/**
	 * @Description:	EGLS MyCard 包裝 額外處理類
	 */
	private static MyCardService myCardService = null;
	
	/**
	 * @Description:	EGLS OneStore 包裝 額外處理類
	 */
	private static OneStoreService oneStoreService = null;
	
	/**
	 * @Description:	EGLS Gash 包裝 額外處理類
	 */
	private static GashService gashService = null;
	
	/**
	 * @Description: 初始化EGLS社會化SDK <br/>
	 * @param activity
	 */
	
	public static void initSDK(Activity activity) {
		// A null activity skips initialisation without any error. System properties are loaded
		// before the game properties, which need the activity.
		if (activity != null) {
			AGSHelper.getInstance().initSystemProp();
			AGSHelper.getInstance().initGameProp(activity);
		}
	}


	/**
	 * @Description: 初始化Google SignInHelper(管理)
	 */
	public static void initGoogleSignInHelper() {
		// Caches the shared instance. getGoogleSignInHelper returns null until this has run.
		googleSignInHelper = GoogleSignInHelper.getInstance();
	}
	
	/**
	 * @Description: 取得Google SignInHelper物件
	 * @return
	 */
	public static GoogleSignInHelper getGoogleSignInHelper() {
		return googleSignInHelper;
	}
	
	/**
	 * @Description: 初始化Google Play(管理)
	 * @param activity
	 * @param serverUrl
	 */
	public static void initGooglePlay(Activity activity, String serverUrl) {
		String publicKey = AGSTools.getApplicationMetaInfo(activity).metaData
				.getString("CHANNEL_GOOGLE_PUBLIC_KEY");

		// Billing is set up only when the manifest meta-data holds a non-empty Google public key.
		// Otherwise getBillingService keeps its earlier value, which is null if this never
		// succeeded.
		if (publicKey != null && publicKey.length() > 0) {
			billingService = BillingService.getInstance();
			billingService.init(activity, publicKey, serverUrl);
		}
	}
	
	/**
	 * @Description: 取得BillingService物件
	 * @return
	 */
	public static BillingService getBillingService() {
		return billingService;
	}
	
	/**
	 * @Description: 初始化EGLS Facebook(管理)
	 * @param activity
	 */
	public static void initFacebook(Activity activity) {
		// The field is assigned before initFBAPI runs, so the getter returns the helper even if
		// that call throws.
		agsFacebookHelper = AGSFacebookHelper.getInstance();
		agsFacebookHelper.initFBAPI(activity);
	}

	/**
	 * @Description: 取得EGLS Facebook物件
	 * @return
	 */
	public static AGSFacebookHelper getAGSFacebookHelper() {
		return agsFacebookHelper;
	}

	/**
	 * @Description: 初始化EGLS MyCard(管理)
	 * @param notify_url
	 */
	public static void initMycard(String notify_url) {
		// An empty or null notify_url leaves MyCard uninitialised, and getMyCardService keeps
		// returning its earlier value.
		if (notify_url != null && notify_url.length() > 0) {
			myCardService = MyCardService.getInstance();
			myCardService.init(notify_url);
		}
	}
	
	/**
	 * @Description: 取得EGLS MyCard物件
	 * @return
	 */
	public static MyCardService getMyCardService() {
		return myCardService;
	}
	
	/**
	 * @Description: 初始化OneStore(管理)
	 * @param activity
	 * @param notify_url
	 */
	public static void initOneStore(Activity activity, String notify_url) {
		// Unlike the Google key, app_id is passed on unchecked, so a missing meta-data entry
		// reaches init as null.
		String app_id = AGSTools.getApplicationMetaInfo(activity).metaData
				.getString("CHANNEL_ONESTORE_APP_ID");
		
		oneStoreService = OneStoreService.getInstance();
		oneStoreService.init(app_id, notify_url);
	}
	
	public static OneStoreService getOneStoreService() {
		return oneStoreService;
	}
	
	/**
	 * @Description: 初始化Gash(管理)
	 */
	public static void initGash() {
		gashService = GashService.getInstance();
		gashService.init();
	}

	public static GashService getGashService() {
		return gashService;
	}
	
	/**
	 * @Description: 開啟分享頁面
	 * @param activity
	 * @param contentTitle
	 * @param contentText
	 * @param contentAddress
	 * @param contentUrl
	 */
	public static void openShare(final Activity activity, String contentTitle, String contentText, String contentAddress, String contentUrl) {
		AGSHelper.getInstance().openShare(activity, contentTitle, contentText, contentAddress, contentUrl);
	}
	
	/**
	 * @Description: 設定 分享後台控制的結果回傳
	 * @param onAGSShareCallback
	 */
	public static void setOnAGSShareCallback(OnAGSShareCallback onAGSShareCallback) {
		AGSHelper.getInstance().setOnAGSShareCallback(onAGSShareCallback);
	}
	
	/**
	 * @Description: 設定 開啟分享channel判斷
	 * @param isOpenWechat
	 * @param isOpenQQ
	 * @param isOpenWeibo
	 * @param isOpenFacebook
	 * @param isOpenLine
	 * @param isOpenTwitter
	 * @param isOpenNaverCafe
	 */
	public static void setVisibleShareChannel(boolean isOpenWechat, boolean isOpenQQ, boolean isOpenWeibo, boolean isOpenFacebook, boolean isOpenLine, boolean isOpenTwitter, boolean isOpenNaverCafe) {
		// Each setter returns the helper, which allows chaining. Each flag maps to the parameter
		// of the same channel.
		AGSHelper.getInstance()
		.setOpenWechatShare(isOpenWechat)
		.setOpenQQShare(isOpenQQ)
		.setOpenWeiboShare(isOpenWeibo)
		.setOpenFacebookShare(isOpenFacebook)
		.setOpenLineShare(isOpenLine)
		.setOpenTwitterShare(isOpenTwitter)
		.setOpenNaverCafeShare(isOpenNaverCafe);
	}
}
