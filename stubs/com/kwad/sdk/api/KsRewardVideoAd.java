// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** The "video" plays for StandInAd.SHOW_MS; the reward comes when it ends, closing earlier gives none. */
public class KsRewardVideoAd {
    private final KsScene scene;
    private RewardAdInteractionListener listener;
    private boolean closed;

    KsRewardVideoAd(KsScene scene) {
        this.scene = scene;
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener l) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    /**
     * The config is ignored here; the real SDK applies it to how the video plays.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandInAd.dialog(activity, true, v -> {
            if (listener != null) listener.onAdClicked();
        }, () -> {
            closed = true;
            if (listener != null) listener.onPageDismiss();
        });
        if (listener == null) return;
        listener.onVideoPlayStart();
        StandInAd.postDelayed(() -> {
            if (closed) return;
            listener.onVideoPlayEnd();
            Map<String, Object> extra = new HashMap<>();
            if (scene.rewardCallbackExtraData != null) extra.putAll(scene.rewardCallbackExtraData);
            listener.onRewardVerify();
            listener.onRewardVerify(extra);
        }, StandInAd.SHOW_MS);
    }
}
