/* Stand-in for the Xiaomi Mimo ad SDK (ad service, not available here): every ad is a plain View. */
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    public interface SplashAdListener {
        void onAdLoadFailed(int code, String msg);

        void onAdDismissed();

        void onAdRenderFailed(int code, String msg);

        void onAdLoaded();

        void onAdShow();

        void onAdClick();
    }

    /** The ad shows for five seconds, then is dismissed as its time is up. */
    public void loadAndShow(ViewGroup container, String posId, SplashAdListener listener) {
        if (MimoSdk.noId(posId)) {
            listener.onAdLoadFailed(MimoSdk.NO_ID, MimoSdk.NO_ID_MSG);
            return;
        }
        listener.onAdLoaded();
        container.addView(new View(container.getContext()));
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdDismissed, 5000);
    }
}
