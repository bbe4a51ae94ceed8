// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.view.View;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    /**
     * The config is ignored here; the real SDK uses it to set how the ad's video plays.
     */
    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void render(AdRenderListener l) {
        StandInAd.post(() -> {
            View view = StandInAd.view(KsAdSDK.context, v -> {
                if (listener != null) listener.onAdClicked();
            }, "×", v -> {
                if (listener != null) listener.onDislikeClicked();
            });
            view.setMinimumHeight(Math.round(KsAdSDK.context.getResources().getDisplayMetrics().density * 120));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            l.onAdRenderSuccess(view);
        });
    }
}
