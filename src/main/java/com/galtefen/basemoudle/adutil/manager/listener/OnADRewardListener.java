/*
 * Passed through RewardManager to each network's reward util; onAdReward is its single callback.
 */
package com.galtefen.basemoudle.adutil.manager.listener;

public interface OnADRewardListener {
    void onAdReward();
}
