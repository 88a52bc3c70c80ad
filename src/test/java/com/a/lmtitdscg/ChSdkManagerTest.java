/*
 * Robolectric tests of ChSdkManager, driven through HomeActivity1 and the MiCommplatform stub:
 * sign-in retries and quitting, the payment product code and result mapping, exit and back
 * handling, re-delivering a saved order, and the award and permission screens. The stub posts its
 * answers to the main looper, so a test idles the looper before it checks results. Each listener
 * callback is appended to calls as text, so one list assertion checks both the order and the count
 * of callbacks.
 */
package com.a.lmtitdscg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.KeyEvent;

import com.a.AppTest;
import com.a.RequestPermActivity;
import com.a.r.ExitListener;
import com.a.r.PayListener;
import com.a.util.SPUtil;
import com.xiaomi.ad.mediation.demo.HomeActivity1;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChSdkManagerTest extends AppTest {
    /**
     * Entries read like "success 12" or "exit", giving the callback name and the id where there is
     * one.
     */
    final List<String> calls = new ArrayList<>();
    final PayListener pay = new PayListener() {
        public void onSuccess(int id) { calls.add("success " + id); }
        public void onFalse(int id) { calls.add("false " + id); }
        public void onCancel(int id) { calls.add("cancel " + id); }
    };
    final ExitListener exit = new ExitListener() {
        public void onExit() { calls.add("exit"); }
        public void onCancel() { calls.add("cancel"); }
    };
    /**
     * The same stub singleton that ChSdkManager calls; AppTest puts its login and pay codes back
     * to 0 and -18003 after each test.
     */
    final MiCommplatform xiaomi = MiCommplatform.getInstance();

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void failedSignInAsksAgainUntilSignedIn() {
        // A failing code makes startGame's sign-in fail, so no session exists and the "未登陆无法进入游戏"
        // (cannot enter without signing in) dialog is shown.
        xiaomi.setLoginCode(-102);
        HomeActivity1 game = startGame();
        assertNull(ChSdkManager.getInstance().session);
        // Each press retries sign-in with the code set just before it. -12 and -7 fail and show
        // the dialog again; 0 succeeds, and because press reset the latest dialog, the null check
        // proves no further dialog appeared.
        for (int code : new int[]{-12, -7, 0}) {
            assertEquals("未登陆无法进入游戏", dialogMessage());
            xiaomi.setLoginCode(code);
            press(AlertDialog.BUTTON_POSITIVE);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(ChSdkManager.getInstance().session);
        assertFalse(game.isFinishing());
    }

    @Test
    public void quitFromTheSignInDialogClosesTheGame() throws Exception {
        xiaomi.setLoginCode(-12);
        HomeActivity1 game = startGame();
        press(AlertDialog.BUTTON_NEGATIVE);
        // Waits up to 100 × 20 ms, about 2 s, with real sleeps rather than looper idling, for the
        // quit to finish the game.
        for (int i = 0; i < 100 && !game.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(game.isFinishing());
    }

    @Test
    public void payGivesTheProductCodeAndMapsTheResult() {
        startGame();
        ChSdkManager manager = ChSdkManager.getInstance();
        // The id is zero-padded to three digits after "zqxyg_": 1 gives 001, 12 gives 012, 123
        // stays 123.
        assertEquals(Arrays.asList("zqxyg_001", "zqxyg_012", "zqxyg_123"),
                Arrays.asList(manager.getTID(1), manager.getTID(12), manager.getTID(123)));
        // Four codes but three results: 0 maps to success, -18004 to cancel, -18003 to false, and
        // -18006 adds no callback.
        for (int code : new int[]{0, -18004, -18003, -18006}) {
            xiaomi.setPayCode(code);
            manager.mcpay(12, 6f, "gold", pay);
            // Read before idling, while the stub still holds the order; the stub clears openOrder
            // when it answers.
            assertEquals("zqxyg_012", xiaomi.openOrder.productCode);
            assertEquals(1, xiaomi.openOrder.count);
            idleFor(0);
        }
        assertEquals(Arrays.asList("success 12", "cancel 12", "false 12"), calls);
    }

    @Test
    public void backInTheGameWithThePaymentOpenFailsItOnce() {
        startGame();
        // With -18006 the payment gets no answer of its own. Resuming while it is open reports
        // false, and the second onResume adds nothing, so it fails only once.
        xiaomi.setPayCode(-18006);
        ChSdkManager.getInstance().mcpay(3, 1f, "gem", pay);
        ChSdkManager.getInstance().onResume();
        ChSdkManager.getInstance().onResume();
        idleFor(0);
        assertEquals(Arrays.asList("false 3"), calls);
    }

    @Test
    public void exitSignedInWaitsForTheXiaomiPrompt() {
        HomeActivity1 game = startGame();
        // The stub posts miAppExit's answer (10001), so nothing is recorded until the looper
        // idles; then onExit runs and the game finishes.
        ChSdkManager.getInstance().exit(exit);
        assertTrue(calls.isEmpty());
        idleFor(0);
        assertEquals(Arrays.asList("exit"), calls);
        assertTrue(game.isFinishing());
    }

    @Test
    public void backKeyNotSignedInClosesAtOnce() {
        // No idling after setup, so the delayed sign-in has not run and back finishes the activity
        // directly.
        HomeActivity1 game = Robolectric.buildActivity(HomeActivity1.class).setup().get();
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
    }

    @Test
    public void doOrderHandsTheSavedOrderOnce() {
        HomeActivity1 game = startGame();
        ChSdkManager manager = ChSdkManager.getInstance();
        // Registers pay as the listener that doOrder reports to.
        manager.doQuery(pay);
        // LDID holds the saved order id and LDIDB marks it as pending; across the three doOrder
        // calls, id 5 is reported exactly once.
        SPUtil.putValue(game, "LDID", 5);
        manager.doOrder();
        SPUtil.putValue(game, "LDIDB", true);
        manager.doOrder();
        manager.doOrder();
        assertEquals(Arrays.asList("success 5"), calls);
    }

    @Test
    public void orderDialogConfirmsOrWarns() {
        HomeActivity1 game = startGame();
        ChSdkManager manager = ChSdkManager.getInstance();
        manager.doQuery(pay);
        // Robolectric tests run on the main looper thread, so calling run() here builds and shows
        // the dialog at once.
        new OrderDialogTask(manager, 9).run();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("success 9"), calls);
        // The default true means this reads false only if confirming stored false.
        assertFalse(SPUtil.getValue(game, "LDIDB", true));

        new OrderDialogTask(manager, 4).run();
        // Quitting stores the order (LDID 4, LDIDB true) for a later doOrder and shows a toast
        // saying the game will crash and exit in 3 seconds.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(4, SPUtil.getValue(game, "LDID", 0));
        assertTrue(SPUtil.getValue(game, "LDIDB", false));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("3秒后游戏即将崩溃退出"));
    }

    @Test
    public void payDialogReportsSuccess() {
        startGame();
        new PayDialogTask(pay, 2).run();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("success 2"), calls);
    }

    @Test
    public void exitAndAwardListeners() {
        HomeActivity1 game = startGame();
        ChSdkManager manager = ChSdkManager.getInstance();
        // Called with a null dialog; the test shows this path does not need it.
        new ExitConfirmListener(manager, exit).onClick(null, 0);
        assertEquals(Arrays.asList("exit"), calls);
        assertTrue(game.isFinishing());

        // Accepting sets isaward and starts RequestPermActivity; declining clears isaward again.
        new AwardAcceptListener(manager, game).onClick(null, 0);
        assertTrue(manager.isaward);
        assertEquals(RequestPermActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        new AwardDeclineListener(manager).onClick(null, 0);
        assertFalse(manager.isaward);
    }

    @Test
    public void requestPermActivityAsksForThePhoneStateAndFinishes() {
        // setup already requests READ_PHONE_STATE; a grant result of 0 (PERMISSION_GRANTED) for
        // request code 1 finishes the activity.
        RequestPermActivity activity = Robolectric.buildActivity(RequestPermActivity.class).setup().get();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertTrue(activity.isFinishing());
    }
}
