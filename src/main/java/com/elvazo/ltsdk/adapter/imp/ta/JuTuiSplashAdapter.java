/*
 * Adapts a JuTuiSplashAd to the splash base class, with bidding data stored by the splash
 * callback. It follows the same eCPM and placeholder-price pattern as the other formats, but reads
 * the profit price from adAdapter. A missing splash ad is not treated as destroyed. getDs looks up
 * the slot's entry through AdapterManager and marks dsFlag, which the callback attaches to show
 * and click reports. showAd reports a render failure when the container or the ad is missing.
 */
package com.elvazo.ltsdk.adapter.imp.ta;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.MediaSiteDualSplashSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;
import com.elvazo.ltsdk.ta.core.splash.JuTuiSplashAd;

public final class JuTuiSplashAdapter extends BaseSplashAd {

    public JuTuiSplashAd splashAd;
    public IJuTuiBiddingAdData biddingAdData;
    public LTAdSlot slot;
    /**
     * Empty until getDs runs, then "1"; the callback sends whichever value is current when the ad
     * appears or is clicked.
     */
    public String dsFlag = "";

    @Override
    public final double getEcpm2() {
        return biddingAdData != null ? biddingAdData.getEcpm() : 0;
    }

    @Override
    public final double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final String getBidInfo() {
        return "";
    }

    @Override
    public final void reportBiddingLoss(double price, String info) {
        // do nothing
    }

    @Override
    public final void reportBiddingSuccess(double price, double info) {
        // do nothing
    }

    @Override
    public final void setBidToken(String info) {
        // do nothing
    }

    /**
     * The flag is set before the lookup, so it becomes "1" even when no concat item is found and
     * null is returned. The slot field must be assigned for the lookup to find anything.
     */
    public MediaSiteDualSplashSdk getDs() {
        dsFlag = "1";
        ADNInfo.Bean.MediaSiteBean.ConcatListBean concatItem = AdapterManager.getInstance().findConcatItem(slot);
        if (concatItem != null) {
            return concatItem.getDs();
        }
        return null;
    }

    /**
     * A profit price of -1 counts as unset and falls back to the ad's eCPM; with no bidding data
     * the result is always 0.
     */
    @Override
    public final double getEcpm() {
        if (biddingAdData != null) {
            if (adAdapter != null && adAdapter.getProfitPrice() != -1) {
                return adAdapter.getProfitPrice();
            }
            return biddingAdData.getEcpm();
        }
        return 0.0;
    }

    @Override
    public final boolean isDestroy() {
        // Unlike the interstitial and reward adapters, a null splash ad reads as neither destroyed
        // nor expired; both checks stay false until splashAd is assigned.
        if (splashAd != null) {
            return !splashAd.isValid();
        }
        return false;
    }

    @Override
    public final boolean isExpired() {
        if (splashAd != null) {
            return !splashAd.isValid();
        }
        return false;
    }

    @Override
    public final boolean isReady() {
        if (splashAd != null) {
            return splashAd.isValid();
        }
        return false;
    }

    @Override
    public final void showAd(ViewGroup viewGroup) {
        // Both failure cases use notifyRenderFail with code 0. A present but invalid splash ad is
        // still shown, because validity is not checked here.
        if (viewGroup == null) {
            notifyRenderFail(0, "viewGroup = null!!");
            return;
        }
        if (splashAd != null) {
            splashAd.show(viewGroup);
        } else {
            notifyRenderFail(0, "ad data = null!!");
        }
    }
}
