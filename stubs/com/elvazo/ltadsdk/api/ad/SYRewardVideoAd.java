// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.ad;

import android.app.Activity;

import standin.adnet.AdNet;

/** The stand-in has no video: once shown, the video counts as played through and the reward arrives. */
public final class SYRewardVideoAd extends SYAd {
    private AdInteractionListener l;

    public SYRewardVideoAd(int ecpm) {
        super(ecpm);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public void show(Activity a) {
        if (!valid) {
            if (l != null) l.onVideoError(this, invalid());
            return;
        }
        AdNet.overlay(a, COLOR, () -> {
            if (l == null) return;
            l.onRewardAdShow(this);
            AdNet.post(() -> {
                l.onVideoComplete();
                l.onRewardArrived(this);
            });
        }, () -> {
            if (l != null) l.onRewardAdClick(this);
        }, () -> {
            if (l != null) l.onRewardAdClose(this);
        });
    }

    public interface AdInteractionListener {
        void onRewardAdShow(SYRewardVideoAd ad);

        void onRewardAdClick(SYRewardVideoAd ad);

        void onVideoComplete();

        void onVideoError(SYRewardVideoAd ad, AdError error);

        void onRewardAdClose(SYRewardVideoAd ad);

        void onRewardArrived(SYRewardVideoAd ad);
    }
}
