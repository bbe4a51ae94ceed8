/*
 * Forwards one reward video load outcome to a RewardVideoLoader, tagged with the slot held since
 * construction: onLoaded calls onAdLoaded(slot, rewardVideoAd), and onFail passes code and message
 * unchanged to onAdLoadFailed.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class RewardVideoRelay implements RewardVideoListener {
    public final RewardVideoLoader adapter;
    public final LTAdSlot slot;


    public RewardVideoRelay(RewardVideoLoader adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(RewardVideoAdBase rewardVideoAd) {
        adapter.onAdLoaded(slot, rewardVideoAd);
    }

    @Override
    public final void onFail(int errCode, String errMsg) {
        adapter.onAdLoadFailed(slot,errCode,errMsg);
    }
}
