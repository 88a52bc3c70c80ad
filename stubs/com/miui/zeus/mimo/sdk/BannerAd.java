/* Stand-in for the Xiaomi Mimo ad SDK (ad service, not available here): every ad is a plain View. */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerAd {
    public interface BannerLoadListener {
        void onAdLoadFailed(int code, String msg);

        void onBannerAdLoadSuccess();
    }

    public interface BannerInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);
    }

    /**
     * Answers before returning, without a request; the real SDK fetches the ad from its service
     * and answers later.
     */
    public void loadAd(String posId, BannerLoadListener listener) {
        if (MimoSdk.noId(posId)) {
            listener.onAdLoadFailed(MimoSdk.NO_ID, MimoSdk.NO_ID_MSG);
        } else {
            listener.onBannerAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        container.addView(new View(activity));
        listener.onAdShow();
        listener.onRenderSuccess();
    }
}
