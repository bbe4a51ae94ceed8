/*
 * Holds a loaded SYSplashAd for the mediation layer; SplashAdLoadListener2 sets splashAd, and
 * readiness, expiry and pricing read it. Pricing returns 0 when no ad is held and otherwise
 * prefers the adAdapter profit price, then the ad's eCPM. getDs marks the adapter as dual splash
 * and looks up the slot's concat entry. SplashAdInteractionListener later sends that mark with
 * show and click reports, and showAd attaches that listener before showing the full splash view.
 * Several bidding values come from RandomUtil, and the bidding reports do nothing.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.view.ViewGroup;

import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.MediaSiteDualSplashSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SplashAdapter extends BaseSplashAd {

    public SYSplashAd splashAd;
    /**
     * Empty until getDs sets it to "1"; nothing in this class resets it.
     */
    public String dualSplashFlag = "";
    /**
     * Slot that getDs uses for the AdapterManager lookup.
     */
    public LTAdSlot slot;

    @Override
    public double getEcpm2() {
        if (null == splashAd) {
            return 0;
        }

        // If the first getEcpm call throws, it is tried once more; a second failure leaves 0.
        int ecpm = 0;
        try {
            ecpm = splashAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = splashAd.getEcpm();
            } catch (Exception ignore) {
            }
        }
        return ecpm;
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public void setBidToken(String token) {

    }

    @Override
    public String getBidInfo() {
        return "";
    }

    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public void reportBiddingSuccess(double ecpm, double secondPrice) {

    }

    @Override
    public void reportBiddingLoss(double winnerEcpm, String lossReason) {

    }

    @Override
    public void destroy() {
        // Clearing the field makes later isReady false and isDestroy and isExpired true, and
        // repeat calls do nothing.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }

    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    public MediaSiteDualSplashSdk getDs() {
        // The flag is set before the lookup, so it stays "1" even when no concat entry is found
        // and null is returned.
        dualSplashFlag = "1";
        ADNInfo.Bean.MediaSiteBean.ConcatListBean bean = AdapterManager.getInstance().findConcatItem(slot);
        return bean != null ? bean.getDs() : null;
    }

    @Override
    public double getEcpm() {
        // A missing ad gives 0 before any profit price is checked.
        if (null == splashAd) {
            return 0;
        }

        // A profit price of -1 means none is set; a value such as 8.0 is returned directly.
        if (adAdapter != null && adAdapter.getProfitPrice() != -1)
            return adAdapter.getProfitPrice();
        try {
            return splashAd.getEcpm();
        } catch (Exception e) {
            try {
                return splashAd.getEcpm();
            } catch (Exception exception) {
                return 0;
            }
        }
    }

    @Override
    public boolean isDestroy() {
        if (splashAd == null) {
            return true;
        }
        return !splashAd.isValid();
    }

    @Override
    public boolean isExpired() {
        if (splashAd == null) {
            return true;
        }
        return !splashAd.isValid();
    }

    @Override
    public boolean isReady() {
        return splashAd != null && splashAd.isValid();
    }

    @Override
    public void showAd(ViewGroup container) {
        // With a null ad or a null container, nothing is shown and no failure is reported.
        if (splashAd != null && container != null) {
            splashAd.setAdInteractionListener(new SplashAdInteractionListener(this));
            splashAd.showFullSplashView(container);
        }
    }

}
