/*
 * Connects the SDK's own interstitial ad to the InterstitialAdBase contract for client-side
 * bidding. loadWithSlot stores the slot and asks DeviceInfoCollector for a TestRequest. requestBid
 * then sends that request on an AdRequestThread with an InterstitialRequestCallback. Nothing in
 * this class assigns result or binder, so code outside the class must set them. Once binder is
 * set, readiness, price, show and destroy all go through it.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.InterstitialAdBinder;
import com.elvazo.ltsdk.core.device.DeviceInfoCollector;
import com.elvazo.ltsdk.core.http.reqeust.AdCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestThread;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.AdView;

/**
 * 自研联调插屏广告适配器
 */
public final class LtmbInterstitialAdapter extends InterstitialAdBase {

    /**
     * Raw response that getBidToken reads; while it is null the token is an empty string.
     */
    public Result result;
    public LTAdSlot slot;
    /**
     * Stays null until a response has been handled; every readiness, price, show and destroy check
     * depends on it.
     */
    public InterstitialAdBinder binder;

    @Override
    public boolean isClientBidding() {
        return true;
    }

    /**
     * Price2, bid floor, multiplier and profit rate do not come from the response; each call
     * returns whatever RandomUtil.nextRandom yields at that moment.
     */
    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public double getEcpm() {
        // A profit price of -1.0 means no profit price has been set, so the binder's bid price is
        // used instead; e.g. profit 3.5 returns 3.5, profit -1.0 returns the binder's price, and
        // no binder returns 0.
        if (binder != null) {
            if (adapter != null && adapter.getProfitPrice() != -1.0) {
                return adapter.getProfitPrice();
            }
            return binder.getBidPrice();
        }
        return 0;
    }

    @Override
    public double getEcpm2() {
        // Unlike getEcpm, the profit price never overrides this value, so it is always the
        // binder's own bid price.
        if (binder != null) {
            return binder.getBidPrice();
        }
        return 0;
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
    public String getBidToken() {
        if (result != null) {
            Bid bid = result.getBid();
            if (bid != null) {
                return bid.getUpSiteId();
            }
        }
        return "";
    }

    public void loadWithSlot(LTAdSlot slot) {
        this.slot = slot;
        // The slot is stored before collection starts so it is already set when the collected
        // request leads to a response.
        new DeviceInfoCollector(slot).collect(this::requestBid);
    }

    public void requestBid(TestRequest testRequest) {
        // Each load creates a new callback and thread, and nothing here cancels an earlier
        // request.
        AdCallback callback = new InterstitialRequestCallback(this);
        new AdRequestThread(testRequest, callback).start();
    }

    @Override
    public boolean isReady() {
        // Readiness only checks that a binder exists; a destroyed binder still counts as ready,
        // and showAd rejects it.
        if (binder == null) {
            return false;
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Checks run in a fixed order: destroyed, then null activity, then missing response data.
        // Each one reports a render failure with code 0, and stays silent if the binder has no
        // listener. With no binder at all, nothing is reported.
        if (binder != null) {
            if (binder.destroyed) {
                if (binder.adapterListener != null) {
                    binder.adapterListener.adapter.notifyRenderFail(0, "广告已经被销毁");
                }
                return;
            }
            if (activity == null) {
                if (binder.adapterListener != null) {
                    binder.adapterListener.adapter.notifyRenderFail(0, "interstitial ad activity == null");
                }
                return;
            }
            // The activity is stored on the binder before the AdView is built from it.
            binder.activity = activity;
            Result adResult = binder.result;
            if (adResult != null && adResult.getBid() != null) {
                binder.adView = new AdView(binder.activity);
                binder.adView.show();
                binder.adView.contentView.setListener(binder);
                // skipClickReport is true only when a config entry exists for key "5" and its cs
                // value is 0; a missing entry keeps click reporting on.
                ADNInfo.Bean.MediaSiteTypeBean adType = AdapterManager.getInstance().getConfig().getAdTypeMediaSiteType("5");
                binder.skipClickReport = adType != null && adType.getCs() == 0;
                // The listener and skip flag are set before rendering, so the binder has them when
                // playback starts.
                binder.renderAd();
                binder.startPlay();
                return;
            }
            if (binder.adapterListener != null) {
                binder.adapterListener.adapter.notifyRenderFail(0, "interstitial ad data = null");
            }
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
        // Destroying does not clear binder, so afterwards isReady still returns true while
        // isDestroy returns true.
        if (binder != null) {
            binder.destroy();
        }
    }
}
