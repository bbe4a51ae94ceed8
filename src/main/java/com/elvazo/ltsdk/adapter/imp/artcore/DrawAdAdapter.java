/*
 * Adapts a feed ad item from the ad SDK to DrawAdBase. RecyclerLoadListener stores the first
 * loaded item in adData, which every getter, check and showAd reads. showAd follows one of two
 * paths. Express ads render themselves, and FeedExpressListener adds their view to the container.
 * Self-rendered ads need a DrawAdCustomHolder set through setExpressViewHolder beforehand; they
 * are bound to a click overlay, and FeedListener forwards their events. DrawDataSource exposes
 * adData's material fields, and the bidding getters return fixed zero, false or empty values.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.art.core.ad.recycler.RecyclerAdData;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.MaterialReportHelper;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;

import java.util.ArrayList;

public final class DrawAdAdapter extends DrawAdBase {

    public Context context;
    public LTAdSlot adSlot;
    public RecyclerAdData adData;
    /**
     * The caller's custom layout. It must be set before showAd for non-express ads, or showing
     * fails with a render error.
     */
    public DrawAdCustomHolder customHolder;

    @Override
    public void destroy() {
        if (adData != null) adData.destroy();
    }

    @Override
    public double getEcpm() {
        if (adData == null) return 0;
        // A profit price other than -1 from the wrapping adapter overrides the ad's own integer
        // price.
        if (adapter != null && adapter.getProfitPrice() != -1) return adapter.getProfitPrice();
        try {
            int price = adData.getData().getPrice();
            return price;
        } catch (Exception ex) {
            // Reads the price once more if the first read throws.
            int price;
            try {
                price = adData.getData().getPrice();
            } catch (Exception exception) {
                return 0.0;
            }
            return price;
        }
    }

    @Override
    public double getEcpm2() {
        // Ignores any profit price and reports the raw ad price, or 0.0 when no ad is loaded or
        // both reads throw.
        if (adData == null) return 0.0;
        try {
            int price = adData.getData().getPrice();
            return price;
        } catch (Exception ex) {
            int price;
            try {
                price = adData.getData().getPrice();
            } catch (Exception exception) {
                return 0.0;
            }
            return price;
        }
    }

    @Override
    public boolean isExpired() {
        return adData == null || !adData.isAdValid();
    }

    @Override
    public boolean isReady() {
        return adData != null && adData.isAdValid();
    }

    @Override
    public boolean isDestroy() {
        return adData == null || !adData.isAdValid();
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder expressHolder) {
        customHolder = expressHolder;
    }

    @Override
    public void showAd(ViewGroup container) {
        if (adData == null) {
            notifyRenderFail(0, "广告渲染失败");
        } else {
            // Needs a non-null container whose Context is an Activity, because render takes an
            // Activity. Any other Context fails with a render error before any view work is done.
            Context mContext = container.getContext();
            if (!(mContext instanceof Activity)) {
                notifyRenderFail(0, "广告渲染失败，布局的父Context对象必须是Activity");
                return;
            }
            Activity activity = ((Activity) container.getContext());
            // Express ads draw their own view, and the listener adds it to the container on render
            // success, so this path returns without touching customHolder.
            if (isExpress()) {
                adData.setExpressAdInteractionListener(new FeedExpressListener(this, container));
                adData.render(activity);
                return;
            }
            if (customHolder == null) {
                notifyRenderFail(0, "未提供自渲染布局");
                return;
            } else {
                // A full-size overlay inside the custom layout serves as the click area.
                ViewGroup root = customHolder.getRootView();
                FrameLayout clickView = new FrameLayout(root.getContext());
                // A width and height of -1 mean MATCH_PARENT, so the overlay covers the whole
                // custom root and catches clicks anywhere on it.
                root.addView(clickView, new ViewGroup.LayoutParams(-1, -1));
                ArrayList<View> clickList = new ArrayList<>();
                clickList.add(clickView);
                // Binding uses the adapter's stored context rather than the container's Activity.
                // FeedListener passes exposure, click and close back to this adapter.
                adData.bindAdToView(this.context, container, clickList, new FeedListener(this));
                MaterialReportHelper.reportMaterial(this.adSlot, this);
                adData.render(activity);
            }
            // Reached only after the self-rendered branch, where customHolder is non-null. It
            // tells the holder to show its layout once render has been requested.
            if (customHolder != null) customHolder.showAd();
        }
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        // Returns a new view onto this adapter on each call. It reads adData live, so its values
        // change if adData is replaced.
        return new DrawDataSource(this);
    }

    @Override
    public boolean isExpress() {
        // Picks the showAd path, and is false while no ad is loaded.
        return adData != null && adData.isNativeExpress();
    }

    @Override
    public double getPrice2() {
        return 0;
    }

    @Override
    public double getBidFloor() {
        return 0;
    }

    @Override
    public double getMultiplier() {
        return 0;
    }

    @Override
    public double getProfitRate() {
        return 0;
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public void reportBiddingLoss(double ecpm, String adn_id) {

    }

    @Override
    public void reportBiddingSuccess(double ecpm, double highestLoss) {

    }
}
