package com.norlavex.platform.components;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.norlavex.platform.interfaces.AGPClientPayProcessListener;
import com.norlavex.platform.interfaces.AGPInitProcessListener;
import com.norlavex.platform.interfaces.AGPLoginProcessListener;
import com.norlavex.socialization.interfaces.OnAGSShareCallback;

import java.util.Arrays;

/**
 * Stand-in for the publisher's platform SDK, a sign-in and billing service (not rebuilt here). It
 * logs each call with its arguments. Nobody is signed in and nothing is paid: login answers
 * cancel, pay answers cancel. The last listeners are kept so that the platform's other answers can
 * be given by hand.
 */
public class AGPManager {
    public static AGPLoginProcessListener loginListener;
    public static AGPClientPayProcessListener payListener;

    private static void log(String call, Object... args) {
        Log.i("AGPManager", call + Arrays.deepToString(args));
    }

    public static void initSDK(Activity activity, String appID, int type, String versionCode, AGPInitProcessListener listener) {
        log("initSDK", appID, type, versionCode);
        boolean ok = appID != null && appID.length() > 0;
        listener.onInitSDK(ok ? 0 : 1, ok ? "init success" : "empty appID");
    }

    public static void eglsLogin(boolean isOpenAutoLogin, AGPLoginProcessListener listener) {
        log("eglsLogin", isOpenAutoLogin);
        loginListener = listener;
        listener.onLoginCancel();
    }

    public static void eglsPay(String price, String productType, String productName, String gameUserOrderID, int channelIndex, boolean isSandbox, String gameCustomVar, AGPClientPayProcessListener listener) {
        log("eglsPay", price, productType, productName, gameUserOrderID, channelIndex, isSandbox, gameCustomVar);
        payListener = listener;
        listener.onClientPayCancel();
    }

    public static void setOpenChannelLogin(boolean[] open) {
        log("setOpenChannelLogin", open);
    }

    public static void setOpenChannelShare(boolean open, OnAGSShareCallback callback) {
        log("setOpenChannelShare", open);
    }

    public static void onEnterGame() {
        log("onEnterGame");
    }

    public static void onNewIntent(Intent intent) {
        log("onNewIntent", intent);
    }

    public static void onDestory() {
        log("onDestory");
    }

    public static void onPause() {
        log("onPause");
    }

    public static void onResume() {
        log("onResume");
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }
}
