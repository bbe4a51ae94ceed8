/*
 * Adapts a NativeUnifiedAd, and the first NativeAdData it loads, to DrawAdBase. unifiedAd drives
 * readiness, expiry, destroyed state and bid prices, while adData decides how the ad is shown. An
 * ad with a feed view is express and is added to the group directly. An ad without one is bound to
 * a DrawAdCustomHolder from the caller and described through a lazily created
 * DrawAdDataSourceImpl. NativeLoadListener fills adData, and one of the two event listeners
 * reports clicks, exposure and closing.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.MaterialReportHelper;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.gt.api.NativeAdData;
import com.elvazo.ltsdk.gt.api.NativeUnifiedAd;

import java.util.ArrayList;

public final class NativeDrawAdapter extends DrawAdBase {
    public LTAdSlot adSlot;
    public DrawAdDataSourceImpl dataSource;
    /**
     * Set by NativeLoadListener to the first loaded item and null until then; while null,
     * getDrawAdDataSource returns null and showAd reports a render failure.
     */
    public NativeAdData adData;
    public NativeUnifiedAd unifiedAd;
    /**
     * Supplied through setExpressViewHolder and used only for ads without a feed view.
     */
    public DrawAdCustomHolder holder;

    public NativeDrawAdapter() {
    }

    @Override
    public final void destroy() {
        if (this.unifiedAd != null) {
            this.unifiedAd.destroyAd();
        }
    }

    @Override
    public final double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getEcpm() {
        // A profit price other than the -1.0 marker, say 0.8, is returned without reading the bid
        // price; otherwise the bid price is read with one retry on exception.
        if (this.unifiedAd == null) {
            return 0.0;
        } else if (this.adapter != null && this.adapter.getProfitPrice() != -1.0) {
            return this.adapter.getProfitPrice();
        } else {
            try {
                return this.unifiedAd.getBidPrice();
            } catch (Exception ignored) {
                try {
                    return this.unifiedAd.getBidPrice();
                } catch (Exception exception) {
                    return 0.0;
                }
            }
        }
    }

    @Override
    public final double getEcpm2() {
        if (this.adData == null) {
            return 0.0;
        } else {
            try {
                return this.unifiedAd.getBidPrice();
            } catch (Exception ignored) {
                try {
                    return this.unifiedAd.getBidPrice();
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
    public final DrawAdDataSource getDrawAdDataSource() {
        // Returns null both when nothing is loaded and for express ads, which render their own
        // feed view. Otherwise the same DrawAdDataSourceImpl is reused across calls.
        if (this.adData == null) {
            return null;
        } else if (this.adData.getFeedView() != null) {
            return null;
        } else {
            if (dataSource == null) {
                this.dataSource = new DrawAdDataSourceImpl(this);
            }
            return dataSource;
        }
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final boolean isDestroy() {
        return this.unifiedAd == null || !this.unifiedAd.isReady();
    }

    @Override
    public final boolean isExpired() {
        return this.unifiedAd == null || !this.unifiedAd.isReady();
    }

    @Override
    public final boolean isExpress() {
        return this.adData != null && this.adData.getFeedView() != null;
    }

    @Override
    public final boolean isReady() {
        return this.unifiedAd != null && this.unifiedAd.isReady();
    }

    @Override
    public final void setExpressViewHolder(DrawAdCustomHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void showAd(ViewGroup group) {
        if (this.adData == null) {
            this.notifyRenderFail(0, "广告渲染失败");
        } else if (this.isExpress()) {
            View feedView = this.adData.getFeedView();
            this.adData.setNativeAdEventListener(new NativeFeedEventListener(this));
            group.addView(feedView);
        } else if (this.holder == null) {
            this.notifyRenderFail(0, "渲染失败，没有提供广告视图");
        } else {
            // The holder's root view is registered both as the bound container and as the only
            // clickable view.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(this.holder.getRootView());
            this.adData.bindViewForInteraction(this.holder.getRootView(), clickableViews, new NativeBindEventListener(this));
            // Material is reported only on this self-rendered path, after binding and showing;
            // express ads skip it.
            this.holder.showAd();
            MaterialReportHelper.reportMaterial(adSlot, this);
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
