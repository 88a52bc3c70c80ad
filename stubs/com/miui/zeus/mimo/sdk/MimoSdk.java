/* Stand-in for the Xiaomi Mimo ad SDK (ad service, not available here): every ad is a plain View. */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, InitCallback callback) {
        callback.success();
    }

    /** A load without a position id fails, as the ad service answers it. */
    static boolean noId(String posId) {
        return posId == null || posId.isEmpty();
    }

    static final int NO_ID = -400;
    static final String NO_ID_MSG = "empty position id";
}
