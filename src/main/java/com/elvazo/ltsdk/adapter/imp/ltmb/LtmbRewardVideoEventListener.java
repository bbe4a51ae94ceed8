/*
 * Relays rewarded-video player events to LtmbRewardVideoAdapter, one adapter call per event, and
 * keeps no state of its own apart from the adapter reference.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;

import java.util.Map;

public final class LtmbRewardVideoEventListener implements LTAdRewardVideoEventListener {

    public final LtmbRewardVideoAdapter adapter;

    public LtmbRewardVideoEventListener(LtmbRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.notifyShow();
    }

    @Override
    public void onAdRenderFail(int code, String msg) {
        adapter.notifyRenderFail(code, msg);
    }

    @Override
    public void onAdClicked() {
        // Clicks go to reportAdClick, while show, render failure, close and skip go to notify
        // methods.
        adapter.reportAdClick();
    }

    @Override
    public void onClosed() {
        adapter.notifyClosed();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, Map map) {
        // The map is ignored; only a callback with rewardVerify set leads to verifyReward.
        if (rewardVerify) {
            adapter.verifyReward();
        }
    }

    @Override
    public void onSkip() {
        // Skips reach the adapter separately from close, so a skip followed by a close produces
        // two callbacks.
        adapter.notifySkip();
    }
}
