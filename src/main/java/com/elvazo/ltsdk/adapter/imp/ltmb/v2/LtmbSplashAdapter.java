/*
 * Connects the SDK's own splash ad to BaseSplashAd for client-side bidding. Loading follows a
 * fixed chain: store the slot, collect a TestRequest, then send it with an
 * LtmbSplashRequestListener. That listener stores result and creates a SplashAdPresenter in
 * binder. Prices are read from the presenter's copy of the response, and the bid info is read from
 * the adapter's own result. showAd renders the presenter into the given container.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb.v2;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.v2.SplashAdPresenter;
import com.elvazo.ltsdk.core.device.DeviceInfoCollector;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestThread;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * 自研升级版开屏广告适配器
 * */
public final class LtmbSplashAdapter extends BaseSplashAd {

    public Result result;
    public LTAdSlot slot;
    public SplashAdPresenter binder;

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    /**
     * The override check uses adAdapter; without a profit price, the price comes from
     * binder.result's bid. Any missing link returns 0, e.g. a bid price of 2.0 with a profit price
     * of -1.0 returns 2.0.
     */
    @Override
    public double getEcpm() {
        if (binder == null) {
            return 0;
        }
        if (adAdapter != null && adAdapter.getProfitPrice() != -1.0) {
            return adAdapter.getProfitPrice();
        }
        Result r = binder.result;
        Bid b = r == null ? null : r.getBid();
        return b == null ? 0 : b.getPrice();
    }

    @Override
    public double getEcpm2() {
        if (binder == null) {
            return 0;
        }
        Result r = binder.result;
        Bid b = r == null ? null : r.getBid();
        return b == null ? 0 : b.getPrice();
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
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public void setBidToken(String token) {
    }

    @Override
    public String getBidInfo() {
        Result r = this.result;
        Bid b = r == null ? null : r.getBid();
        return b == null ? "" : b.getUpSiteId();
    }

    public void loadWithSlot(LTAdSlot slot) {
        this.slot = slot;
        new DeviceInfoCollector(slot).collect(this::requestBid);
    }

    public void requestBid(TestRequest testRequest) {
        new AdRequestThread(testRequest, new LtmbSplashRequestListener(this)).start();
    }

    @Override
    public boolean isReady() {
        return binder != null && !binder.destroyed;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // Clears touchData.extra before each render; a null presenter or container does nothing
        // and reports nothing.
        if (binder != null && viewGroup != null) {
            binder.touchData.extra = "";
            binder.renderInto(viewGroup);
        }
    }

    @Override
    public void reportBiddingSuccess(double secPrice, double bidPrice) {

    }

    @Override
    public void reportBiddingLoss(double winPrice, String lossType) {

    }

    @Override
    public boolean isDestroy() {
        return binder != null && binder.destroyed;
    }

    @Override
    public void destroy() {
        if (binder != null) {
            binder.destroy();
        }
    }
}
