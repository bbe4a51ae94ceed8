// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.splash;

import android.view.ViewGroup;

import com.elvazo.ltsdk.art.core.ad.AdData;

public interface ISplashAd {
    AdData getData();

    boolean isAdValid();

    void setInteractionListener(SplashInteractionListener l);

    void showAd(ViewGroup container);
}
