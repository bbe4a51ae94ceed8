/*
 * Forwards a reward video's exposure, click and close callbacks to the RewardVideoAdapter, and
 * turns the reward callback into verifyReward. The reward map the SDK passes is not read.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.reward.RewardInteractionListener;

import java.util.Map;

public final class RewardVideoInteractionListener implements RewardInteractionListener {

    public final RewardVideoAdapter adapter;

    public RewardVideoInteractionListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdExposure() {
        adapter.reportAdShow();
    }

    @Override
    public void onAdClicked() {
        adapter.reportAdClick();
    }


    @Override
    public void onAdClosed() {
        adapter.notifyClosed();
    }

    @Override
    public void onReward(Map config) {
        adapter.verifyReward();
    }
}
