/*
 * Forwards a shown banner's exposure, click and close callbacks to the BannerAdAdapter passed in
 * at construction, as show, click and close reports.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.loader.InteractionListener;

public final class BannerInteractionListener implements InteractionListener {

    public final BannerAdAdapter adapter;

    public BannerInteractionListener(BannerAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdExposure() {
        adapter.reportAdShow();
    }

    @Override
    public void onAdClicked() {
        adapter.reportAdClick();
    }

    @Override
    public void onAdClosed() {
        adapter.notifyClosed();
    }
}
