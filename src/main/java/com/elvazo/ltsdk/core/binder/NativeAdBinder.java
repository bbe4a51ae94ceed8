/*
 * Renders an express draw ad from the first bid into a DrawHolder, moves its root into the host
 * container and wires download, mute and close. context, container and holder are set from
 * outside. render returns silently when holder or container is missing or the binder is released,
 * and reports a render failure only when the result has no bid. releaseResources stops the video
 * and detaches the root; after it, clicks and the show report are dropped.
 */
package com.elvazo.ltsdk.core.binder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.imp.ltmb.ExpressDrawListener;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReportData;
import com.elvazo.ltsdk.core.report.ShowTrackingReporter;
import com.elvazo.ltsdk.core.view.holder.DrawHolder;
import com.elvazo.ltsdk.core.view.viewbinding.DrawBinding;
import com.elvazo.ltsdk.interfaces.view.ViewEventListener;

/**
 * Renders an express draw ad of the SDK's own server into its DrawHolder and the host's container.
 */
public final class NativeAdBinder implements ViewEventListener {

    public final LTAdSlot slot;
    public final Result result;
    public final ExpressDrawListener listener;
    public final AdReportData reportData = new AdReportData();
    public ShowTrackingReporter showReporter;
    public Context context;
    public ViewGroup container;
    public DrawHolder holder;
    /**
     * csDisabled turns off click-on-touch only; the download button still clicks through its own
     * listener.
     */
    public boolean csDisabled, released;

    public NativeAdBinder(LTAdSlot slot, Result result, ExpressDrawListener listener) {
        this.slot = slot;
        this.result = result;
        this.listener = listener;
    }

    /**
     * Reads the price the same way as the other binders, through BindHelper.price.
     */
    public double getPrice3() {
        return BindHelper.price(result);
    }

    public void render() {
        // This return gives the listener no failure callback, unlike the missing-bid case below.
        if (holder == null || container == null || released) return;
        Bid bid = BindHelper.bid(result);
        if (bid == null) {
            // Code 0 is the only error code this binder sends.
            if (listener != null) listener.onAdRenderFail(0, "draw ad data = null");
            return;
        }
        DrawBinding b = holder.drawBinding;
        BindHelper.text(b.title, BindHelper.appName(bid));
        BindHelper.text(b.desc, bid.getDesc());
        BindHelper.text(b.downloadBtn, BindHelper.actionText(bid));
        BindHelper.image(b.logo, bid.getIcon());
        BindHelper.image(b.image, BindHelper.imageUrl(bid));
        BindHelper.visible(b.shakeLayout, false);
        BindHelper.visible(b.player, false);
        BindHelper.visible(b.videoTheme, false);
        // Without app data the app-info view is hidden rather than left with text from an earlier
        // bind.
        if (bid.getApp() != null) {
            BindHelper.text(b.appInfo, bid.getApp().getName());
        } else {
            BindHelper.visible(b.appInfo, false);
        }
        String url = BindHelper.videoUrl(bid);
        boolean video = url != null && !url.isEmpty();
        // The video container shows only for a non-empty URL; the image is set in both cases.
        BindHelper.visible(b.videoRootLayout, video);
        if (video) b.videoView.play(url);
        // Each tap flips the current mute flag of the video view.
        if (b.videoMuteBtn != null) b.videoMuteBtn.setOnClickListener(v -> b.videoView.setMute(!b.videoView.mute));
        if (b.downloadBtn != null) b.downloadBtn.setOnClickListener(v -> click());
        if (b.closeBtn != null) b.closeBtn.setOnClickListener(v -> {
            if (listener != null) listener.onClosed();
            releaseResources();
        });
        // A root already inside some parent, such as after an earlier render, is detached first,
        // because addView throws IllegalStateException for a view that still has a parent.
        if (b.root.getParent() instanceof ViewGroup) ((ViewGroup) b.root.getParent()).removeView(b.root);
        // Clears the container so this ad is its only child.
        container.removeAllViews();
        // Width fills the container and height wraps the ad content.
        container.addView(b.root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void click() {
        if (released) return;
        if (listener != null) listener.onAdClicked();
        BindHelper.click(context, slot, result, holder, reportData);
    }

    public void releaseResources() {
        released = true;
        if (holder != null) {
            // Stops the video before the root is removed from its parent.
            holder.drawBinding.videoView.release();
            if (holder.drawBinding.root.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.drawBinding.root.getParent()).removeView(holder.drawBinding.root);
            }
        }
    }

    @Override
    public void onShow() {
        // The first onShow creates showReporter and later ones do nothing, so the show is reported
        // once.
        if (showReporter == null && !released) {
            showReporter = BindHelper.show(slot, result, reportData, context);
            if (listener != null) listener.onAdShow();
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onTouch(MotionEvent event) {
        BindHelper.touch(reportData, event);
        // Every touch is recorded; a touch-up counts as a click unless csDisabled is set.
        if (event.getAction() == MotionEvent.ACTION_UP && !csDisabled) click();
    }

    @Override
    public void onStateChanged(int visibility) {
    }
}
