/*
 * Wraps an art core splash ad for the splash base class. SplashLoadForwarder fills splashAd when a
 * load succeeds, and SplashInteractionForwarder later reports show, click, skip and close through
 * this object. Ready, expired and destroyed states all derive from splashAd's isAdValid, showAd
 * draws into the given container, and the price getters read the ad's data price. getDs sets
 * sourceFlag before looking up a dual splash config, and that flag then travels with show and
 * click reports.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.art.core.ad.splash.ISplashAd;
import com.elvazo.ltsdk.core.bean.response.MediaSiteDualSplashSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SplashAdapter extends BaseSplashAd {

    public LTAdSlot adSlot;
    public Context context;

    public ISplashAd splashAd;
    /**
     * Empty until getDs runs, after which it is "1"; show and click reports carry whatever value
     * it holds when they fire.
     */
    public String sourceFlag = "";

    @Override
    public double getBidFloor() {
        return 0;
    }

    @Override
    public double getMultiplier() {
        return 0;
    }

    @Override
    public void destroy() {

    }

    /**
     * Sets sourceFlag before the lookup, so the flag changes even when no matching item is found
     * and null is returned.
     */
    public MediaSiteDualSplashSdk getDs() {
        sourceFlag = "1";
        var item = AdapterManager.getInstance().findConcatItem(adSlot);
        if (item != null) {
            return item.getDs();
        }
        return null;
    }

    @Override
    public double getEcpm() {
        if (splashAd == null) {
            return 0;
        }
        // A profit price other than -1 on the inherited adAdapter replaces the ad's own price, and
        // -1 means no override.
        if (null != adAdapter && adAdapter.getProfitPrice() != -1) {
            return adAdapter.getProfitPrice();
        }
        try {
            return splashAd.getData().getPrice();
        } catch (Exception e) {

        }

        // read the price once more before falling back to 0
        try {
            return splashAd.getData().getPrice();
        } catch (Exception e) {

        }

        return 0;
    }

    @Override
    public double getProfitRate() {
        return 0;
    }

    @Override
    public boolean isDestroy() {
        return !(splashAd != null && splashAd.isAdValid());
    }

    @Override
    public boolean isExpired() {
        return !(splashAd != null && splashAd.isAdValid());
    }

    @Override
    public boolean isReady() {
        return (splashAd != null) && splashAd.isAdValid();
    }

    @Override
    public void showAd(ViewGroup container) {
        // A null container or a missing or invalid ad leads to notifyRenderFail with code 0 and a
        // fixed message, and the ad is not shown.
        if (splashAd == null || !splashAd.isAdValid() || container == null) {
            notifyRenderFail(0, "广告对象为空，渲染失败");
            return;
        }
        splashAd.showAd(container);
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public String getBidInfo() {
        return "";
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public void reportBiddingSuccess(double price, double s2) {

    }

    @Override
    public void reportBiddingLoss(double s1, String adn) {

    }

    @Override
    public double getPrice2() {
        return 0;
    }

    @Override
    public double getEcpm2() {
        // Reads only the ad's own price and skips the profit price override that getEcpm applies.
        if (splashAd == null) {
            return 0;
        }
        try {
            return splashAd.getData().getPrice();
        } catch (Exception e) {

        }

        // read the price once more before falling back to 0
        try {
            return splashAd.getData().getPrice();
        } catch (Exception e) {

        }

        return 0;
    }
}
