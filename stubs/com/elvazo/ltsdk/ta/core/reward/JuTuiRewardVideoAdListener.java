// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core.reward;

import com.elvazo.ltsdk.ta.core.JuTuiAdListener;

public interface JuTuiRewardVideoAdListener extends JuTuiAdListener {
    void onVideoCached();

    void onVideoAdComplete();

    void onVideoRewarded();

    void onVideoSkipped();
}
