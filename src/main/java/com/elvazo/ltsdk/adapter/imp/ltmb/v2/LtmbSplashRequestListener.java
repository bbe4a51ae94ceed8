/*
 * Handles the splash bid response from AdRequestThread. onSuccess stores the raw result and posts
 * handleResult to ThreadPool. handleResult creates the SplashAdPresenter only when a bid is
 * present, then passes the bid's price on or asks for the bidding result. Request failures are
 * also posted to the pool before reaching notifyFail.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb.v2;

import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.v2.SplashAdPresenter;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.http.reqeust.AdCallback;
import com.elvazo.ltsdk.utils.ThreadPool;

public final class LtmbSplashRequestListener implements AdCallback {

    public final LtmbSplashAdapter adapter;

    public LtmbSplashRequestListener(LtmbSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Result result) {
        // Stored before posting, so getBidInfo can read the bid before the presenter exists.
        adapter.result = result;
        ThreadPool.post(() -> handleResult(result));
    }

    public void handleResult(Result result) {
        try {
            // A null result and a missing bid are both rejected before any presenter is built, so
            // on the NO_AD path binder stays as it was.
            Bid bid = result == null ? null : result.getBid();
            if (bid == null) {
                adapter.notifyFail(HttpConfig.NO_AD.getCode(), HttpConfig.NO_AD.getMessage());
                return;
            }
            adapter.binder = new SplashAdPresenter(adapter.slot, result, new LtmbSplashEventListener(adapter));
            // Zero or higher goes to handleBidPrice, e.g. 1.5; a negative price goes to
            // fetchBiddingResult.
            if (bid.getPrice() >= 0) {
                adapter.handleBidPrice(bid.getPrice());
            } else {
                adapter.fetchBiddingResult();
            }
        } catch (Exception e) {
            adapter.notifyFail(HttpConfig.NO_AD.getCode(), HttpConfig.NO_AD.getMessage());
        }
    }

    @Override
    public void fail(int code, String message) {
        // Failures are posted to the same pool as successes, so the adapter hears both on that
        // pool.
        ThreadPool.post(() -> reportFailure(code, message));
    }

    public void reportFailure(int code, String message) {
        adapter.notifyFail(code, message);
    }
}
