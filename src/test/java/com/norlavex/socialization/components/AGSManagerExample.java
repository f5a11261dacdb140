/*
 * Runs the SDK end to end the way a game would. It makes every init call, opens Facebook and Line
 * for sharing, opens a share and picks item 1. It then prints the callback result and the intent
 * that was sent.
 */
package com.norlavex.socialization.components;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The socialization SDK as a game calls it: setup, then a share with a channel picked. */
@RunWith(RobolectricTestRunner.class)
public class AGSManagerExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AGSManager.initSDK(activity);
        AGSManager.initGoogleSignInHelper();
        AGSManager.initGooglePlay(activity, "https://pay.example.com");
        AGSManager.initFacebook(activity);
        AGSManager.initMycard("https://pay.example.com/mycard");
        AGSManager.initOneStore(activity, "https://pay.example.com/onestore");
        AGSManager.initGash();
        // Flags follow the order Wechat, QQ, Weibo, Facebook, Line, Twitter, NaverCafe, so only
        // indexes 3 and 4 are open.
        AGSManager.setVisibleShareChannel(false, false, false, true, true, false, false);
        AGSManager.setOnAGSShareCallback((code, subchannel, msg) -> System.out.println("onShare: " + code + ", " + subchannel + ", " + msg));
        AGSManager.openShare(activity, "Once", "Come and play", "Taipei", "https://example.com/once");
        // Item 1 of the two-item list is Line, so the callback should print code 0 with subchannel
        // 4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Runs any work still queued on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("sent: " + shadowOf(activity).getNextStartedActivity().toUri(0));
    }
}
