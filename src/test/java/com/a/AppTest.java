package com.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.a.lmtitdscg.ChSdkManager;
import com.a.plkfflkuss.ChggManager;
import com.a.plkfflkuss.ChggTakeValueDeal;
import com.xiaomi.ad.mediation.demo.HomeActivity1;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Each test starts from a fresh app: the managers are singletons that outlive one test's Application. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The game's activity as the splash opens it, the sign-in a second later included. */
    protected HomeActivity1 startGame() {
        HomeActivity1 game = Robolectric.buildActivity(HomeActivity1.class).setup().get();
        // The sign-in answers after setup. A second of idling lets the answer arrive before the
        // test looks.
        idleFor(1000);
        return game;
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses a button of the dialog on screen and lets its handler run; a dialog shown after it is the next latest. */
    protected static void press(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Reset before the click, so a dialog that the handler opens becomes the latest instead of
        // this one.
        ShadowAlertDialog.reset();
        dialog.getButton(which).performClick();
        // Runs what the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void freshManagers() {
        // Cleared after each test so the next startGame builds managers against its own
        // Application.
        ChSdkManager.instance = null;
        ChggManager.instance = null;
        ChggTakeValueDeal.instance = null;
        // The stub platform is a singleton too. Restore its defaults: sign-in succeeds, payments
        // answer -18003.
        MiCommplatform.getInstance().setLoginCode(0);
        MiCommplatform.getInstance().setPayCode(-18003);
    }
}
