// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.banner;

import android.view.ViewGroup;

import com.elvazo.ltsdk.art.core.ad.AdData;
import com.elvazo.ltsdk.art.core.loader.InteractionListener;

public interface IBannerAd {
    AdData getData();

    boolean isAdValid();

    void setInteractionListener(InteractionListener l);

    void showAd(ViewGroup container);
}
