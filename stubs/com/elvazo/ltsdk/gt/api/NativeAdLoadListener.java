// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import java.util.List;

public interface NativeAdLoadListener {
    void onAdError(AdError error);

    void onAdLoad(List list);
}
