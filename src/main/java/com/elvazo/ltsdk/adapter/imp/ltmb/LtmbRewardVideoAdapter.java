/*
 * Connects the SDK's own rewarded video ad to RewardVideoAdBase for client-side bidding.
 * loadWithSlot collects device info into a TestRequest, and requestBid sends it with an
 * LtmbRewardVideoRequestListener. That listener stores the response in result and builds the
 * RewardVideoBinder on the ThreadPool. showAd attaches a fresh RandomHolder player view to the
 * binder and hands both to RewardVideoLauncher.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.RewardVideoBinder;
import com.elvazo.ltsdk.core.device.DeviceInfoCollector;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestThread;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.ad.LTAdRewardVideoActivity;
import com.elvazo.ltsdk.core.view.ad.RewardVideoLauncher;
import com.elvazo.ltsdk.core.view.holder.RandomHolder;

/**
 * 自研联调视频广告适配器
 */
public final class LtmbRewardVideoAdapter extends RewardVideoAdBase {

    /**
     * The request listener reads this slot when it builds the binder, so it must be set before a
     * response arrives.
     */
    public LTAdSlot slot;
    public Result result;
    /**
     * Null until the request listener handles a non-null response.
     */
    public RewardVideoBinder binder;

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

    @Override
    public double getEcpm() {
        // A profit price of -1.0 means none has been set; otherwise the profit price wins over the
        // binder's bid price, and no binder returns 0.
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

    /**
     * The slot is stored before collection starts, because requestBid's listener passes it to the
     * binder it creates.
     */
    public void loadWithSlot(LTAdSlot slot) {
        this.slot = slot;
        new DeviceInfoCollector(slot).collect(this::requestBid);
    }

    public void requestBid(TestRequest testRequest) {
        LtmbRewardVideoRequestListener callback = new LtmbRewardVideoRequestListener(this);
        new AdRequestThread(testRequest, callback).start();
    }

    @Override
    public boolean isReady() {
        if (binder == null) {
            return false;
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Unlike the interstitial adapter, a null binder or null activity returns without any
        // render-failure callback.
        if (binder != null && activity != null) {
            if (binder.destroyed) {
                if (binder.adapterListener != null) {
                    binder.adapterListener.adapter.notifyRenderFail(0, "广告已经被销毁");
                }
                return;
            }
            // The activity is stored before the running check, so a show that is rejected still
            // replaces binder.activity.
            binder.activity = activity;
            // LTAdRewardVideoActivity.running is a static flag, so while one rewarded video plays,
            // any other show reports the failure "a rewarded video is already playing".
            if (LTAdRewardVideoActivity.running) {
                if (binder.adapterListener != null) {
                    binder.adapterListener.adapter.notifyRenderFail(0, "已经存在正在播放的激励视频");
                }
                return;
            }
            // Each show builds a new holder from the activity, and its player view reports to the
            // binder.
            binder.viewHolder = new RandomHolder(activity);
            ((binder.viewHolder.variant==1)?binder.viewHolder.binding.playerView:binder.viewHolder.binding.playerView).setListener(binder);
            // skipClickReport is true only when a config entry exists for key "4" and its cs value
            // is 0.
            ADNInfo.Bean.MediaSiteTypeBean adType = AdapterManager.getInstance().getConfig().getAdTypeMediaSiteType("4");
            binder.skipClickReport = adType != null && adType.getCs() == 0;
            // The launch comes after the listener and skip flag are set, so the binder has both
            // before playback begins.
            RewardVideoLauncher.launch(activity, binder);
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
        // False when no binder exists; destroy leaves binder set, so isReady stays true after
        // destroying.
        return binder != null && binder.destroyed;
    }

    @Override
    public void destroy() {
        if (binder != null) {
            binder.destroy();
        }
    }
}
