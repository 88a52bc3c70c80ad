/*
 * Tests GameSplashActivity: it shows the stub splash ad with the logo and app name and consumes
 * the back key. After the ad's five seconds it opens the activity named in preferences, only once,
 * and finishes. With no splash id it opens HomeActivity1 at once.
 */
package com.a.plkfflkuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.AppTest;
import com.a.RequestPermActivity;
import com.a.util.SPUtil;
import com.hlcw.zqxyg.mi.R;
import com.xiaomi.ad.mediation.demo.HomeActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GameSplashActivityTest extends AppTest {
    static String next(GameSplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashAdShowsItsFullTimeThenOpensTheNamedActivityOnce() {
        // mainGame_Activity names the class opened after the splash; RequestPermActivity shows
        // that the stored name is used rather than the game's default.
        RuntimeEnvironment.getApplication().getSharedPreferences(SPUtil.NAME, Context.MODE_PRIVATE).edit()
                .putString("mainGame_Activity", RequestPermActivity.class.getName()).commit();
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container_xm)).getChildCount());
        ImageView icon = splash.findViewById(R.id.logoImg_xm);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getBackground());
        assertEquals("zqxyg", ((TextView) splash.findViewById(R.id.appnam_xm)).getText().toString());
        // true means the back key was consumed while the splash shows.
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // At 4900 ms the stub's 5000 ms dismissal has not fired; 100 ms more reaches it.
        // getNextStartedActivity consumes the intent, so the later null proves there was only one
        // start.
        idleFor(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        assertEquals(RequestPermActivity.class.getName(), next(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutASplashIdTheGameOpensAtOnce() {
        // The stub's loadAndShow treats an empty id as missing, and HomeActivity1 starts during
        // setup.
        ChggManager.SPLASH_POS_ID = "";
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertEquals(HomeActivity1.class.getName(), next(splash));
    }
}
