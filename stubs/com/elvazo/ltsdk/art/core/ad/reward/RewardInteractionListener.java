// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.reward;

import java.util.Map;

public interface RewardInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onReward(Map extra);
}
