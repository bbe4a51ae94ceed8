/*
 * Reward video ad given to load listeners: it takes an event listener, is shown with an Activity,
 * and restates the PriceAd pricing getters.
 */
package com.elvazo.ltsdk.core.load.rewardvideo;

import android.app.Activity;

import com.elvazo.sdk.adapter.base.PriceAd;

/**
 * 激励视频广告对象
 */
public interface LTRewardVideoAd extends PriceAd {
    void setLTAdEventListener(LTAdRewardVideoEventListener ltAdEventListener);

    void showAd(Activity activity);
    @Override
    double getEcpm2();

    @Override
    double getPrice2();

    @Override
    double getBidFloor();

    @Override
    double getMultiplier();

    @Override
    double getProfitRate();
}
