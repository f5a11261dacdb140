/*
 * Checks the SDK under Robolectric in three areas. Settings come from the properties file and are
 * overridden by manifest meta-data. Payment and other services are set only when their settings
 * are present. The share list, its intents and the callback codes are checked too. The share, pick
 * and metaData helpers drive the real dialog and package manager, so each assertion follows the
 * same path a game's share takes.
 */
package com.norlavex.socialization.components;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.norlavex.socialization.facebook.AGSFacebookHelper;
import com.norlavex.socialization.gash.GashService;
import com.norlavex.socialization.google.play.BillingService;
import com.norlavex.socialization.google.signin.GoogleSignInHelper;
import com.norlavex.socialization.mycard.MyCardService;
import com.norlavex.socialization.onestore.OneStoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AGSManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> shared = new ArrayList<>();

    private Bundle metaData() {
        // Edits the package info that Robolectric's package manager returns, so a key put here is
        // seen by the next initSDK.
        return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
    }

    private AlertDialog share(boolean... open) {
        // Each result is stored as "code subchannel msg"; only
        // openShareListsOpenChannelsAndCallsBack checks the list.
        AGSManager.setOnAGSShareCallback((code, subchannel, msg) -> shared.add(code + " " + subchannel + " " + msg));
        AGSManager.setVisibleShareChannel(open[0], open[1], open[2], open[3], open[4], open[5], open[6]);
        AGSManager.openShare(activity, "T", "text", "addr", "url");
        // openShare runs at once because the test is on the main thread. The dialog is therefore
        // ready here, or null when no dialog has been shown yet in the test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent pick(AlertDialog dialog, int item) {
        shadowOf(dialog).clickOnItem(item);
        // Clicking runs the item listener, and the intent it started is taken from the activity's
        // queue of started activities.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void initSDKLoadsSystemThenGameProperties() {
        // A null activity must not throw, since the test goes on only if this call returns.
        AGSManager.initSDK(null);
        AGSManager.initSDK(activity);
        Intent sent = pick(share(true, false, false, false, false, false, false), 0);
        // Wechat's package comes from the properties file, because no meta-data sets it yet.
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("text\naddr\nurl", sent.getStringExtra(Intent.EXTRA_TEXT));

        // A meta-data key named after the channel replaces the file's value once initSDK runs
        // again.
        metaData().putString("Wechat", "com.example.chat");
        AGSManager.initSDK(activity);
        assertEquals("com.example.chat", pick(share(true, false, false, false, false, false, false), 0).getPackage());
    }

    @Test
    public void servicesAreSetOnlyWithTheirSettings() {
        Object billing = AGSManager.getBillingService();
        // An empty public key leaves the billing service as it was. A non-empty key sets the
        // service and passes the key and URL to init, as the log check below confirms.
        metaData().putString("CHANNEL_GOOGLE_PUBLIC_KEY", "");
        AGSManager.initGooglePlay(activity, "https://pay.test");
        assertSame(billing, AGSManager.getBillingService());
        metaData().putString("CHANNEL_GOOGLE_PUBLIC_KEY", "KEY");
        AGSManager.initGooglePlay(activity, "https://pay.test");
        assertSame(BillingService.getInstance(), AGSManager.getBillingService());

        Object myCard = AGSManager.getMyCardService();
        // Empty and null notify URLs both leave the MyCard service unset, and the empty MyCard log
        // shows that its init was never called.
        AGSManager.initMycard("");
        AGSManager.initMycard(null);
        assertSame(myCard, AGSManager.getMyCardService());
        assertEquals("init(KEY, https://pay.test)", ShadowLog.getLogsForTag("BillingService").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("MyCardService").isEmpty());
        AGSManager.initMycard("https://notify.test");
        assertSame(MyCardService.getInstance(), AGSManager.getMyCardService());

        AGSManager.initOneStore(activity, "https://notify.test");
        AGSManager.initGash();
        AGSManager.initFacebook(activity);
        AGSManager.initGoogleSignInHelper();
        // OneStore is expected to get the app id text ONESTORE_APP_ID together with the given
        // notify URL.
        assertEquals("init(ONESTORE_APP_ID, https://notify.test)", ShadowLog.getLogsForTag("OneStoreService").get(0).msg);
        assertSame(OneStoreService.getInstance(), AGSManager.getOneStoreService());
        assertSame(GashService.getInstance(), AGSManager.getGashService());
        assertSame(AGSFacebookHelper.getInstance(), AGSManager.getAGSFacebookHelper());
        assertSame(GoogleSignInHelper.getInstance(), AGSManager.getGoogleSignInHelper());
    }

    @Test
    public void openShareListsOpenChannelsAndCallsBack() {
        String[] names = { "Wechat", "QQ", "Weibo", "Facebook", "Line", "Twitter", "NaverCafe" };
        // With all seven channels closed, no dialog appears, and the callback records its first
        // entry: code 1, subchannel -1.
        assertNull(share(new boolean[7]));
        for (int i = 0; i < 7; i++) {
            boolean[] open = new boolean[7];
            open[i] = true;
            // Opening one channel at a time shows that each flag position lists the name at the
            // same index.
            assertEquals(asList(names[i]), asList(shadowOf(share(open)).getItems()));
        }
        // Loads the package names so that the picked item's intent has a target.
        AGSManager.initSDK(activity);
        AlertDialog dialog = share(false, true, false, false, false, false, true);
        assertEquals("T", shadowOf(dialog).getTitle());
        assertEquals(asList("QQ", "NaverCafe"), asList(shadowOf(dialog).getItems()));
        // Item 1 of the list QQ, NaverCafe is channel 6, which gives the entry "0 6 NaverCafe".
        assertEquals("com.nhn.android.navercafe", pick(dialog, 1).getPackage());
        // With activity checks on, startActivity throws when no activity resolves the intent, so
        // picking QQ gives "1 1 QQ is not installed".
        shadowOf(activity.getApplication()).checkActivities(true);
        pick(share(false, true, false, false, false, false, true), 0);
        share(false, true, false, false, false, false, true).cancel();
        // The cancel listener runs from a main-looper message, so the looper is idled before the
        // list is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("1 -1 no share channel is open", "0 6 NaverCafe", "1 1 QQ is not installed", "2 -1 share cancelled"), shared);
    }
}
