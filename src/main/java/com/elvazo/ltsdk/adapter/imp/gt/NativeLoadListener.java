/*
 * Receives the native load result for a NativeDrawAdapter, stores the first loaded NativeAdData on
 * it, then reports the load with or without a price.
 */
package com.elvazo.ltsdk.adapter.imp.gt;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.api.NativeAdData;
import com.elvazo.ltsdk.gt.api.NativeAdLoadListener;

import java.util.List;

public final class NativeLoadListener implements NativeAdLoadListener {
    public final NativeDrawAdapter adapter;

    public NativeLoadListener(NativeDrawAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onAdError(AdError adError) {
        if (adError != null) {
            adapter.notifyFail(adError.getErrorCode(), adError.getMessage());
        } else {
            adapter.notifyFail(0, "ad load error");
        }
    }

    public final void onAdLoad(List list) {

        // A null or empty list is reported as a failure, and for a non-empty list only the first
        // element is kept. The price is read from adapter.unifiedAd, which must already be set;
        // for example 0.5 calls loadWithPrice(0.5).
        if (list != null && !list.isEmpty()) {
            for (Object adData : list) {
                adapter.adData = (NativeAdData) adData;
                break;
            }
            if (adapter.unifiedAd.getBidPrice() > 0) {
                adapter.loadWithPrice(adapter.unifiedAd.getBidPrice());
            } else {
                adapter.verifyLoadResult();
            }
        } else {
            adapter.notifyFail(0, "ad not full");
        }
    }
}
