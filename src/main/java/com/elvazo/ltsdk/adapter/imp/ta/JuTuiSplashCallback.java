/*
 * Routes splash load and display events to the JuTuiSplashAdapter, keeping the slot so that
 * failure messages can name its media network ad id. A loaded result goes to the adapter's
 * bid-price handling or its bidding-result fetch, depending on its eCPM. Show and click reports
 * carry the adapter's current dsFlag.
 */
package com.elvazo.ltsdk.adapter.imp.ta;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.ta.core.modle.AdError;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;
import com.elvazo.ltsdk.ta.core.splash.JuTuiSplashListener;

public final class JuTuiSplashCallback implements JuTuiSplashListener {

    public final JuTuiSplashAdapter adapter;
    public final LTAdSlot slot;

    public JuTuiSplashCallback(JuTuiSplashAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public final void onAdLoaded(IJuTuiBiddingAdData data) {
        // Stored before the null check, so a null result clears the adapter's bidding data before
        // the failure is reported.
        adapter.biddingAdData = data;
        if (data == null) {
            adapter.notifyFail(0, "无广告返回");
            return;
        }
        // Only an eCPM above 0 goes to handleBidPrice; 0 or negative values go to
        // fetchBiddingResult.
        if (data.getEcpm() > 0) {
            adapter.handleBidPrice(data.getEcpm());
        } else {
            adapter.fetchBiddingResult();
        }
    }

    @Override
    public final void onNoAd(AdError error) {
        if (error != null) {
            adapter.notifyFail(error.getCode(), error.getMessage());
            return;
        }
        // With no AdError, the message names the adapter class and the slot's media network ad id.
        // The slot must be non-null here, or this line throws.
        adapter.notifyFail(0, "未知错误，请联系开发者，class=" + adapter.getClass().getName() + ", slotId=" + slot.getBuilder().getMediaNetworkAdId());
    }

    @Override
    public final void onAdPresent() {
        // dsFlag is read when the event fires, so it shows whether getDs ran on the adapter before
        // display.
        adapter.reportAdShow(adapter.dsFlag);
    }

    @Override
    public final void onAdClicked() {
        adapter.reportAdClick(adapter.dsFlag);
    }

    @Override
    public final void onAdDismissed() {
        adapter.notifyClosed();
    }

    @Override
    public final void onShowError(AdError error) {
        // Unlike the other formats, a show error goes through notifyFail instead of
        // notifyRenderFail, and a null error still produces a failure report.
        if (error != null) {
            adapter.notifyFail(error.getCode(), error.getMessage());
            return;
        }
        adapter.notifyFail(0, "未知错误，请联系开发者，class=" + adapter.getClass().getName() + ", slotId=" + slot.getBuilder().getMediaNetworkAdId());
    }
}
