/*
 * Wraps one loaded native express ad for the draw placement behind the DrawAdBase contract. A load
 * step stores the ad in nativeExpressAd, and from then on price, readiness and expiry all read
 * from that object. A null ad makes each of them report zero or not ready. showAd takes one of two
 * paths: an express ad puts the network's own view into the container and renders it. A
 * self-rendered ad is bound to the views of the holder passed to setExpressViewHolder, which must
 * be called before showing.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgNativeExpressAd;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;

import java.util.ArrayList;

final public class DrawAdAdapter extends DrawAdBase {

    public PtgNativeExpressAd nativeExpressAd;

    public Context context;
    public LTAdSlot adSlot;

    /**
     * Reads the network eCPM with one retry: if the first getEcpm call throws, it is called once
     * more, and a second exception yields 0. The long result widens to double, so an eCPM of 350
     * returns 350.0.
     */
    @Override
    public double getEcpm2() {
        if (nativeExpressAd == null) {
            return 0f;
        }
        long ecpm;
        try {
            ecpm = nativeExpressAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = nativeExpressAd.getEcpm();
            } catch (Exception e2) {
                return 0f;
            }
        }
        return ecpm;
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
    public void setBidToken(String token) {

    }

    @Override
    public void destroy() {
        if(nativeExpressAd != null){
            nativeExpressAd.destroy();
        }
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    public DrawDataSource dataSource;

    /**
     * Created lazily on the first call and reused afterwards, so each adapter hands out a single
     * DrawDataSource bound to itself.
     */
    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        if (dataSource == null) {
            dataSource = new DrawDataSource(this);
        }
        return dataSource;
    }

    @Override
    public double getEcpm() {
        if (nativeExpressAd == null) {
            return 0f;
        }
        // A profit price from the inherited adapter field, other than the -1 sentinel, overrides
        // the network eCPM. Otherwise the same one-retry read as getEcpm2 applies.
        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        long ecpm;
        try {
            ecpm = nativeExpressAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = nativeExpressAd.getEcpm();
            } catch (Exception e2) {
                return 0f;
            }
        }
        return ecpm;
    }

    /**
     * Both isDestroy and isExpired are the negation of isReady, so an ad the network no longer
     * reports ready counts as destroyed and expired at once.
     */
    @Override
    public boolean isDestroy() {
        boolean result = nativeExpressAd == null || !nativeExpressAd.isReady();
        return result;
    }

    @Override
    public boolean isExpired() {
        return nativeExpressAd == null || !nativeExpressAd.isReady();
    }

    @Override
    public boolean isExpress() {
        return nativeExpressAd != null && !nativeExpressAd.isSelfRender();
    }

    @Override
    public boolean isReady() {
        return nativeExpressAd != null && nativeExpressAd.isReady();
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder holder) {
        this.expressViewHolder = holder;
    }

    public DrawAdCustomHolder expressViewHolder;

    @Override
    public void showAd(ViewGroup viewGroup) {
        if (nativeExpressAd == null) {
            notifyRenderFail(0, "广告渲染失败");
            return;
        }
        // The listener is set on every call, before either display path, so both express and
        // self-rendered ads report through a DrawInteractionListener bound to this adapter.
        nativeExpressAd.setExpressInteractionListener(new DrawInteractionListener(this));
        if (isExpress()) {
            View view = nativeExpressAd.getExpressAdView();
            // An Android view can have only one parent, so the express view is detached from any
            // earlier container first. Without this, addView would throw IllegalStateException.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            viewGroup.addView(view);
            nativeExpressAd.render();
        } else {
            // A self-rendered ad has no view of its own, so without a holder there is nothing to
            // show and the call ends with a render failure.
            if (expressViewHolder == null) {
                notifyRenderFail(0, "渲染失败，没有提供广告视图");
                return;
            }
            // The holder's root view is both the registered ad view and the only clickable view.
            // The third argument is passed as null, and the holder's close view is registered
            // separately.
            ArrayList<View> clickViewList = new ArrayList<View>();
            clickViewList.add(expressViewHolder.getRootView());
            nativeExpressAd.registerAdvertViews(expressViewHolder.getRootView(), clickViewList, null, expressViewHolder.getCloseView());
            viewGroup.addView(expressViewHolder.getRootView());
            expressViewHolder.showAd();
        }
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public void reportBiddingLoss(double lossPrice, String reason) {

    }

    @Override
    public void reportBiddingSuccess(double newPrice, double percent) {

    }

    @Override
    public String getBidToken() {
        return "";
    }
}
