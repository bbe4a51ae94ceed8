// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    /**
     * Ignores the config and never fires the video callbacks, since the box has no video.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        StandInAd.dialog(activity, false, v -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            if (listener != null) listener.onAdClosed();
        });
        if (listener != null) listener.onAdShow();
    }
}
