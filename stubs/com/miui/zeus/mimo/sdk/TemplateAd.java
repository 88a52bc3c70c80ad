/* Stand-in for the Xiaomi Mimo ad SDK (ad service, not available here): every ad is a plain View. */
package com.miui.zeus.mimo.sdk;

import android.view.View;
import android.view.ViewGroup;

public class TemplateAd {
    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int code, String msg);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int code, String msg);
    }

    public void load(String posId, TemplateAdLoadListener listener) {
        if (MimoSdk.noId(posId)) {
            listener.onAdLoadFailed(MimoSdk.NO_ID, MimoSdk.NO_ID_MSG);
        } else {
            listener.onAdLoaded();
        }
    }

    public void show(ViewGroup container, TemplateAdInteractionListener listener) {
        container.addView(new View(container.getContext()));
        listener.onAdShow();
    }
}
