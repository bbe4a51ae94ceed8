/*
 * Wraps a loaded interaction ad as an interstitial for the InterstitialAdBase flow.
 * InteractionLoadListener fills interactionAd, and readiness, expiry and destroyed state all
 * follow that ad's isReady. showAd attaches an InteractionAdListener and asks the SDK to show the
 * ad over the given activity. The bidding hooks and setBidToken do nothing. The ecpm is read from
 * the ad as a long widened to a double, and is 0.0 when no ad is set.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgInteractionAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class InterstitialAd2 extends InterstitialAdBase {
    public Context context;
    public LTAdSlot slot;
    /**
     * Null until a non-null ad is loaded; each method here that uses it checks for null first.
     */
    public PtgInteractionAd interactionAd;

    @Override
    public double getEcpm2() {
        // Always returns the SDK's own ecpm, without the profit price override that getEcpm
        // applies.
        try {
            if (this.interactionAd == null) {
                return 0.0;
            }
            long l = this.interactionAd.getEcpm();
            return l;
        } catch (Exception ex) {
            // retry once before giving up
            try {
                long l = this.interactionAd.getEcpm();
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
        if (this.interactionAd == null) {
            return;
        }
        this.interactionAd.destroy();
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
        // With no ad this returns 0.0 even if a profit price is set, because this check runs
        // first.
        if (this.interactionAd == null) {
            return 0.0;
        }
        // a price set on the reporter takes precedence over the SDK's ecpm
        if (this.adapter != null && this.adapter.getProfitPrice() != -1.0) {
            return this.adapter.getProfitPrice();
        }
        long l;
        try {
            l = this.interactionAd.getEcpm();
        } catch (Exception ex) {
            // If both reads fail, the result is 0.0 rather than an exception.
            try {
                l = this.interactionAd.getEcpm();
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
        // isDestroy, isExpired and the negation of isReady always agree, because all three depend
        // only on whether an ad exists and reports itself ready.
        if (this.interactionAd != null && this.interactionAd.isReady()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isExpired() {
        if (this.interactionAd == null || !this.interactionAd.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isReady() {
        if (this.interactionAd == null || !this.interactionAd.isReady()) {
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
    public void showAd(Activity activity) {
        // A missing ad or one that is not ready gives notifyRenderFail with code 0 and a fixed
        // message; the activity itself is not checked here.
        if (this.interactionAd == null || !this.interactionAd.isReady()) {
            this.notifyRenderFail(0, "\u6e32\u67d3\u5931\u8d25");
            return;
        }
        // A new listener is set on every show, before showInteractionAd, so events from this
        // display reach this wrapper.
        this.interactionAd.setAdInteractionListener(new InteractionAdListener(this));
        this.interactionAd.showInteractionAd(activity);
    }
}
