/*
 * Drives MainActivity as the Unity game would, then checks what reached AGPManager, Unity and the
 * toasts by reading the logs. The AGPManager used here logs every call and answers login and pay
 * with cancel. It keeps the listeners so that later answers can be given by hand. Unity messages
 * are read from the UnityPlayer log tag.
 */
package com.ralritra.onceh.gp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PermissionInfo;

import com.norlavex.platform.components.AGPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Before
    public void clearLog() {
        ShadowLog.reset();
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static List<String> unity() {
        return log("UnityPlayer");
    }

    /**
     * The toast is reset after reading, so a later call returns null unless a new toast was shown.
     */
    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    @Test
    public void initEGLSPassesVersionCodeAndSetsChannelsOnSuccess() {
        activity.InitEGLS("app1", true);
        // Expected order: initSDK with type 2 and version code 7, then the login and share channel
        // switches, which follow only a successful init.
        assertEquals(asList("initSDK[app1, 2, 7]", "setOpenChannelLogin[[true, true]]", "setOpenChannelShare[true]"), log("AGPManager"));
        assertEquals("AGPManager initSDK Success", toast());
        assertFalse(activity.isFinishing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.reset();
        // An empty appID fails init, so no channel calls follow and the activity finishes.
        other.InitEGLS("", false);
        assertEquals(asList("initSDK[, 2, 7]"), log("AGPManager"));
        assertTrue(other.isFinishing());
    }

    @Test
    public void eglsShowLoginSendsEachAnswer() {
        activity.InitEGLS("app1", true);
        toast();
        // Login is answered at once with cancel, which reaches Unity as onLoginCancel.
        activity.eglsShowLogin(true);
        assertEquals(asList("EGLSManager.onLoginCancel: result"), unity());

        // loginListener is the one passed to the last eglsLogin, so other answers can be sent by
        // hand. Its fields reach Unity joined with semicolons.
        AGPManager.loginListener.onLoginProcess(0, "t", "u", "v");
        assertEquals("EGLSManager.onLoginProcess: 0;t;u;v", unity().get(1));
        // The debug log must show the token masked and must never show the raw value t.
        assertTrue(log("AGPDebugUtil").contains("[AGPLoginProcessListener][onLoginProcess():token = ***]"));
        assertFalse(log("AGPDebugUtil").toString().contains("token = t"));

        // A token failure shows a toast when debug is on and sends nothing to Unity, since the
        // count stays at 2.
        AGPManager.loginListener.onTokenFailure();
        assertEquals("執行自動返回登錄頁面的遊戲程式", toast());
        assertEquals(2, unity().size());
        // After InitEGLS with false, the same listener no longer shows a toast, so the debug
        // switch is read when the answer arrives.
        activity.InitEGLS("app1", false);
        toast();
        AGPManager.loginListener.onTokenFailure();
        assertNull(toast());
    }

    @Test
    public void eglsShowPayingUISendsEachAnswerAndToastsInDebugOnly() {
        activity.InitEGLS("app1", true);
        toast();
        // Pay is answered at once with cancel. Each answer shows its name as a toast and sends a
        // Unity message.
        activity.eglsShowPayingUI("0.99", "gem", "Gems", "o1", 0, true, "var");
        assertTrue(log("AGPManager").contains("eglsPay[0.99, gem, Gems, o1, 0, true, var]"));
        assertEquals("onClientPayCancel", toast());
        AGPManager.payListener.onClientPayFinish();
        assertEquals("onClientPayFinish", toast());
        AGPManager.payListener.onClientPayError();
        assertEquals("onClientPayError", toast());
        assertEquals(asList("EGLSManager.onClientPayCancel: result", "EGLSManager.onClientPayFinish: result",
                "EGLSManager.onClientPayError: result"), unity());

        // With debug off, the three answers show no toast but still reach Unity: 3 earlier
        // messages plus 3 gives 6.
        activity.InitEGLS("app1", false);
        toast();
        AGPManager.payListener.onClientPayFinish();
        AGPManager.payListener.onClientPayError();
        AGPManager.payListener.onClientPayCancel();
        assertNull(toast());
        assertEquals(6, unity().size());
    }

    @Test
    public void onEnterGameReachesPlatformAndToastsInDebugOnly() {
        // onEnterGame reaches AGPManager with debug off and with debug on, 2 calls in all, but
        // shows a toast only with debug on.
        activity.InitEGLS("app1", false);
        activity.onEnterGame();
        assertNull(toast());
        activity.InitEGLS("app1", true);
        toast();
        activity.onEnterGame();
        assertEquals("onEnterGame", toast());
        assertEquals(2, log("AGPManager").stream().filter("onEnterGame[]"::equals).count());
    }

    @Test
    public void lifecycleReachesPlatform() {
        // Only the first entry and the last four are checked: the new intent first, then one call
        // each for pause, resume, pause and destroy.
        controller.newIntent(new Intent("x")).pause().resume().pause().stop().destroy();
        List<String> calls = log("AGPManager");
        assertTrue(calls.get(0).startsWith("onNewIntent[Intent { act=x"));
        assertEquals(asList("onPause[]", "onResume[]", "onPause[]", "onDestory[]"), calls.subList(calls.size() - 4, calls.size()));
    }

    @Test
    public void resultsReachUnity() {
        // The permission result goes to AGPManager with its arrays, and to Unity with only the
        // request code.
        activity.onRequestPermissionsResult(7, new String[] { "p" }, new int[] { 0 });
        assertEquals(asList("onRequestPermissionsResult[7, [p], [0]]"), log("AGPManager"));
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        // RESULT_OK is -1, so request 1001 reaches Unity as "1001;-1".
        assertEquals(asList("EGLSManager.onRequestPermissionsResult: 7", "EGLSManager.onActivityResult: 1001;-1"), unity());
    }

    @Test
    public void c2dMessageConstantsNameTheDeclaredPermission() throws Exception {
        // The manifest's C2D_MESSAGE permission must have signature protection, and the constant
        // in the resources package must name the same permission.
        PermissionInfo info = activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel);
        assertEquals(info.name, com.ralritra.onceh.gp.resources.Manifest.permission.C2D_MESSAGE);
    }
}
