package com.elvazo.ltsdk.core.load.splash;

import android.view.ViewGroup;

import com.elvazo.sdk.adapter.base.PriceAd;

/**
 * Splash ad object interface This interface is used to display the splash ad and listen to the callback of the Ad effect display.
 * Instances can be obtained from the LTAdSplashLoadListener callback
 *
 * @see LTAdSplashLoadListener
 */
public interface LTSplashAd extends PriceAd {

    /**
     * eCPM of the ad
     */
    @Override
    double getEcpm2();

    /**
     * Price of the ad
     */
    @Override
    double getPrice2();

    /**
     * Bidding minimum revenue
     */
    @Override
    double getBidFloor();

    /**
     * Price multiplier
     */
    @Override
    double getMultiplier();

    /**
     * Gross profit margin of advertisement
     */
    @Override
    double getProfitRate();

    /**
     * Set a listener callback for ad events
     * @param ltAdEventListener Listens to the ad events, such as exposure and click
     * @see LTAdSplashEventListener
     */
    void setLTAdEventListener(LTAdSplashEventListener ltAdEventListener);

    /**
     * Show splash ad
     * @param adContainer The container in which the splash ad is to be added (that is, the view of the parent container)
     * @see ViewGroup
     */
    void showAd(ViewGroup adContainer);
}
