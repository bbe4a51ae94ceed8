/*
 * Base class for splash ads that ties a network adapter to an AdReporter and to two listeners.
 * Load results go to loadListener and display events go to eventListener. load creates the
 * reporter for a slot. handleBidPrice or fetchBiddingResult then asks the reporter whether the
 * price is filtered and reports either success or a bidding failure to the load listener. Show and
 * click calls send their reports through the same reporter before raising events. Every notify
 * method posts its work to ThreadPool instead of calling the listener directly.
 */
package com.elvazo.ltsdk.adapter.base.splash;

import com.elvazo.sdk.adapter.base.AdChannel;
import com.elvazo.sdk.adapter.base.AdReporter;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.core.report.ShowReporter;
import com.elvazo.ltsdk.utils.ThreadPool;

public abstract class BaseSplashAd implements LTSplashAd {
    /**
     * Shared reporter, created by load only when none is set yet; every reporting call below does
     * nothing while it is null.
     */
    public AdReporter adAdapter;
    /**
     * Receives display events (show, skip, click, close, render failure); setLTAdEventListener
     * replaces it.
     */
    public LTAdSplashEventListener eventListener;
    /**
     * Receives the load outcome: onLoaded with this ad, or onFail with a code and a message.
     */
    public SplashListener loadListener;

    public abstract String getBidInfo();

    /**
     * An existing reporter is reused, so a second load keeps the first slot's reporter; the
     * zero-price filter result is ignored here before the play is reported.
     */
    public final void load(LTAdSlot slot) {
        if (this.adAdapter== null) {
            this.adAdapter = new AdReporter(slot);
        }

        this.adAdapter.filterByPrice(0d);
        this.adAdapter.reportPlay();
    }

    public final void reportAdShow(String desc) {
        if (this.adAdapter != null) {
            AdReporter adAdapter = this.adAdapter;
            // A custom show report is built only when a channel bean is known and its channel is
            // not LITEMOB.
            if (adAdapter.concatBean != null && adAdapter.concatBean.getChannel() != AdChannel.LITEMOB) {
                CustomReport customReport = adAdapter.report;
                if (customReport != null) {
                    customReport.setId(adAdapter.completeId);
                    customReport.setT("6");
                    customReport.setDs(desc);
                    // Tr holds the time in milliseconds and Ts the same moment in whole seconds,
                    // e.g. 12345 ms gives Ts 12.
                    customReport.setTr(String.valueOf(System.currentTimeMillis()));
                    customReport.setTs(String.valueOf(System.currentTimeMillis() / 1000));
                    // The ShowReporter is created and sent once; a later show call finds it set
                    // and sends nothing more.
                    if (adAdapter.showReporter == null) {
                        adAdapter.showReporter = new ShowReporter(customReport);
                        adAdapter.showReporter.sendAsync();
                    }
                }
            }
        }

        // The show event fires whether or not a report was sent.
        this.notifyShow();
    }

    @Override
    public final void requestBiddingSuccess() {
        // Passes the subclass's bid info to the reporter as a bid win; no listener event is
        // raised.
        if (this.adAdapter != null) this.adAdapter.reportBidWin(getBidInfo());
    }

    public final void notifySkip() {
        // The listener field is read when the posted task runs, so a listener set before then
        // still gets the event; a null listener is skipped.
        ThreadPool.post(() -> {
            LTAdSplashEventListener eventListener = this.eventListener;
            if (eventListener != null) eventListener.onAdSkip();
        });
    }

    public final void notifyFail(int i, String str) {
        ThreadPool.post(() -> {
            SplashListener loadListener = this.loadListener;
            if (loadListener != null) loadListener.onFail(i, str);
        });
    }

    @Override
    public final void setLTAdEventListener(LTAdSplashEventListener listener) {
        this.eventListener = listener;
    }

    public final void notifyShow() {
        ThreadPool.post(() -> {
            LTAdSplashEventListener eventListener = this.eventListener;
            if (eventListener != null) eventListener.onAdShow();
        });
    }

    public final void fetchBiddingResult() {
        AdReporter adAdapter = this.adAdapter;
        boolean filterByPrice = false;
        if (adAdapter != null) {
            // A true result means the ad is filtered out; with no reporter the flag stays false
            // and the ad counts as loaded.
            filterByPrice = adAdapter.filterByPrice(0d);
            this.adAdapter.reportStart();
        }
        // a filtered-out ad is reported to the load listener as a failure
        if (!filterByPrice) {
            this.notifySuccess();
            return;
        }
        notifyFail(HttpConfig.BIDDING_FAILED.getCode(), HttpConfig.BIDDING_FAILED.getMessage());
    }

    public final void reportAdClick(final String str) {
        if (this.adAdapter != null) {
            // The click event is raised only if the reporter calls adnReport with false; with no
            // reporter neither the report nor the click event happens.
            this.adAdapter.adnReport = handled -> {
                if (!handled) this.notifyClicked();
            };
            this.adAdapter.reportEnd(str);
        }
    }

    public final void notifyClosed() {
        ThreadPool.post(() -> {
            LTAdSplashEventListener eventListener = this.eventListener;
            if (eventListener != null) eventListener.onClosed();
        });
    }

    public final void notifySuccess() {
        ThreadPool.post(() -> {
            SplashListener loadListener = this.loadListener;
            if (loadListener != null) loadListener.onLoaded(this);
        });
    }

    public final void notifyClicked() {
        ThreadPool.post(() -> {
            LTAdSplashEventListener eventListener = this.eventListener;
            if (eventListener != null) eventListener.onAdClicked();
        });
    }

    /**
     * Same flow as fetchBiddingResult but with the real bid price: a price the reporter filters
     * gives a BIDDING_FAILED failure, any other gives onLoaded.
     */
    public final void handleBidPrice(double price) {
        AdReporter adAdapter = this.adAdapter;
        boolean filterByPrice = false;
        if (adAdapter != null) {
            filterByPrice = adAdapter.filterByPrice(price);
            this.adAdapter.reportStart();
        }
        if (!filterByPrice) {
            this.notifySuccess();
            return;
        }
        notifyFail(HttpConfig.BIDDING_FAILED.getCode(), HttpConfig.BIDDING_FAILED.getMessage());
    }

    public final void notifyRenderFail(int i, String error) {
        ThreadPool.post(() -> {
            LTAdSplashEventListener eventListener = this.eventListener;
            if (eventListener != null) eventListener.onAdRenderFail(i, error);
        });
    }
}
