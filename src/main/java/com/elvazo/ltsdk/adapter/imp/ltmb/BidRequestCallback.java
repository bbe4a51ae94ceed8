/*
 * Receives the outcome of a draw ad bid request for one DrawAdAdapter and turns it into a load or
 * a failure on that adapter. onSuccess stores the result at once, then success and failure are
 * both handled on ThreadPool. A non-negative bid price leads to loadWithPrice, a negative one to
 * verifyLoadResult, and a null result or bid or any exception to notifyFail with DEFAULT_ERROR.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.http.reqeust.AdCallback;
import com.elvazo.ltsdk.utils.ThreadPool;

public final class BidRequestCallback implements AdCallback {
    public final DrawAdAdapter adapter;

    public BidRequestCallback(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(final Result result) {
        // Stored before the hand-off, so isReady and isExpress already see the result while
        // handleResult is still queued.
        adapter.result = result;
        ThreadPool.execute(() -> handleResult(result));
    }

    public void handleResult(Result result) {
        try {
            if (result == null) {
                notifyFail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                return;
            }
            Bid bid = result.getBid();
            if (bid != null) {
                // Zero counts as a priced bid: price 0 goes to loadWithPrice, while -1 goes to
                // verifyLoadResult.
                if (bid.getPrice() >= 0) {
                    adapter.price = bid.getPrice();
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
