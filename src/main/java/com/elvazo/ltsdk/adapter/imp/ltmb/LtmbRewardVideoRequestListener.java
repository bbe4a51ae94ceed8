/*
 * Receives the rewarded video bid response from AdRequestThread and turns it into adapter state.
 * onSuccess stores the raw result and then posts handleResult to ThreadPool. handleResult builds
 * the RewardVideoBinder and chooses between loading with a price and verifying the load. Failures,
 * missing ads and exceptions all end in adapter.notifyFail.
 */
package com.elvazo.ltsdk.adapter.imp.ltmb;

import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.RewardVideoBinder;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.http.reqeust.AdCallback;
import com.elvazo.ltsdk.utils.ThreadPool;

public final class LtmbRewardVideoRequestListener implements AdCallback {

    public final LtmbRewardVideoAdapter adapter;

    public LtmbRewardVideoRequestListener(LtmbRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Result result) {
        // The result is stored on the calling thread before posting, so getBidToken can see it
        // before the binder exists.
        adapter.result = result;
        ThreadPool.post(() -> handleResult(result));
    }

    public void handleResult(Result result) {
        try {
            // A null response is reported as NO_AD and leaves binder untouched.
            if (result == null) {
                adapter.notifyFail(HttpConfig.NO_AD.getCode(), HttpConfig.NO_AD.getMessage());
                return;
            }
            // The binder is created before the bid is checked, so a response without a bid still
            // leaves a binder, and isReady returns true even though NO_AD was reported.
            adapter.binder = new RewardVideoBinder(adapter.slot, result, new LtmbRewardVideoEventListener(adapter));
            Bid bid = result.getBid();
            if (bid != null) {
                // A price of zero or more, e.g. 0.0 or 2.5, goes to loadWithPrice; a negative
                // price such as -1 goes to verifyLoadResult instead.
                if (bid.getPrice() >= 0) {
                    adapter.loadWithPrice(bid.getPrice());
                } else {
                    adapter.verifyLoadResult();
                }
            } else {
                adapter.notifyFail(HttpConfig.NO_AD.getCode(), HttpConfig.NO_AD.getMessage());
            }
        } catch (Exception e) {
            // Any exception from building the binder or from the load calls is printed and then
            // reported as NO_AD.
            e.printStackTrace();
            adapter.notifyFail(HttpConfig.NO_AD.getCode(), HttpConfig.NO_AD.getMessage());
        }
    }

    @Override
    public void fail(int code, String message) {
        // Failures are also posted to ThreadPool, so notifyFail runs on the pool in both the
        // success and failure paths.
        ThreadPool.post(() -> reportFailure(code, message));
    }

    public void reportFailure(int code, String message) {
        adapter.notifyFail(code, message);
    }
}
