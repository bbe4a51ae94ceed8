package com.elvazo.ltsdk.core.load.slot;

/**
 * What every loaded ad offers, whatever its format and network.
 */
public interface LTBaseAd {
    double getEcpm();

    boolean isReady();

    boolean isExpired();

    boolean isDestroy();

    void destroy();

    boolean isClientBidding();

    void setBidToken(String bidToken);

    void reportBiddingSuccess(double winPrice, double secondPrice);

    void reportBiddingLoss(double winPrice, String lossReason);

    /**
     * Sends the bid-win report once the ad has been handed to the host.
     */
    void requestBiddingSuccess();
}
