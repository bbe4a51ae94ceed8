/*
 * Handles the outcome of an interstitial bid request for one LtmbInterstitialAdapter and also
 * builds its InterstitialAdBinder. onSuccess sets adapter.result at once and queues handleResult
 * on ThreadPool, and failures are queued the same way. A null result or bid, or any exception,
 * ends in notifyFail with DEFAULT_ERROR.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.InterstitialAdBinder;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.http.reqeust.AdCallback;
import com.elvazo.ltsdk.utils.ThreadPool;

public final class InterstitialRequestCallback implements AdCallback {
    public final LtmbInterstitialAdapter adapter;

    public InterstitialRequestCallback(LtmbInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(final Result result) {
        adapter.result = result;
        ThreadPool.execute(() -> handleResult(result));
    }

    public void handleResult(Result result) {
        try {
            if (result == null) {
                notifyFail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                return;
            }
            // The binder is built from adapter.slot before the bid is checked, so it exists even
            // when the bid turns out null and the load fails.
            adapter.binder = new InterstitialAdBinder(adapter.slot, result, new InterstitialEventListener(adapter));
            Bid bid = result.getBid();
            if (bid != null) {
                // Unlike the draw callback, the price is not copied onto the adapter here; 0 still
                // counts as a priced bid and goes to loadWithPrice.
                if (bid.getPrice() >= 0) {
                    adapter.loadWithPrice(bid.getPrice());
                } else {
                    adapter.verifyLoadResult();
                }
            } else {
                notifyFail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR
                        .getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR
                    .getMessage());
        }
    }


    @Override
    public void fail(final int code, final String msg) {
        ThreadPool.execute(() -> notifyFail(code, msg));
    }

    public void notifyFail(int code, String msg) {
        adapter.notifyFail(code, msg);
    }
}
