/* Stand-in for the Xiaomi game-center SDK (sign-in and billing service, not available here). */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/** Answers on the main thread, after the call returns, as the SDK's own screens do. */
public class MiCommplatform {
    private static MiCommplatform instance;
    private final String uid = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
    private int loginCode = 0;
    private int payCode = -18003;
    /** The order sent to miUniPay, until it is answered. */
    public MiBuyInfo openOrder;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    /** Tests only: the code that the next sign-ins answer (0 signed in). */
    public void setLoginCode(int code) {
        loginCode = code;
    }

    /** Tests only: the code that the next payments answer (default -18003, unpaid). */
    public void setPayCode(int code) {
        payCode = code;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = loginCode;
        answer(() -> listener.finishLoginProcess(code,
                code == 0 ? new MiAccountInfo(uid, UUID.randomUUID().toString()) : null));
    }

    public void miUniPay(Activity activity, MiBuyInfo info, final OnPayProcessListener listener) {
        openOrder = info;
        final int code = payCode;
        answer(() -> {
            openOrder = null;
            listener.finishPayProcess(code);
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        answer(() -> listener.onExit(10001));
    }

    private static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
