package com.elvazo.ltsdk.bidding.interfaces;

/**
 * The loaders' bidding listener.
 */
public interface BiddingCallback extends BidResultListener {
}
