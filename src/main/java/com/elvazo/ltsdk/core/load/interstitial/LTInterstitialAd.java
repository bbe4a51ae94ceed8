/*
 * Interstitial ad given to load listeners: it takes an event listener, is shown with an Activity,
 * and restates the PriceAd pricing getters.
 */
package com.elvazo.ltsdk.core.load.interstitial;

import android.app.Activity;

import com.elvazo.sdk.adapter.base.PriceAd;

/**
 * 插屏广告对象
 */
public interface LTInterstitialAd extends PriceAd {
    void setLTAdEventListener(LTAdInterstitialEventListener ltAdEventListener);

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
