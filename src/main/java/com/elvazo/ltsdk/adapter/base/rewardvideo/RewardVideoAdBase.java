/*
 * Base for reward video adapters: on top of the shared load, bid, click and show reporting through
 * AdReporter, it decides whether a reward is granted. Load outcomes go to RewardVideoListener as
 * onLoaded or onFail, and display, skip and reward events go to LTAdRewardVideoEventListener, each
 * queued on ThreadPool with the null check done in the task. verifyReward uses the slot kept by
 * load and the media site found by AdapterManager to send onRewardVerify and, when the site allows
 * it, a server-side reward report tagged with this instance's request id.
 */
package com.elvazo.ltsdk.adapter.base.rewardvideo;

import com.elvazo.ltsdk.core.bean.bodys.reward.RewardVerifyBody;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoEventListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.sdk.adapter.base.AdReporter;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.report.RewardReporter;
import com.elvazo.ltsdk.utils.ThreadPool;

import java.util.Map;
import java.util.UUID;

public abstract class RewardVideoAdBase implements LTRewardVideoAd {
    /**
     * A random id made once per instance and sent as the rid of the reward report.
     */
    public final String requestId = UUID.randomUUID().toString();

    public AdReporter adapter;
    /**
     * Kept by load so verifyReward can read the builder's ext, ad id and user id.
     */
    public LTAdSlot slot;
    /**
     * Also serves as a once-only guard: verifyReward builds it on the first call, and any later
     * call finds it set and does nothing.
     */
    public RewardVerifyBody verifyBody;

    public LTAdRewardVideoEventListener eventListener;
    public RewardVideoListener callback;

    /**
     * Unlike the slot field, the reporter is kept from an earlier load; the filterByPrice(0)
     * result is ignored here.
     */
    public final void load(LTAdSlot slot) {
        this.slot = slot;
        if (this.adapter == null) {
            adapter = new AdReporter(slot);
        }
        adapter.filterByPrice(0);
        adapter.reportPlay();
    }

    public final void verifyLoadResult() {
        boolean fail = false;
        if (this.adapter != null) {
            fail = this.adapter.filterByPrice(0);
            this.adapter.reportStart();
        }
        // True from filterByPrice means failure: onFail gets HttpConfig's code and message.
        // Otherwise, and whenever there is no reporter, onLoaded is posted.
        if (fail) {
            HttpConfig config = HttpConfig.INSTANCE;
            notifyFail(config.getCode(), config.getMessage());
        } else {
            notifyLoadFailed();
        }
    }

    public final void notifyLoadFailed() {
        ThreadPool.execute(() -> {
            if (this.callback != null) {
                // Posts onLoaded with this ad, not a failure.
                this.callback.onLoaded(this);
            }
        });
    }

    @Override
    public final void requestBiddingSuccess() {
        //请求上报竞胜
        if (this.adapter != null) {
            this.adapter.reportBidWin(this.getBidToken());
        }
    }

    @Override
    public final void setLTAdEventListener(LTAdRewardVideoEventListener listener) {
        this.eventListener = listener;
    }

    public final void loadWithPrice(double price) {
        boolean fail = false;

        if (this.adapter != null) {
            // The caller's price is what filterByPrice judges here; the branch that follows
            // matches verifyLoadResult.
            fail = this.adapter.filterByPrice(price);
            this.adapter.reportStart();
        }

        if (fail) {
            HttpConfig config = HttpConfig.INSTANCE;
            notifyFail(config.getCode(), config.getMessage());
        } else {
            notifyLoadFailed();
        }
    }

    public abstract String getBidToken();

    public final void reportAdClick() {
        if (this.adapter != null) {
            // Set before reportEnd so the call sees it. Only a false argument leads to
            // onAdClicked, and with no reporter a click is dropped.
            this.adapter.adnReport = clicked -> {
                if (!clicked) {
                    notifyClicked();
                }
            };
            this.adapter.reportEnd(null);
        }
    }

    //广告点击
    public final void notifyClicked() {
        ThreadPool.execute(() -> {
            if (this.eventListener != null) {
                this.eventListener.onAdClicked();
            }
        });
    }

    //展示广告
    public final void reportAdShow() {
        if (this.adapter != null) {
            this.adapter.reportComplete();
        }

        notifyShow();
    }

    //广告展示
    public final void notifyShow() {
        ThreadPool.execute(() -> {
            if (this.eventListener != null) {
                this.eventListener.onAdShow();
            }
        });
    }

    /**
     * 广告关闭
     */
    public final void notifyClosed() {
        ThreadPool.execute(() -> {
            if (this.eventListener != null) {
                this.eventListener.onClosed();
            }
        });
    }

    public final void notifySkip() {
        ThreadPool.execute(() -> {
            if (this.eventListener != null) {
                this.eventListener.onSkip();
            }
        });
    }

    /**
     * The guard is set before the slot checks, so with no slot or builder the first call sends
     * nothing and later calls stay silent too.
     */
    public final void verifyReward() {
        if (verifyBody == null) {
            verifyBody = new RewardVerifyBody();
            if (slot != null && slot.getBuilder() != null) {
                ADNInfo.Bean.MediaSiteBean mediaSite = AdapterManager.getInstance().findMediaSite(this.slot);
                if (mediaSite == null) {
                    // With no media site found, the listener is told the reward failed, and no
                    // server report is sent.
                    notifyRewardVerify(false, this.slot.getBuilder().getExt());
                    //没有匹配到adn，不发放奖励
                    return;
                }
                // Worked cases: isSendReward 1 and isServerReward 1 sends onRewardVerify(true,
                // ext) and a server report. isSendReward 1 and isServerReward 0 sends true with no
                // report. isSendReward 0 sends false with no report.
                notifyRewardVerify(mediaSite.getIsSendReward() == 1, this.slot.getBuilder().getExt());

                if (mediaSite.getIsSendReward() == 1 && mediaSite.getIsServerReward() == 1) {
                    // The body is filled from the slot builder plus this instance's requestId
                    // before RewardReporter.sendReward is called.
                    verifyBody.setExt(this.slot.getBuilder().getExt());
                    verifyBody.setRid(this.requestId);
                    verifyBody.setTagid(this.slot.getBuilder().getAdId());
                    verifyBody.setUid(this.slot.getBuilder().getUserId());
                    RewardReporter.sendReward(verifyBody);
                }
            }
        }
    }

    /**
     * 发送视频激励通知
     */
    public final void notifyRewardVerify(boolean verify, Map extra) {
        ThreadPool.execute(() -> {
            if (this.eventListener != null) {
                // The builder's ext map is passed through as extra, so the listener sees the same
                // map that was set on the slot.
                this.eventListener.onRewardVerify(verify, extra);
            }
        });
    }

    //广告调用失败
    public final void notifyRenderFail(int errorCode, String errorMsg) {
        ThreadPool.execute(() -> {
            if (this.eventListener != null) {
                this.eventListener.onAdRenderFail(errorCode, errorMsg);
            }
        });
    }

    public final void notifyFail(int code, String message) {
        ThreadPool.execute(() -> {
            if (this.callback != null) {
                this.callback.onFail(code, message);
            }
        });
    }
}
