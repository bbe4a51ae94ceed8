/*
 * Banner ad given to load listeners: it takes an event listener, shows itself inside a caller's
 * ViewGroup and restates the PriceAd pricing getters.
 */
package com.elvazo.ltsdk.core.load.banner;

import android.view.ViewGroup;

import com.elvazo.sdk.adapter.base.PriceAd;

/**
 * banner 广告对象
 */
public interface LTBannerAd extends PriceAd {
    void setLTAdEventListener(LTAdBannerEventListener ltAdEventListener);

    void showAd(ViewGroup contain);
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
