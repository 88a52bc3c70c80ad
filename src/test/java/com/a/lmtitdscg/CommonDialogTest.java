/*
 * Tests CommonDialog, whose second constructor argument picks the local page it shows (0 the
 * privacy page, 1 the user agreement): its back image, the back key, and the reachability check's
 * timeout. Also checks that McSdkManager reads keyed values from the config.txt asset.
 */
package com.a.lmtitdscg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.a.AppTest;
import com.a.McSdkManager;
import com.xiaomi.ad.mediation.demo.HomeActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CommonDialogTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, without
     * startGame's sign-in idling.
     */
    final HomeActivity1 game = Robolectric.buildActivity(HomeActivity1.class).setup().get();

    /**
     * Finds the WebView tagged "webview" inside the dialog's layout and returns the last URL
     * loaded into it.
     */
    static String loaded(CommonDialog dialog) {
        return shadowOf((WebView) dialog.lay.findViewWithTag("webview")).getLastLoadedUrl();
    }

    @Test
    public void privacyPolicyShowsTheLocalPageAndItsBackImageReturns() {
        // An array, because the lambda can capture only effectively final locals.
        final boolean[] back = {false};
        CommonDialog dialog = new CommonDialog(game, 0).setOnClickBottomListener(() -> back[0] = true);
        dialog.show();
        assertEquals("file:///android_asset/test.html", loaded(dialog));
        ImageView image = (ImageView) dialog.lay.findViewWithTag("back");
        assertNotNull(((BitmapDrawable) image.getBackground()).getBitmap());
        image.performClick();
        assertTrue(back[0]);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aServerThatNeverAnswersCountsAsInvalidSoonEnough() throws Exception {
        CommonDialog dialog = new CommonDialog(game, 0);
        // Port 0 takes a free port. The socket queues the connection but never accepts or replies,
        // so isValid must give false through its own timeout; running it on an executor makes
        // get(5 s) fail the test instead of hanging.
        try (ServerSocket silent = new ServerSocket(0)) {
            String link = "http://localhost:" + silent.getLocalPort() + "/";
            Future<Boolean> valid = Executors.newSingleThreadExecutor().submit(() -> dialog.isValid(link));
            assertFalse(valid.get(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void userAgreementShowsItsPage() {
        CommonDialog dialog = new CommonDialog(game, 1);
        dialog.show();
        assertEquals("file:///android_asset/useragreement20210224.html", loaded(dialog));
    }

    @Test
    public void configIsReadFromTheAssets() {
        McSdkManager mc = McSdkManager.getInstance();
        String config = mc.getAssetFile(game, "config.txt");
        // getStr returns the text between the tags that follow the key; a missing key gives "".
        assertTrue(mc.getStr(config, "COMPANY_RUL", "<string>", "</string>").startsWith("https://"));
        assertEquals("1", mc.getStr(config, "YINSIZHENGCE", "<string>", "</string>"));
        assertEquals("", mc.getStr(config, "NO_SUCH_KEY", "<string>", "</string>"));
    }
}
