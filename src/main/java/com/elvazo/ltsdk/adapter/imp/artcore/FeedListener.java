/*
 * Forwards the exposure, click and close callbacks of a self-rendered feed ad, bound in
 * DrawAdAdapter.showAd, to that adapter as show, click and close reports.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.recycler.FeedInteractionListener;

public final class FeedListener implements FeedInteractionListener {

    public final DrawAdAdapter adapter;

    public FeedListener(DrawAdAdapter adapter) {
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
