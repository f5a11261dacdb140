/*
 * Connects a Unity player activity to the AGPManager platform SDK and reports results back to
 * Unity through UnitySendMessage on the "EGLSManager" object. Lifecycle events (new intent, pause,
 * resume, destroy, permission results) go to AGPManager, and activity results go to Unity.
 * InitEGLS sets debug printing and then runs initSDK, which reads the version code and, on a zero
 * result, turns on channel login and sharing, or finishes the activity otherwise. Login and pay
 * listeners turn each SDK callback into a Unity message. When debug printing is on they also show
 * toasts through the me field, so onCreate must have run first.
 */
package com.ralritra.onceh.gp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.norlavex.platform.components.AGPManager;
import com.norlavex.platform.interfaces.AGPClientPayProcessListener;
import com.norlavex.platform.interfaces.AGPInitProcessListener;
import com.norlavex.platform.interfaces.AGPLoginProcessListener;
import com.norlavex.platform.utils.AGPDebugUtil;
import com.norlavex.socialization.interfaces.OnAGSShareCallback;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Set in onCreate and read by the anonymous listeners and Runnables, which need an Activity
     * for runOnUiThread and Toast.
     */
    private Activity me;

    @Override protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        me = this;
    }

    public void InitEGLS(String appID, boolean isDebugMode){
        // Debug printing is set before initSDK, so the isPrint checks in its callback already see
        // this value.
        AGPDebugUtil.setPrint(isDebugMode);
        try {
            initSDK(appID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes each new intent to AGPManager and does not alter it.
        AGPManager.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AGPManager.onDestory();

    }

    @Override
    protected void onPause() {
        super.onPause();
        AGPManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AGPManager.onResume();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
       // Activity.onRequestPermissionsResult exists only from API 23, so super is called only
       // there; AGPManager and Unity are told on every version.
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
           super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       }
        AGPManager.onRequestPermissionsResult(this, requestCode,
                permissions, grantResults);
        // Only the request code goes to Unity; the permission names and grant results are not
        // sent.
        String msg = Integer.toString(requestCode);
        UnityPlayer.UnitySendMessage("EGLSManager", "onRequestPermissionsResult", msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Builds "requestCode;resultCode", so request 100 with RESULT_OK (-1) gives "100;-1". The
        // Intent data is not passed on.
        String msg = Integer.toString(requestCode) + ";" +  Integer.toString(resultCode);
        UnityPlayer.UnitySendMessage("EGLSManager", "onActivityResult", msg);
    }

    public void onEnterGame() {
        // AGPManager is told first; the toast is only a debug echo.
        AGPManager.onEnterGame();
        if (AGPDebugUtil.isPrint()) {
            // Toast must be shown on a thread with a Looper, so runOnUiThread runs it on the main
            // thread whatever thread called this method.
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(me, "onEnterGame",  Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    public void eglsShowPayingUI(String price, String productType, String productName, String gameUserOrderID, int channelIndex, boolean isSandbox, String gameCustomVar) {


        // The pay arguments go to AGPManager.eglsPay unchanged. Exactly one of the three listener
        // methods is expected to report the outcome.
        AGPManager.eglsPay(price, productType, productName, gameUserOrderID, channelIndex, isSandbox, gameCustomVar, new AGPClientPayProcessListener() {
            @Override
            public void onClientPayFinish() {
                // Each pay outcome is told apart only by the Unity method name. The string
                // argument is always the literal "result".
                UnityPlayer.UnitySendMessage("EGLSManager", "onClientPayFinish", "result");
                if (AGPDebugUtil.isPrint()) {
                    me.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(me, "onClientPayFinish",  Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onClientPayError() {
                UnityPlayer.UnitySendMessage("EGLSManager", "onClientPayError", "result");
                if (AGPDebugUtil.isPrint()) {
                    me.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(me, "onClientPayError",  Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onClientPayCancel() {
                UnityPlayer.UnitySendMessage("EGLSManager", "onClientPayCancel", "result");
                if (AGPDebugUtil.isPrint()) {
                    me.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(me, "onClientPayCancel",  Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    public void eglsShowLogin(boolean isOpenAutoLogin) {
        AGPManager.eglsLogin(isOpenAutoLogin, new AGPLoginProcessListener() {
            @Override
            public void onTokenFailure() {
                // On token failure nothing is sent to Unity; only the debug toast is shown.
                if (AGPDebugUtil.isPrint()) {
                    me.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(me, "執行自動返回登錄頁面的遊戲程式",  Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onLoginProcess(int code, String token, String uid, String msg) {
                AGPDebugUtil.printInfo("[AGPLoginProcessListener][onLoginProcess():code = " + code + "]");
                // the token itself is a secret and is not written to the log
                AGPDebugUtil.printInfo("[AGPLoginProcessListener][onLoginProcess():token = " + (token != null ? "***" : null) + "]");
                AGPDebugUtil.printInfo("[AGPLoginProcessListener][onLoginProcess():uid = " + uid + "]");
                AGPDebugUtil.printInfo("[AGPLoginProcessListener][onLoginProcess():msg = " + msg + "]");
                // Sends "code;token;uid;msg", e.g. 0, "t", "u", "v" give "0;t;u;v". A null
                // field becomes "null", and a ';' inside a field shifts the split on the Unity
                // side. The token goes to Unity in full.
                String result = Integer.toString(code) + ";" + token + ";" +  uid + ";" + msg ;
                UnityPlayer.UnitySendMessage("EGLSManager", "onLoginProcess", result);
            }

            @Override
            public void onLoginCancel() {
                // Cancelling login sends the fixed argument "result", as the pay callbacks do.
                UnityPlayer.UnitySendMessage("EGLSManager", "onLoginCancel", "result");

            }
        });
    }

    private void initSDK(String appID) {
        // Stays 1 if the package lookup throws, so the SDK then gets the version "1".
        int versionCode = 1;
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // versionCode is the int field, which is read and then turned into a string for
            // AGPManager.initSDK.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AGPManager.initSDK(this, appID, 2, "" + versionCode, new AGPInitProcessListener() {

            @Override
            public void onInitSDK(int code, String msg) {
                // A code of 0 is taken as success; any other code ends the activity, as the branch
                // below shows.
                if (code == 0) {
                    if (AGPDebugUtil.isPrint()) {
                        me.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(me, "AGPManager initSDK Success",  Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    // Called only after a successful init, so these settings apply to an
                    // initialised SDK.
                    AGPManager.setOpenChannelLogin(new boolean[] { true, true });
                    // Sharing is turned on with a callback that does nothing, so share results are
                    // not forwarded to Unity.
                    AGPManager.setOpenChannelShare(true, new OnAGSShareCallback() {
                        @Override
                        public void onShare(int code, int subchannel, String msg) {
                        }
                    });
                } else {
                    // MainActivity.this names the outer activity, because inside the anonymous
                    // listener this would be the listener.
                    MainActivity.this.finish();
                }
            }
        });
    }
}
