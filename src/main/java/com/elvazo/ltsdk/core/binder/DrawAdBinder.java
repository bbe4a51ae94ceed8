/*
 * Binds a self-rendered draw ad. The host-supplied custom holder draws the content, and this
 * binder answers the root layout's view events and the shake detector. It reports the show once,
 * and sends touch-up and shake down the same click path. viewHolder, rootLayout, context and
 * shakeDetector are assigned from outside after construction, and bindData needs viewHolder first.
 * Closing and releaseResources set destroyed, after which clicks and the show report are dropped.
 */
package com.elvazo.ltsdk.core.binder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.imp.ltmb.SelfRenderDrawListener;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReportData;
import com.elvazo.ltsdk.core.report.ShowTrackingReporter;
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.interfaces.shake.ShakeListener;
import com.elvazo.ltsdk.interfaces.view.ViewEventListener;
import com.elvazo.ltsdk.sha.ShakeDetector;

/**
 * A self-rendered draw ad: the host's DrawAdCustomHolder draws the data, this binder wraps it in a
 * RootFrameLayout and handles show, click, shake and close.
 */
public final class DrawAdBinder implements ViewEventListener, ShakeListener {

    /** The encrypted bid price of this show. */
    public static final class Tracker {
        public String encryptedPrice;
    }

    public final LTAdSlot slot;
    public final Result result;
    public final SelfRenderDrawListener listener;
    public final Tracker tracker = new Tracker();
    public final AdReportData reportData = new AdReportData();
    public ShowTrackingReporter showReporter;
    public DrawAdCustomHolder viewHolder;
    public RootFrameLayout rootLayout;
    public ShakeDetector shakeDetector;
    public Context context;
    public ViewGroup container;
    public boolean destroyed;

    public DrawAdBinder(LTAdSlot slot, Result result, SelfRenderDrawListener listener) {
        this.slot = slot;
        this.result = result;
        this.listener = listener;
    }

    /**
     * viewHolder must be non-null here. A holder whose close view is null simply gets no close
     * handling.
     */
    public void bindData() {
        View close = viewHolder.getCloseView();
        // The listener hears onClosed first, then releaseResources tears down and marks the binder
        // destroyed.
        if (close != null) close.setOnClickListener(v -> {
            if (listener != null) listener.onClosed();
            releaseResources();
        });
    }

    public void startShow() {
        // Reports the show only if the root layout is already attached to a window; otherwise this
        // call does nothing.
        if (rootLayout != null && rootLayout.isAttachedToWindow()) onShow();
    }

    public void click() {
        // After release, neither touches nor shakes produce clicks or click reports.
        if (destroyed) return;
        if (listener != null) listener.onAdClicked();
        BindHelper.click(context, slot, result, viewHolder, reportData);
    }

    public void releaseResources() {
        // Set before teardown so a show or click arriving meanwhile is ignored.
        destroyed = true;
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
        // Removes the root from whichever parent currently holds it, not only from the original
        // container.
        if (rootLayout != null && rootLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        }
        if (viewHolder != null) viewHolder.destroy();
    }

    @Override
    public void onShake() {
        click();
    }

    @Override
    public void onShow() {
        // showReporter doubles as a once-only flag: the first onShow creates it and every later
        // call is a no-op, so one binder gives one show report.
        if (showReporter == null && !destroyed) {
            // rootLayout must be set by now, since its context is read here.
            showReporter = BindHelper.show(slot, result, reportData, rootLayout.getContext());
            if (listener != null) listener.onAdShow();
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onTouch(MotionEvent event) {
        BindHelper.touch(reportData, event);
        // Every touch is recorded for the report, but only ACTION_UP counts as a click, so one tap
        // gives one click rather than one per move event.
        if (event.getAction() == MotionEvent.ACTION_UP) click();
    }

    @Override
    public void onStateChanged(int visibility) {
    }
}
