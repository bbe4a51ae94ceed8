/*
 * Shared base for LTDrawAd adapters. It owns an AdReporter that is created on load and then fed
 * play, start, bid-win, end and complete events. Load outcomes go to DrawAdCallback as onLoaded or
 * onFail, while show, click, close and render failure go to LTAdDrawNativeEventListener. Each
 * notification is queued on ThreadPool and checks its receiver for null only when the task runs.
 * Subclasses provide getBidToken, which is sent with the bid-win report.
 */
package com.elvazo.ltsdk.adapter.base.draw;

import android.view.View;

import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.sdk.adapter.base.AdReporter;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.utils.ThreadPool;

public abstract class DrawAdBase implements LTDrawAd {
    /**
     * Null until load runs. Each method that reports through it checks for null first, so events
     * before load are not reported, and a click is then not forwarded at all.
     */
    public AdReporter adapter;
    public LTAdDrawNativeEventListener eventListener;
    public DrawAdCallback callback;

    /**
     * The filterByPrice result is discarded here; only verifyLoadResult and loadWithPrice act on
     * it.
     */
    public final void load(LTAdSlot slot) {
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

        // Example: if filterByPrice(0) returns true, onFail is sent with HttpConfig's code and
        // message. If it returns false, or there is no reporter, onLoaded is sent.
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
                // Posts onLoaded with this instance, so the callback receives the concrete
                // subclass.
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
    public final void setLTAdEventListener(LTAdDrawNativeEventListener listener) {
        this.eventListener = listener;
    }

    public final void loadWithPrice(double price) {
        boolean fail = false;

        if (this.adapter != null) {
            // The caller's price, rather than 0, decides the outcome; the branching after it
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

    @Override
    public boolean isExpired() {
        // Expiry is tied to isDestroy, so the ad counts as expired exactly when isDestroy returns
        // true.
        return isDestroy();
    }

    public void onCloseClicked(View view) {
        // A close tap becomes onClosed on the listener without any report to the AdReporter.
        notifyClosed();
    }


    public final void reportAdClick() {
        if (this.adapter != null) {
            // Installed just before reportEnd(null). If the hook is called with false, the
            // listener gets onAdClicked, while true suppresses it.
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
            // Completion is reported before the show notification is queued, and the show is sent
            // even without a reporter.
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
