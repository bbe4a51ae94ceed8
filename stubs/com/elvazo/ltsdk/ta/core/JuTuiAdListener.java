// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core;

import com.elvazo.ltsdk.ta.core.modle.AdError;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;

/** The callbacks every JuTui ad type has. */
public interface JuTuiAdListener {
    void onAdLoaded(IJuTuiBiddingAdData data);

    void onNoAd(AdError error);

    void onAdPresent();

    void onAdClicked();

    void onAdDismissed();

    void onShowError(AdError error);
}
