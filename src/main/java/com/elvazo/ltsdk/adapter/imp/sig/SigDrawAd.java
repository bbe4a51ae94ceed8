/*
 * Wraps a Sigmob native unified ad as a self-rendered draw ad. SigNativeLoadListener stores the
 * first loaded WindNativeAdData in adData, while unifiedAd supplies the ecpm and is destroyed on
 * teardown. A holder must be set through setExpressViewHolder, and data must be loaded, before
 * showAd runs. Otherwise showAd reports a render failure. On success, showAd binds the holder's
 * root view to the ad data with a SigNativeEventListener that forwards exposure and click events
 * back here.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.MaterialReportHelper;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.ArrayList;
import java.util.List;

public final class SigDrawAd extends DrawAdBase {
    public WindNativeUnifiedAd unifiedAd;
    public DrawAdCustomHolder expressHolder;
    public WindNativeAdData adData;
    public LTAdSlot slot;
    public ViewGroup container;

    public SigDrawAd() {
    }

    /**
     * Parses the ecpm string reported by unifiedAd. A null or unparsable value gives 0, so "12.5"
     * yields 12.5 and "abc" yields 0. The result is also 0 when unifiedAd is unset, even if adData
     * has loaded.
     */
    @Override
    public double getEcpm2() {
        if (unifiedAd != null) {
            if (unifiedAd.getEcpm() == null) {
                return 0;
            }
            try {
                return Double.parseDouble(unifiedAd.getEcpm());
            } catch (Exception ignore) {
            }
        }
        return 0;
    }

    @Override
    public void reportBiddingLoss(double v, String s) {
    }

    @Override
    public void reportBiddingSuccess(double v, double v1) {
    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void setBidToken(String s) {
    }

    @Override
    public boolean isClientBidding() {
        return false;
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
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }

    @Override
    public boolean isExpress() {
        return false;
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    /**
     * Builds a new wrapper on each call. adData may still be null here, and the data source falls
     * back to empty values in that case.
     */
    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        return new SigDrawAdDataSource(adData);
    }

    @Override
    public double getEcpm() {
        // The adapter's profit price wins whenever it is not -1. Only then does this fall through
        // to parsing unifiedAd's ecpm string the same way getEcpm2 does.
        if (unifiedAd != null) {
            if (adapter != null && adapter.getProfitPrice() != -1) {
                return adapter.getProfitPrice();
            }

            if (unifiedAd.getEcpm() == null) {
                return 0;
            }
            try {
                return Double.parseDouble(unifiedAd.getEcpm());
            } catch (Exception ignore) {
            }
        }
        return 0;
    }

    @Override
    public boolean isDestroy() {
        return false;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    /**
     * Readiness depends only on the loaded ad data, not on unifiedAd.
     */
    @Override
    public boolean isReady() {
        return adData != null;
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder drawAdCustomHolder) {
        this.expressHolder = drawAdCustomHolder;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // The container is recorded before validation, so it is kept even when rendering then
        // fails.
        this.container = viewGroup;
        // The checks run in order: data, holder, then container. Each one reports code 0 and
        // returns before anything is bound or attached.
        if (adData == null) {
            notifyRenderFail(0, "自渲染广告数据为空");
            return;
        }
        if (expressHolder == null) {
            notifyRenderFail(0, "渲染失败，自渲染布局异常");
            return;
        }
        if (viewGroup == null) {
            notifyRenderFail(0, "渲染失败，广告容器 = null");
            return;
        }
        // The root view serves as both the clickable view and the creative view.
        List<View> clickView = new ArrayList<>();
        clickView.add(expressHolder.getRootView());
        List<View> creativeView = new ArrayList<>();
        creativeView.add(expressHolder.getRootView());
        adData.bindViewForInteraction(
                expressHolder.getRootView(),
                clickView,
                creativeView,
                expressHolder.getCloseView(),
                new SigNativeEventListener(this));
        // The close view is passed to the SDK binding and also gets its own click listener routed
        // to onCloseClicked.
        if (expressHolder.getCloseView() != null) expressHolder.getCloseView().setOnClickListener(this::onCloseClicked);
        // Android rejects addView for a view that still has a parent, so a root view reused from
        // an earlier container is detached first.
        if (expressHolder.getRootView() != null && expressHolder.getRootView().getParent() != null) {
            ((ViewGroup) expressHolder.getRootView().getParent()).removeView(expressHolder.getRootView());
        }
        viewGroup.addView(expressHolder.getRootView());
        expressHolder.showAd();
        // The material report is sent only after the view is attached and the holder has been
        // shown.
        MaterialReportHelper.reportMaterial(slot, this);
    }
}
