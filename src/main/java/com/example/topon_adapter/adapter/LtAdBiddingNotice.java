/*
 * Bid notice handed to the mediation framework with a successful bid. It carries the loaded ad
 * object and a custom data map, reports prices in RMB cents to match the currency the adapters bid
 * in, and does nothing on win, loss or display notifications.
 */
package com.example.topon_adapter.adapter;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;

import java.util.Map;

public class LtAdBiddingNotice implements ATBiddingNotice {
    /**
     * Holds whichever LT ad was bid, banner or interstitial, and getNativeAd returns it as is.
     */
    public final Object nativeAd;
    public Map customData;

    public LtAdBiddingNotice(Object nativeAd){
        this.nativeAd = nativeAd;
    }
    @Override
    public void notifyBidLoss(String biddingNurl, double expectCpmRate, Map<String, Object> customData) {

    }

    @Override
    public void notifyBidWin(double secondCpmRate, double totalCpmRate, Map<String, Object> customData) {

    }

    @Override
    public void notifyBidDisplay(boolean hasWin, double totalCpmRate) {

    }

    @Override
    public Object getNativeAd() {
        return nativeAd;
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    @Override
    public Map<String, Object> getCustomData() {
        return customData;
    }

    @Override
    public void setCustomData(Map<String, Object> customData) {
        this.customData = customData;
    }
}
