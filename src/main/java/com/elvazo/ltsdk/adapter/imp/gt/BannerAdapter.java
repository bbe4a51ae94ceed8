/*
 * Wraps the BannerAd in the public bannerAd field for BannerAdBase. Readiness, expiry and
 * destroyed state all follow from that field being non-null and reporting ready. destroy releases
 * the ad and nulls the field, so isReady returns false afterwards. BannerListener reports load and
 * show events back here, and showAd places the ad's view in a container supplied by the caller.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.elvazo.ltsdk.adapter.base.banner.BannerAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.gt.api.BannerAd;

public final class BannerAdapter extends BannerAdBase {
    public BannerAd bannerAd;

    public BannerAdapter() {
    }

    @Override
    public final void destroy() {
        if (this.bannerAd != null) {
            this.bannerAd.destroyAd();
            this.bannerAd = null;
        }
    }

    @Override
    public final double getBidFloor() {
        // Derived from RandomUtil.nextRandom rather than from the ad; getMultiplier, getPrice2 and
        // getProfitRate work the same way.
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getEcpm() {
        // A profit price other than -1.0, the no-override marker, wins, so 2.5 is returned as is.
        // At -1.0 the ad's bid price is read instead, and any exception gives 0.0.
        if (this.bannerAd == null) {
            return 0.0;
        } else if (this.adapter != null && this.adapter.getProfitPrice() != -1.0) {
            return this.adapter.getProfitPrice();
        } else {
            try {
                return this.bannerAd.getBidPrice();
            } catch (Exception e) {
                return 0.0;
            }
        }
    }

    @Override
    public final double getEcpm2() {
        if (this.bannerAd == null) {
            return 0.0;
        } else {
            // Skips the profit price; if getBidPrice throws, it is called once more before falling
            // back to 0.0.
            try {
                return this.bannerAd.getBidPrice();
            } catch (Exception ignored) {
                try {
                    return this.bannerAd.getBidPrice();
                } catch (Exception exception) {
                    return 0.0;
                }
            }
        }
    }

    @Override
    public final double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final boolean isDestroy() {
        return this.bannerAd == null || !this.bannerAd.isReady();
    }

    @Override
    public final boolean isExpired() {
        return this.bannerAd == null || !this.bannerAd.isReady();
    }

    @Override
    public final boolean isReady() {
        return this.bannerAd != null && this.bannerAd.isReady();
    }


    @Override
    public final void showAd(ViewGroup adContainerView) {
        // A null container, a missing ad or an ad that is not ready is reported as a render
        // failure with code 0.
        if (adContainerView != null && bannerAd != null && bannerAd.isReady()) {
            View bannerView = this.bannerAd.getBannerView();
            if (bannerView != null) {
                // 先清除可能存在的旧视图
                ViewParent parent = bannerView.getParent();
                // A View that still has a parent cannot be added to another, so it is detached
                // first; showing twice moves the view instead of throwing.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(bannerView);
                }

                // 将视图添加到容器
                adContainerView.addView(bannerView);
            } else {
                this.notifyRenderFail(0, "banner view is null");
            }
        } else {
            this.notifyRenderFail(0, "渲染失败");
        }
    }

    @Override
    public final String getBidToken() {
        return "";
    }

    @Override
    public final void reportBiddingLoss(double lossPrice, String lossReason) {
    }

    @Override
    public final void reportBiddingSuccess(double winPrice, double secondPrice) {
    }

    @Override
    public final void setBidToken(String bidToken) {

    }
}
