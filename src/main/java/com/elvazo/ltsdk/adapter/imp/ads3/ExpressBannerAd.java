/*
 * Wraps a loaded native express ad as a banner for the BannerAdBase flow. ExpressLoadListener sets
 * nativeAd when a load succeeds. Readiness, expiry and destroyed state are all derived from that
 * ad's isReady. showAd puts the ad's express view into the caller's container and renders it, with
 * an ExpressInteractionListener forwarding events back here. The bidding report hooks and
 * setBidToken do nothing. Both ecpm getters widen the ad's long ecpm to a double and return 0.0
 * when no ad is set.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.elvazo.ltsdk.adapter.base.banner.BannerAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgNativeExpressAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class ExpressBannerAd extends BannerAdBase {
    public Context context;
    public LTAdSlot slot;
    /**
     * Null until a non-null ad is loaded; every method here that touches it checks for null first.
     */
    public PtgNativeExpressAd nativeAd;

    @Override
    public double getEcpm2() {
        // Unlike getEcpm, this ignores any profit price and always reads the SDK's ecpm. For
        // example, an ecpm of 120 returns 120.0.
        try {
            if (this.nativeAd == null) {
                return 0.0;
            }
            long l = this.nativeAd.getEcpm();
            return l;
        } catch (Exception ex) {
            // retry once before giving up
            try {
                long l = this.nativeAd.getEcpm();
                return l;
            } catch (Exception ignored) {
            }
            return 0.0;
        }
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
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
    public void destroy() {
        if (this.nativeAd == null) {
            return;
        }
        this.nativeAd.destroy();
    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getEcpm() {
        // With no ad set this returns 0.0 even when a profit price exists, because this check runs
        // before the profit price is looked at.
        if (this.nativeAd == null) {
            return 0.0;
        }
        // a price set on the reporter takes precedence over the SDK's ecpm
        if (this.adapter != null && this.adapter.getProfitPrice() != -1.0) {
            return this.adapter.getProfitPrice();
        }
        long l;
        try {
            l = this.nativeAd.getEcpm();
        } catch (Exception ex) {
            // If the second read also throws, 0.0 is returned and the exception is dropped.
            try {
                l = this.nativeAd.getEcpm();
            } catch (Exception ignored) {
                return 0.0;
            }
        }
        return l;
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public boolean isDestroy() {
        // isDestroy and isExpired give the same answer, and isReady gives its negation; all three
        // depend only on whether an ad exists and reports itself ready.
        if (this.nativeAd != null && this.nativeAd.isReady()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isExpired() {
        if (this.nativeAd == null || !this.nativeAd.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isReady() {
        if (this.nativeAd == null || !this.nativeAd.isReady()) {
            return false;
        }
        return true;
    }

    @Override
    public void reportBiddingLoss(double d, String string) {
    }

    @Override
    public void reportBiddingSuccess(double d, double d2) {
    }

    @Override
    public void setBidToken(String string) {
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // A null container, a missing ad, or an ad that is not ready ends in notifyRenderFail with
        // code 0 and a fixed message, and nothing is added to the container.
        if (viewGroup == null || this.nativeAd == null || !this.nativeAd.isReady()) {
            this.notifyRenderFail(0, "\u6e32\u67d3\u5931\u8d25");
            return;
        }
        // Attached before the view is shown and rendered, so render failures and show, click and
        // dismiss events are forwarded to this banner.
        this.nativeAd.setExpressInteractionListener(new ExpressInteractionListener(this));
        View view = this.nativeAd.getExpressAdView();
        ViewParent viewParent = view.getParent();
        // An Android view can have only one parent, so the view is first removed from any earlier
        // container. Without this, addView would throw when the same ad is shown a second time.
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup2 = (ViewGroup) viewParent;
            viewGroup2.removeView(view);
        }
        viewGroup.addView(view);
        // Rendering starts only after the view is already in the container.
        this.nativeAd.render();
    }
}
