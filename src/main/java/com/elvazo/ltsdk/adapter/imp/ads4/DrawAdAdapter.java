/*
 * Wraps one loaded native draw-feed ad (nativeAd) and its loader (nativeLoader) for the DrawAdBase
 * pipeline. Price queries, readiness checks and rendering all read nativeAd, so once destroy nulls
 * it, isExpired and isDestroy return true and isReady returns false. showAd renders in one of two
 * ways, depending on whether the ad is a template ad. The custom way needs setExpressViewHolder to
 * have been called first. Prices come from the ad's ECPM info in RMB cents unless the inherited
 * adapter supplies a profit price other than -1.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.MaterialReportHelper;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNative;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAd;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;

import java.util.ArrayList;
import java.util.List;

public final class DrawAdAdapter extends DrawAdBase {
    /**
     * Null until assigned after loading and null again after destroy; every state check in this
     * class tests it.
     */
    public LMBNativeAd nativeAd;
    public LMBNative nativeLoader;
    /**
     * Only used for non-template ads; showAd reports a render failure when it is still null for
     * such an ad.
     */
    public DrawAdCustomHolder expressViewHolder;
    /**
     * Passed to material reporting after a custom-rendered show.
     */
    public LTAdSlot slot;

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getEcpm2() {
        return readEcpm();
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public boolean isExpired() {
        // Expiry is the same test as isDestroy: the ad counts as expired exactly when the
        // reference is null.
        return nativeAd == null;
    }

    @Override
    public double getEcpm() {
        // A profit price of -1 from the inherited adapter means none is set, so the price is read
        // from the ad itself; for example, 120 returns 120 and -1 returns readEcpm().
        return adapter != null && adapter.getProfitPrice() != -1 ? adapter.getProfitPrice() : readEcpm();
    }

    @Override
    public void destroy() {
        // Each reference is nulled after release, so a repeated call skips the release and later
        // state checks see the ad as gone.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (nativeLoader != null) {
            nativeLoader.onDestroy();
            nativeLoader = null;
        }
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public boolean isDestroy() {
        return nativeAd == null;
    }

    @Override
    public boolean isReady() {
        // Ready needs both a non-null wrapper and the ad's own ready flag.
        return nativeAd != null && nativeAd.isAdReady();
    }

    @Override
    public boolean isExpress() {
        return nativeAd != null && nativeAd.isTemplateAd();
    }

    /**
     * Walks from nativeAd to its LMBAd and then to the ECPM info, and returns the ECPM in RMB
     * cents; any null link or thrown exception yields 0, so a missing price looks the same as a
     * zero one.
     */
    public double readEcpm() {
        try {
            if (nativeAd != null) {
                LMBAd taAd = nativeAd.getLMBAd();
                if (taAd != null) {
                    LMBAdEcpmInfo ecpmInfo = taAd.getEcpmInfo();
                    if (ecpmInfo != null) {
                        return ecpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        // Built fresh on each call from the current nativeAd, which is null after destroy.
        DrawAdDataSource dataSource = new TakuNativeDataSource(nativeAd);
        return dataSource;
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder expressViewHolder) {
        this.expressViewHolder = expressViewHolder;
    }

    @Override
    public void showAd(ViewGroup container) {

        // All precondition checks run before the listener is set, so a failed check reports a
        // single render failure with code 0 and leaves the ad untouched.
        if (nativeAd == null) {
            notifyRenderFail(0, "native ad data is null");
            return;
        }

        if (container == null) {
            notifyRenderFail(0, "render fail, container = null");
            return;
        }

        if (!nativeAd.isTemplateAd() && expressViewHolder == null) {
            notifyRenderFail(0, "fail us custom native ad");
            return;
        }

        // The listener is installed on every show, before either render branch, so callbacks
        // raised during rendering are passed this adapter.
        nativeAd.setListener(new TakuNativeAdListener(this));

        if (nativeAd.isTemplateAd()) {
            //接口返回 模板视图
            View adView = nativeAd.getMediaView(container.getContext(), new TakuNativeMediaListener());
            // A missing template view makes the method return without reporting a render failure.
            if (adView == null) {
                return;
            }

            //清理上一次使用
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            //设置广告显示区域
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // A view can have only one parent, which is why the reused view is detached just above
            // before it is added here.
            container.addView(adView, params);
            //将TA广告和mediaView绑定到渲染容器
            nativeAd.onResume();
            // The template branch registers the whole container with no click views and no close
            // view, and it returns before material reporting, which only the custom branch
            // reaches.
            nativeAd.registerAdView(container, null, null, null, null);
            return;
        } else {
            //接口返回 渲染视图
            ViewGroup adContainer = nativeAd.getCustomAdContainer();
            // The ad's own custom container goes into the caller's container, and the holder's
            // root view is then moved into that custom container.
            container.addView(adContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The holder's root view is the only click view; the detach below does not change the
            // reference stored here.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(expressViewHolder.getRootView());
            if (expressViewHolder.getRootView() != null && expressViewHolder.getRootView().getParent() != null) {   //清理上一次使用
                ((ViewGroup) expressViewHolder.getRootView().getParent()).removeView(expressViewHolder.getRootView());
            }
            adContainer.addView(expressViewHolder.getRootView());
            //将TA广告和mediaView绑定到渲染容器
            nativeAd.registerAdView(container, clickViews, null, null, expressViewHolder.getCloseView());
            // Registration with the close view happens before the holder is shown and before the
            // close click handler is bound.
            expressViewHolder.showAd();
            bindCloseView(expressViewHolder.getCloseView());
        }
        MaterialReportHelper.reportMaterial(slot, this);
    }

    /**
     * A null close view is skipped; otherwise, clicks route to the inherited onCloseClicked.
     */
    public void bindCloseView(View closeView) {
        if (closeView != null) {
            closeView.setOnClickListener(this::onCloseClicked);
        }
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public String getBidToken() {
        // Bidding is not client-side, as isClientBidding returns false, so no token is kept and an
        // empty string is returned.
        return "";
    }

    @Override
    public void reportBiddingLoss(double winPrice, String lossReason) {

    }

    @Override
    public void reportBiddingSuccess(double bidPrice, double secondPrice) {

    }

}
