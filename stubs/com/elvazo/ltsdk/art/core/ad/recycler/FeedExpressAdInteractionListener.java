// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.recycler;

public interface FeedExpressAdInteractionListener {
    void onRenderSuccess();

    void onRenderError(int code, String message);

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
