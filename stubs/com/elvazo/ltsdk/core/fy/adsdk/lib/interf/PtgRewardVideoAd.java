// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;

import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

import standin.adnet.AdNet;

/** The stand-in has no video: once shown, the video counts as played through and the reward is verified. */
public final class PtgRewardVideoAd extends PtgBaseAd {
    private RewardAdInteractionListener l;

    public PtgRewardVideoAd(long ecpm) {
        super(ecpm);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoStart();

        void onVideoResume();

        void onVideoPause();

        void onVideoProgressUpdate(long current, long duration);

        void onVideoComplete();

        void onRewardVerify(boolean verify, Bundle extra);

        void onRenderError(AdError error);

        void onSkippedVideo();

        void onVideoError(int code, String message);

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        this.l = l;
    }

    public void showRewardVideoAd(Activity a) {
        if (!ready) {
            if (l != null) l.onRenderError(invalid());
            return;
        }
        AdNet.overlay(a, COLOR, () -> {
            if (l == null) return;
            l.onAdShow();
            l.onVideoStart();
            AdNet.post(() -> {
                l.onVideoComplete();
                l.onRewardVerify(true, new Bundle());
            });
        }, () -> {
            if (l != null) l.onAdVideoBarClick();
        }, () -> {
            if (l != null) l.onAdClose();
        });
    }
}
