/*
 * Passes a rewarded-video load result from the Sigmob path back to RewardVideoLoader together with
 * the slot that started the load.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SigmobRewardCallback implements RewardVideoListener {
    public final RewardVideoLoader loader;
    public final LTAdSlot slot;

    public SigmobRewardCallback(RewardVideoLoader loader, LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(RewardVideoAdBase ad) {
        // The loaded ad or the failure code and message go to the loader with the slot fixed at
        // construction.
        this.loader.onAdLoaded(this.slot, ad);
    }

    @Override
    public final void onFail(int i, String str) {
        this.loader.onAdLoadFailed(this.slot, i, str);
    }
}
