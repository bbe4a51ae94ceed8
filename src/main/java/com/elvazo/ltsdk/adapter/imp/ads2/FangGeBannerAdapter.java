/*
 * Wraps one SYBannerAd for the BannerAdBase contract: BannerLoadListener stores the loaded ad in
 * bannerAd, the readiness and eCPM getters read it, showAd renders it into a container, and
 * destroy releases it. Client bidding is off, so the bid token and the bidding reports do nothing.
 * The price, profit-rate, floor and multiplier getters each return a fresh random value from
 * RandomUtil. A null bannerAd means nothing is loaded or the ad was destroyed, and the ad-reading
 * methods check for it first.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.elvazo.ltadsdk.api.ad.SYBannerAd;
import com.elvazo.ltsdk.adapter.base.banner.BannerAdBase;

public final class FangGeBannerAdapter extends BannerAdBase {

    public SYBannerAd bannerAd;

    @Override
    public final double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getProfitRate() {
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
    public final double getEcpm2() {
        // Returns the SDK's raw eCPM, or 0 when no ad is held. If the read throws it is tried once
        // more, and 0 is returned if that also throws.
        if (bannerAd == null) {
            return 0;
        }
        try {
            return bannerAd.getEcpm();
        } catch (Exception e) {
            try {
                return this.bannerAd.getEcpm();
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    @Override
    public final void setBidToken(String token) {
    }

    @Override
    public final String getBidToken() {
        return "";
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final void reportBiddingSuccess(double winPrice, double secondPrice) {
    }

    @Override
    public final void reportBiddingLoss(double winPrice, String lossReason) {
    }

    @Override
    public final boolean isReady() {
        // True only for a held, valid ad; isExpired and isDestroy below are its exact negation.
        return bannerAd != null && bannerAd.isValid();
    }

    @Override
    public final boolean isExpired() {
        return bannerAd == null || !bannerAd.isValid();
    }

    @Override
    public final boolean isDestroy() {
        return bannerAd == null || !bannerAd.isValid();
    }

    @Override
    public final double getEcpm() {
        if (bannerAd == null) {
            return 0;
        }
        // Prefers the profit price from the inherited adapter when one exists and is not -1,
        // otherwise the SDK eCPM. Example: a profit price of 12.5 returns 12.5; a profit price of
        // -1 with an SDK eCPM of 8 returns 8.
        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        } else {
            try {
                return bannerAd.getEcpm();
            } catch (Exception ignore) {
                return 0;
            }
        }
    }

    @Override
    public final void showAd(ViewGroup container) {
        // A missing container or an absent or invalid ad is reported as a render failure with code
        // 0, and nothing is added to the container.
        if (container == null || bannerAd == null || !bannerAd.isValid()) {
            notifyRenderFail(0, "渲染失败");
            return;
        }
        // The listener is attached before rendering so it is in place by the time the view can be
        // shown.
        bannerAd.setAdInteractionListener(new BannerInteractionListener(this));
        View adView = bannerAd.render(container.getContext());
        if (adView != null) {
            // 检查adView是否已经有父ViewGroup
            ViewParent adListParent = adView.getParent();
            // A view still attached elsewhere, for example after an earlier showAd, must be
            // detached first, since Android throws IllegalStateException when adding a view that
            // already has a parent.
            if (adListParent instanceof ViewGroup) {
                // 如果有父布局，则从父布局中移除
                ((ViewGroup) adListParent).removeView(adView);
            }
            // 现在可以安全地将adView添加到container了
            container.addView(adView);
        } else {
            notifyRenderFail(0, "banner view is null");
        }
    }

    @Override
    public final void destroy() {
        // Clearing the field after destroy makes isReady false and turns a second destroy call
        // into a no-op.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
    }
}
