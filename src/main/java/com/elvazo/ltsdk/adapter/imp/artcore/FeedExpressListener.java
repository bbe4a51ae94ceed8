/*
 * Handles an express feed ad's callbacks. On render success it adds the ad's own view to the
 * container that showAd received. Render errors become render failures carrying the SDK's code and
 * message. Exposure, click and close are forwarded to the DrawAdAdapter.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.art.core.ad.recycler.FeedExpressAdInteractionListener;

public final class FeedExpressListener implements FeedExpressAdInteractionListener {

    public final DrawAdAdapter adapter;
    public final ViewGroup container;

    public FeedExpressListener(DrawAdAdapter adapter, ViewGroup container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onRenderSuccess() {
        // Reads the view from the adapter's current adData, which showAd checked to be non-null
        // before starting render.
        View expressView = adapter.adData.getExpressView();
        container.addView(expressView);
    }

    @Override
    public void onRenderError(int code, String message) {
        adapter.notifyRenderFail(code, message);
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
