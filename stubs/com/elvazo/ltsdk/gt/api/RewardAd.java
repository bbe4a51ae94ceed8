// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import android.app.Activity;

import standin.adnet.AdNet;

/** The stand-in has no video: once shown, the video counts as played through and the reward is verified. */
public final class RewardAd extends GtAd {
    private final RewardAdListener l;

    public RewardAd(AdRequest request, RewardAdListener l) {
        super(request);
        this.l = l;
    }

    public void loadAd() {
        load(l::onRewardAdLoadError, l::onRewardAdLoadSuccess);
    }

    public void showAd(Activity a) {
        if (!ready) {
            l.onRewardAdShowError(new AdError(10004, "ad not ready"));
            return;
        }
        AdNet.overlay(a, COLOR, () -> {
            l.onRewardAdShow();
            AdNet.post(() -> {
                l.onRewardAdPlayEnd();
                l.onRewardVerify();
            });
        }, l::onRewardAdClick, l::onRewardAdClosed);
    }
}
