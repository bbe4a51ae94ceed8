/*
 * Wraps a loaded SYFeedExpressAd as a draw ad for the mediation layer. The expressAd field is
 * filled from outside, and readiness, pricing and rendering all read it. Pricing prefers the base
 * adapter's profit price and falls back to the ad's own eCPM. Several bidding values come from
 * RandomUtil, and the bidding reports do nothing. showAd attaches a FeedInteractionListener2
 * before rendering, and destroy releases the ad and clears the field, after which isReady is false
 * and isDestroy is true.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdBase;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;

public final class FeedExpressDrawAdapter extends DrawAdBase {

    public Context context;
    public SYFeedExpressAd expressAd;

    @Override
    public double getEcpm2() {
        // Gives 0 when no ad is loaded.
        return expressAd != null ? expressAd.getEcpm() : 0;
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public void setBidToken(String token) {

    }

    @Override
    public String getBidToken() {
        return "";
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
    public void reportBiddingSuccess(double ecpm, double secondPrice) {

    }

    @Override
    public void reportBiddingLoss(double winnerEcpm, String lossReason) {

    }

    @Override
    public void destroy() {
        // Clearing the field after destroy keeps isReady and isExpress false afterwards and makes
        // a second destroy do nothing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getEcpm() {
        // A profit price of -1 means none is set. For example, 12.5 is returned as it is, while -1
        // falls through to the ad's own eCPM via getEcpm2.
        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        return getEcpm2();
    }

    @Override
    public boolean isDestroy() {
        // True both when no ad is held and when the held ad reports itself invalid.
        return expressAd == null || !expressAd.isValid();
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        return null;
    }

    @Override
    public boolean isReady() {
        return expressAd != null && expressAd.isValid();
    }

    @Override
    public boolean isExpress() {
        return expressAd != null;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        if (viewGroup == null) {
            notifyRenderFail(0, "viewGroup is null");
            return;
        }

        if (expressAd == null) {
            notifyRenderFail(0, "ad data is null");
            return;
        }

        // With a null context the method returns without rendering and without a render-fail
        // notification, unlike the two checks above.
        if (context == null) {
            return;
        }

        // The listener is set before render so that events raised by the rendered view reach this
        // adapter.
        expressAd.setAdInteractionListener(new FeedInteractionListener2(FeedExpressDrawAdapter.this));
        // Rendering uses the container's context, not the context field.
        View view = expressAd.render(viewGroup.getContext());
        if (view != null) {
            viewGroup.addView(view);
        } else {
            notifyRenderFail(0, "template view is null");
        }
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder drawAdCustomHolder) {

    }

}
