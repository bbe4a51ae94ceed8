// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** The splash view shows for StandInAd.SHOW_MS once attached, or until its skip button. */
public class KsSplashScreenAd {
    private boolean ended;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener l) {
        View view = StandInAd.view(context, v -> l.onAdClicked(), "跳过", v -> {
            if (!ended) {
                ended = true;
                l.onSkippedAd();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                l.onAdShowStart();
                StandInAd.postDelayed(() -> {
                    if (!ended) {
                        ended = true;
                        l.onAdShowEnd();
                    }
                }, StandInAd.SHOW_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ended = true;
            }
        });
        return view;
    }
}
