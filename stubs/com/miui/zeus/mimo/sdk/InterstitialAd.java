/* Stand-in for the Xiaomi Mimo ad SDK (ad service, not available here): every ad is a plain View. */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class InterstitialAd {
    public interface InterstitialAdLoadListener {
        void onAdLoadFailed(int code, String msg);

        void onAdRequestSuccess();

        void onAdLoadSuccess();
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onRenderFail(int code, String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();
    }

    public void loadAd(String posId, InterstitialAdLoadListener listener) {
        if (MimoSdk.noId(posId)) {
            listener.onAdLoadFailed(MimoSdk.NO_ID, MimoSdk.NO_ID_MSG);
        } else {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    /**
     * Reports only onAdShow, so the ad never closes; the real SDK calls onAdClosed when the player
     * closes it.
     */
    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        listener.onAdShow();
    }
}
