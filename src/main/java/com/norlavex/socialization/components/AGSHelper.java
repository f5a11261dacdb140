/*
 * Keeps the SDK's settings and runs the share flow. Settings load first from a class-path
 * properties file and then from the app's manifest meta-data, so a meta-data key replaces the same
 * key from the file. Each share channel's value is used as the package of the app that receives
 * the share. A game opens channels with the chained setters, then calls openShare to show the open
 * ones on the UI thread. The picked item becomes a text/plain send intent, and every outcome
 * reaches the one stored callback through onShare.
 */
package com.norlavex.socialization.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.norlavex.socialization.interfaces.OnAGSShareCallback;
import com.norlavex.socialization.utils.AGSTools;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * @ClassName: AGSHelper <br/>
 * @Description: EGLS社會化 SDK 設定與分享處理類 <br/>
 */
public class AGSHelper {

	/**
	 * @Description: 分享channel, 依setVisibleShareChannel的順序; 序號即回傳的subchannel
	 */
	private static final String[] SHARE_CHANNELS = { "Wechat", "QQ", "Weibo", "Facebook", "Line", "Twitter", "NaverCafe" };

	/**
	 * Created eagerly; every caller shares the same settings, open channels and callback.
	 */
	private static final AGSHelper instance = new AGSHelper();

	/**
	 * @Description: 系統設定, 遊戲的meta-data在其後載入並覆蓋同名的項目
	 */
	private final Properties prop = new Properties();

	/**
	 * Indexed like SHARE_CHANNELS and all false at start, so openShare lists nothing until a
	 * setter opens a channel.
	 */
	private final boolean[] openShare = new boolean[SHARE_CHANNELS.length];

	/**
	 * Null until set; while it is null, onShare drops every result.
	 */
	private OnAGSShareCallback onAGSShareCallback = null;

	public static AGSHelper getInstance() {
		return instance;
	}

	/**
	 * @Description: 載入class path上的ags_system.properties
	 */
	public void initSystemProp() {
		// try-with-resources closes the stream after loading, and keys loaded here stay unless
		// initGameProp later sets the same key.
		try (InputStream in = AGSHelper.class.getClassLoader().getResourceAsStream("ags_system.properties")) {
			prop.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Description: 載入遊戲manifest的meta-data
	 * @param activity
	 */
	public void initGameProp(Activity activity) {
		Bundle metaData = AGSTools.getApplicationMetaInfo(activity).metaData;
		for (String key : metaData.keySet()) {
			// String.valueOf turns meta-data that is not a string, such as an integer or a
			// boolean, into text so it can be kept in the Properties.
			prop.setProperty(key, String.valueOf(metaData.get(key)));
		}
	}

	public AGSHelper setOpenWechatShare(boolean isOpen) {
		return setOpenShare(0, isOpen);
	}

	public AGSHelper setOpenQQShare(boolean isOpen) {
		return setOpenShare(1, isOpen);
	}

	public AGSHelper setOpenWeiboShare(boolean isOpen) {
		return setOpenShare(2, isOpen);
	}

	public AGSHelper setOpenFacebookShare(boolean isOpen) {
		return setOpenShare(3, isOpen);
	}

	public AGSHelper setOpenLineShare(boolean isOpen) {
		return setOpenShare(4, isOpen);
	}

	public AGSHelper setOpenTwitterShare(boolean isOpen) {
		return setOpenShare(5, isOpen);
	}

	public AGSHelper setOpenNaverCafeShare(boolean isOpen) {
		return setOpenShare(6, isOpen);
	}

	private AGSHelper setOpenShare(int channel, boolean isOpen) {
		// The public setters pass only 0 to 6, the indexes of SHARE_CHANNELS.
		openShare[channel] = isOpen;
		return this;
	}

	public void setOnAGSShareCallback(OnAGSShareCallback onAGSShareCallback) {
		this.onAGSShareCallback = onAGSShareCallback;
	}

	/**
	 * @Description: 在UI thread開啟分享頁面, 列出開啟的channel
	 */
	public void openShare(final Activity activity, final String contentTitle, String contentText, String contentAddress, String contentUrl) {
		// The parts are joined with newlines: "text", "addr" and "url" give "text\naddr\nurl".
		// String concatenation turns a null part into "null".
		final String text = contentText + "\n" + contentAddress + "\n" + contentUrl;
		// The open channels are read when this block runs on the UI thread, not when openShare is
		// called.
		activity.runOnUiThread(() -> {
			final List<Integer> channels = new ArrayList<>();
			List<String> names = new ArrayList<>();
			for (int i = 0; i < SHARE_CHANNELS.length; i++) {
				if (openShare[i]) {
					// channels keeps the SHARE_CHANNELS index of each listed name, so a list
					// position can be mapped back to its channel.
					channels.add(i);
					names.add(SHARE_CHANNELS[i]);
				}
			}
			// With nothing open, no dialog is shown and the callback gets code 1 with subchannel
			// -1.
			if (channels.isEmpty()) {
				onShare(1, -1, "no share channel is open");
				return;
			}
			new AlertDialog.Builder(activity)
					.setTitle(contentTitle)
					.setItems(names.toArray(new String[0]), (dialog, which) -> share(activity, channels.get(which), contentTitle, text))
					.setOnCancelListener(dialog -> onShare(2, -1, "share cancelled"))
					.show();
		});
	}

	private void share(Activity activity, int channel, String subject, String text) {
		String name = SHARE_CHANNELS[channel];
		Intent intent = new Intent(Intent.ACTION_SEND)
				.setType("text/plain")
				.setPackage(prop.getProperty(name))
				.putExtra(Intent.EXTRA_SUBJECT, subject)
				.putExtra(Intent.EXTRA_TEXT, text);
		try {
			activity.startActivity(intent);
			// Code 0 is sent as soon as startActivity returns, so it means the target app was
			// started, not that anything was posted.
			onShare(0, channel, name);
		} catch (ActivityNotFoundException e) {
			// Thrown when no installed activity handles the intent for that package; the callback
			// gets code 1 with the channel index.
			onShare(1, channel, name + " is not installed");
		}
	}

	private void onShare(int code, int subchannel, String msg) {
		if (onAGSShareCallback != null) {
			onAGSShareCallback.onShare(code, subchannel, msg);
		}
	}
}
