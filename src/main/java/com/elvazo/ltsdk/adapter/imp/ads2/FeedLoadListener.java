/*
 * Handles the feed express load result for FeedExpressDrawAdapter. A non-empty list puts its first
 * ad into the adapter's expressAd field and reports either its price or a plain result check. An
 * empty list or an SDK error is reported as a load failure.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;
import com.elvazo.ltadsdk.api.listener.SYFeedExpressAdLoaderListener;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.List;

public final class FeedLoadListener implements SYFeedExpressAdLoaderListener {

    public final FeedExpressDrawAdapter adapter;

    public FeedLoadListener(FeedExpressDrawAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFeedLoadSuccess(List nativeAds) {
        SdkLogger.log("load native ad status -1 = success");
        // A successful request that returns no ads counts as a failure with code 0.
        if (nativeAds.isEmpty()) {
            adapter.notifyFail(0, "广告请求成功但无返回");
            return;
        }
        // Only the first ad is kept, and any others are ignored. The cast requires the list to
        // hold SYFeedExpressAd objects.
        adapter.expressAd = (SYFeedExpressAd) nativeAds.get(0);
        // Same rule as the other load listeners: an eCPM above 0 goes to loadWithPrice, otherwise
        // verifyLoadResult.
        if (adapter.expressAd.getEcpm() > 0) {
            adapter.loadWithPrice(adapter.expressAd.getEcpm());
        } else {
            adapter.verifyLoadResult();
        }
    }

    @Override
    public final void onFeedLoadFail(AdError adError) {
        SdkLogger.log("load native ad status -1 = {%s; %s}", adError.getCode(), adError.getMessage());
        adapter.notifyFail(adError.getCode(), adError.getMessage());
    }
}
