// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api.listener;

import com.elvazo.ltadsdk.api.ad.AdError;

import java.util.List;

public interface SYFeedExpressAdLoaderListener {
    void onFeedLoadSuccess(List ads);

    void onFeedLoadFail(AdError error);
}
