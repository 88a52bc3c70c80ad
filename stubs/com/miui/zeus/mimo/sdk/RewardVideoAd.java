/* Stand-in for the Xiaomi Mimo ad SDK (ad service, not available here): every ad is a plain View. */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class RewardVideoAd {
    public interface RewardVideoLoadListener {
        void onAdLoadFailed(int code, String msg);

        void onAdRequestSuccess();

        void onAdLoadSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoSkip();

        void onPicAdEnd();

        void onReward();
    }

    public void loadAd(String posId, RewardVideoLoadListener listener) {
        if (MimoSdk.noId(posId)) {
            listener.onAdLoadFailed(MimoSdk.NO_ID, MimoSdk.NO_ID_MSG);
        } else {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    /** The player watches the video to its end. */
    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        // Video, reward and dismissal all happen within this call, unlike real playback.
        listener.onAdPresent();
        listener.onVideoStart();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdDismissed();
    }
}
