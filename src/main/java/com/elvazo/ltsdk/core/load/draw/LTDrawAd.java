package com.elvazo.ltsdk.core.load.draw;

import android.view.ViewGroup;

import com.elvazo.sdk.adapter.base.PriceAd;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;

/**
 * Draw广告对象
 */
public interface LTDrawAd extends PriceAd {

    /**
     * Receives the ad's event callbacks.
     */
    void setLTAdEventListener(LTAdDrawNativeEventListener ltAdEventListener);

    /**
     * Gives the ad's data source, for callers that lay out the ad themselves.
     */
    DrawAdDataSource getDrawAdDataSource();

    /**
     * Tells whether the ad is the express kind; setExpressViewHolder takes the custom holder used
     * for it.
     */
    boolean isExpress();

    void setExpressViewHolder(DrawAdCustomHolder drawAdCustomHolder);

    /**
     * Shows the ad inside the given container.
     */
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
