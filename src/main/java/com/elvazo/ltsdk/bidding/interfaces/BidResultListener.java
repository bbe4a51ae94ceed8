package com.elvazo.ltsdk.bidding.interfaces;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * Result of BiddingManager.loadAd: the winning ad, or an error.
 */
public interface BidResultListener {
    void success(LTBaseAd ad);

    void fail(int code, String message);
}
