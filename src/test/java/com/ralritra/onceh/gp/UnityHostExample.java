/*
 * Plays Unity's part. It starts MainActivity and calls each method a game script calls, using
 * sample values in a game's order, then pauses, stops and destroys the activity. Nothing is
 * asserted, so the results show only in the logs and toasts.
 */
package com.ralritra.onceh.gp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Does Unity's part: starts MainActivity and calls what the game's scripts call. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ActivityController<MainActivity> unity = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = unity.get();
        activity.InitEGLS("demo-app", true);
        activity.eglsShowLogin(true);
        activity.eglsShowPayingUI("0.99", "gem", "60 Gems", "order-1", 0, true, "server-1");
        activity.onEnterGame();
        activity.onActivityResult(1001, MainActivity.RESULT_OK, null);
        activity.onRequestPermissionsResult(7, new String[] { "android.permission.CAMERA" }, new int[] { 0 });
        unity.pause().stop().destroy();
    }
}
