/*
 * Fires on the root view's first layout pass, then detaches itself. It stores the screen size in
 * reportData, creates the show reporter and notifies onAdShow only once, and then sends a show
 * report.
 */
package com.elvazo.ltsdk.core.binder;

import android.view.ViewTreeObserver;

import com.elvazo.ltsdk.core.report.ShowTrackingReporter;
import com.elvazo.ltsdk.utils.AppContextHolder;

public final class AdLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RewardVideoBinder presenter;
    public AdLayoutListener2(RewardVideoBinder presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGlobalLayout() {
        // isAlive is checked because removing a listener through a dead observer throws.
        if (presenter.viewHolder != null && presenter.viewHolder.views.rootView.getViewTreeObserver().isAlive()) {
            presenter.viewHolder.views.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Size comes from the application's display metrics, not from the root view.
        presenter.reportData.screenWidth = AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels;
        presenter.reportData.screenHeight = AppContextHolder.appContext.getResources().getDisplayMetrics().heightPixels;
        // the first layout pass counts as the ad being shown
        if (presenter.showReporter == null) {
            presenter.showReporter = new ShowTrackingReporter(presenter.adSlot, presenter.result.getAdResponse(), presenter.reportData);
            if (presenter.adapterListener != null) {
                presenter.adapterListener.onAdShow();
            }
        }
        // Runs on every call; the removal above normally limits this to one pass.
        presenter.showReporter.reportShowAsync();
    }
}
