// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.loader;

public interface InteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
