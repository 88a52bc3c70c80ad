package com.a.lmtitdscg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.a.AppTest;
import com.a.plkfflkuss.GameSplashActivity;
import com.xiaomi.ad.mediation.demo.HomeActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTest {
    @Test
    public void splashLeadsToTheGameAndThePlayerIsSignedIn() {
        assertEquals(ChBaseApplication.class, RuntimeEnvironment.getApplication().getClass());
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity1.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(HomeActivity1.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(ChSdkManager.getInstance().session);
    }
}
