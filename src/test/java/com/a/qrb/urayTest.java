/*
 * Tests uray, the Umeng reporting helper held by ChBaseApplication: its channel and app key,
 * readiness after activity lifecycle calls and events, and how getIMEIDeviceId chooses between the
 * IMEI and an "ouId:" id.
 */
package com.a.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import com.a.AppTest;
import com.a.lmtitdscg.ChBaseApplication;
import com.xiaomi.ad.mediation.demo.HomeActivity1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class urayTest extends AppTest {
    @Test
    public void theGameReportsToUmengFromTheStart() {
        uray umeng = ChBaseApplication.umeng;
        assertEquals("Xiaomi", umeng.umengChannel);
        assertEquals("umengappkeyxiaomi", umeng.UMENG_APPKEY);
        // The pause and resume pass through the activity lifecycle before any events are sent.
        Robolectric.buildActivity(HomeActivity1.class).setup().pause().resume();
        umeng.onEvent("level_start");
        umeng.onEventValue("level_1");
        assertTrue(umeng.umengReady);
    }

    @Test
    public void deviceIdIsTheImeiElseUmengsOaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        List<String> ids = new CopyOnWriteArrayList<>();
        // With the permission granted and an IMEI present, the answer "imei:" plus the IMEI is
        // already in the list when the call returns.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        phone.setImei("861234567890123");
        uray.getIMEIDeviceId(app, ids::add);
        assertEquals("imei:861234567890123", ids.get(0));

        // A null IMEI, a failed permission check in the shadow, and a denied permission each give
        // an "ouId:" id. These answers arrive later on another thread, hence the thread-safe list
        // and up to 250 × 20 ms of polling.
        phone.setImei(null);
        uray.getIMEIDeviceId(app, ids::add);
        phone.setImei("861234567890123");
        phone.setReadPhoneStatePermission(false);
        uray.getIMEIDeviceId(app, ids::add);
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        uray.getIMEIDeviceId(app, ids::add);
        for (int i = 0; i < 250 && ids.size() < 4; i++) {
            Thread.sleep(20);
        }
        assertEquals(4, ids.size());
        for (String id : ids.subList(1, 4)) {
            assertTrue(id.startsWith("ouId:"));
        }
    }
}
