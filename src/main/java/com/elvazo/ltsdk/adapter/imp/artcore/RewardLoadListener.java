/*
 * Turns the ad SDK's reward video load callbacks into adapter state. On success it stores the ad,
 * reports it with or without a price, and then attaches a RewardVideoInteractionListener so that
 * later show events and rewards reach the adapter. Load failures and ad errors become notifyFail
 * with the SDK's code and message, or code 0 and a fixed message when the error is null.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.reward.RewardAdLoadListener;
import com.elvazo.ltsdk.art.core.ad.reward.RewardVideoAd;
import com.elvazo.ltsdk.art.core.utils.AdError;

public final class RewardLoadListener implements RewardAdLoadListener {

    public final RewardVideoAdapter adapter;

    public RewardLoadListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadSuccess(Object loaded) {
        RewardVideoAd ad = (RewardVideoAd) loaded;
        if (ad != null) {
            adapter.rewardVideoAd = ad;
            if (ad.getData() != null) {
                // A positive price goes through loadWithPrice. A zero or negative price, or
                // missing data, falls back to verifyLoadResult.
                if (ad.getData().getPrice() > 0) {
                    adapter.loadWithPrice(ad.getData().getPrice());
                } else {
                    adapter.verifyLoadResult();
                }
            } else {
                adapter.verifyLoadResult();
            }
            // The listener is attached at load time, right after the result is reported, so the ad
            // already carries it when shown.
            if (adapter.rewardVideoAd != null) {
                adapter.rewardVideoAd.setInteractionListener(new RewardVideoInteractionListener(adapter));
            }
        } else {
            adapter.notifyFail(0, "ms not ad..");
        }
    }

    @Override
    public void onLoadFail(AdError msg) {
        if (msg != null) {
            adapter.notifyFail(msg.getCode(), msg.getMessage());
        } else {
            adapter.notifyFail(0, "acme - ms - load error");
        }
    }

    @Override
    public void onRenderSuccess(Object ad) {

    }

    @Override
    public void onAdFail(Object ad, AdError error, int eventType) {
        if (error != null) {
            adapter.notifyFail(error.getCode(), error.getMessage());
        } else {
            adapter.notifyFail(0, "acme - ms - error");
        }
    }
}
