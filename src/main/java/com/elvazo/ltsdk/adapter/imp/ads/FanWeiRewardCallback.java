/*
 * Forwards a rewarded-video load result from the FanWei path to the RewardVideoLoader, tagged with
 * the slot the load was made for.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class FanWeiRewardCallback implements RewardVideoListener {
    public final RewardVideoLoader loader;
    public final LTAdSlot slot;

    public FanWeiRewardCallback(RewardVideoLoader rewardVideoLoader, LTAdSlot lTAdSlot) {
        this.loader = rewardVideoLoader;
        this.slot = lTAdSlot;
    }

    @Override
    public final void onLoaded(RewardVideoAdBase rewardVideoAdBase) {
        // Success and failure both go back with the same stored slot; the loader and slot cannot
        // change after construction.
        this.loader.onAdLoaded(this.slot, rewardVideoAdBase);
    }

    @Override
    public final void onFail(int i, String str) {
        this.loader.onAdLoadFailed(this.slot, i, str);
    }
}
