package com.a;

import com.a.lmtitdscg.ChSdkManager;
import com.a.plkfflkuss.ChggManager;
import com.a.plkfflkuss.ChggTakeValueDeal;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test starts from a fresh app: the managers are singletons that outlive one test's Application. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void freshManagers() {
        ChSdkManager.instance = null;
        ChggManager.instance = null;
        ChggTakeValueDeal.instance = null;
        MiCommplatform.getInstance().setLoginCode(0);
        MiCommplatform.getInstance().setPayCode(-18003);
    }
}
