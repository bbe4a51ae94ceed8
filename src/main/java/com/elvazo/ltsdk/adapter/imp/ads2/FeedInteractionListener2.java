/*
 * Relays feed express ad events from the SDK to the FeedExpressDrawAdapter it was constructed
 * with, so the draw adapter drives reporting and notifications.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;

/**
 * Forwards feed-ad events to the draw adapter. Show goes through reportAdShow and a click through
 * reportAdClick.
 */
public final class FeedInteractionListener2 implements SYFeedExpressAd.AdInteractionListener {
    public final FeedExpressDrawAdapter adapter;

    public FeedInteractionListener2(FeedExpressDrawAdapter fangGeDrawAdapter) {
        this.adapter = fangGeDrawAdapter;
    }


    @Override
    public final void onFeedAdShow(SYFeedExpressAd syFeedExpressAd) {
        adapter.reportAdShow();
    }

    @Override
    public final void onFeedAdClose(SYFeedExpressAd syFeedExpressAd) {
        // Closing the feed ad is passed on as notifyClosed.
        adapter.notifyClosed();
    }

    @Override
    public final void onFeedAdClick(SYFeedExpressAd syFeedExpressAd) {
        adapter.reportAdClick();
    }

    @Override
    public final void onFeedAdRenderFail(SYFeedExpressAd syFeedExpressAd, AdError adError) {
        // The SDK's code and message are unpacked and passed to notifyRenderFail unchanged.
        adapter.notifyRenderFail(adError.getCode(), adError.getMessage());
    }
}
