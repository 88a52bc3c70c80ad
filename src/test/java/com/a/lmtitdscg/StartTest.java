/*
 * Checks start-up from end to end: the manifest's application class, the splash handing over to
 * HomeActivity1 once its ad ends, and the player being signed in.
 */
package com.a.lmtitdscg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a.AppTest;
import com.a.plkfflkuss.GameSplashActivity;
import com.xiaomi.ad.mediation.demo.HomeActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
    @Test
    public void splashLeadsToTheGameAndThePlayerIsSignedIn() {
        assertEquals(ChBaseApplication.class, RuntimeEnvironment.getApplication().getClass());
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        // The stub splash ad is dismissed after 5000 ms, so idling that long reaches the
        // hand-over.
        idleFor(5000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity1.class.getName(), next.getComponent().getClassName());

        // Starts the game with the splash's own intent, then idles 1000 ms for the delayed
        // sign-in.
        Robolectric.buildActivity(HomeActivity1.class, next).setup();
        idleFor(1000);
        assertNotNull(ChSdkManager.getInstance().session);
    }
}
