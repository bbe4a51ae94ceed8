/*
 * Fills an interstitial dialog from the first bid of a result and turns its events into show,
 * click and close callbacks to the adapter listener, with reports through BindHelper. The expected
 * order is renderAd, then startPlay, both after adView is set; activity must be set before a click
 * is reported. close notifies the listener and then destroys, while destroy alone releases the
 * video and dismisses the dialog silently. Once destroyed, clicks and the show report are dropped.
 */
package com.elvazo.ltsdk.core.binder;

import android.app.Activity;
import android.view.MotionEvent;

import com.elvazo.ltsdk.adapter.imp.ltmb.InterstitialEventListener;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReportData;
import com.elvazo.ltsdk.core.report.ShowTrackingReporter;
import com.elvazo.ltsdk.core.view.AdView;
import com.elvazo.ltsdk.interfaces.view.ViewEventListener;

/**
 * Fills the interstitial dialog (AdView) of the SDK's own ad and turns its events into show,
 * click and close.
 */
public class InterstitialAdBinder implements ViewEventListener {

    public final LTAdSlot slot;
    public final Result result;
    public final AdReportData reportData = new AdReportData();
    public InterstitialEventListener adapterListener;
    public ShowTrackingReporter showReporter;
    public Activity activity;
    public AdView adView;
    /**
     * skipClickReport only stops a touch-up from counting as a click; the submit button still
     * calls click through its own listener.
     */
    public boolean destroyed, skipClickReport;

    public InterstitialAdBinder(LTAdSlot slot, Result result, InterstitialEventListener listener) {
        this.slot = slot;
        this.result = result;
        this.adapterListener = listener;
    }

    public double getBidPrice() {
        return BindHelper.price(result);
    }

    public void renderAd() {
        // bid may be null; each field then gets empty text or a null image instead of failing.
        Bid bid = BindHelper.bid(result);
        BindHelper.text(adView.appName, BindHelper.appName(bid));
        BindHelper.text(adView.desc, bid == null ? "" : bid.getDesc());
        BindHelper.text(adView.submit, BindHelper.actionText(bid));
        BindHelper.image(adView.logo, bid == null ? null : bid.getIcon());
        BindHelper.image(adView.imageResource, BindHelper.imageUrl(bid));
        // The shake area is hidden in this layout whatever the bid holds.
        BindHelper.visible(adView.shakeLayout, false);
        // The app-info row is visible only when the bid carries app data.
        BindHelper.visible(adView.appInfoLayout, bid != null && bid.getApp() != null);
        if (bid != null && bid.getApp() != null) {
            BindHelper.text(adView.appinfo, bid.getApp().getName());
        }
        adView.closeBtn.setOnClickListener(v -> close());
        adView.submit.setOnClickListener(v -> click());
        // Each tap reads the player's current mute flag and sets the opposite, so taps alternate
        // mute and sound.
        if (adView.videoMuteBtn != null) adView.videoMuteBtn.setOnClickListener(v -> adView.videoView.setMute(!adView.videoView.mute));
    }

    public void startPlay() {
        String url = BindHelper.videoUrl(BindHelper.bid(result));
        // A null or empty URL hides both the video view and its mute button; the image set in
        // renderAd stays.
        boolean video = url != null && !url.isEmpty();
        BindHelper.visible(adView.videoView, video);
        BindHelper.visible(adView.videoMuteBtn, video);
        // The player view is hidden in every case; video plays in videoView.
        BindHelper.visible(adView.player, false);
        if (video) adView.videoView.play(url);
    }

    public void click() {
        if (destroyed) return;
        if (adapterListener != null) adapterListener.onAdClicked();
        // No view holder is passed here, unlike the draw and native binders.
        BindHelper.click(activity, slot, result, null, reportData);
    }

    public void close() {
        // The listener hears about the close before destroy dismisses the dialog.
        if (adapterListener != null) adapterListener.onClosed();
        destroy();
    }

    public void destroy() {
        // Does not notify the listener; a user-initiated close goes through close instead.
        destroyed = true;
        if (adView != null) {
            if (adView.videoView != null) adView.videoView.release();
            // Dismisses only a showing dialog, so destroy may run before the dialog was shown.
            if (adView.isShowing()) adView.dismiss();
        }
    }

    @Override
    public void onShow() {
        // The first onShow creates showReporter and later ones are ignored, giving one show report
        // per binder.
        if (showReporter == null && !destroyed) {
            showReporter = BindHelper.show(slot, result, reportData, adView.getContext());
            if (adapterListener != null) adapterListener.onAdShow();
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onTouch(MotionEvent event) {
        BindHelper.touch(reportData, event);
        // Every touch goes into the report data; a touch-up clicks unless skipClickReport is set.
        if (event.getAction() == MotionEvent.ACTION_UP && !skipClickReport) click();
    }

    @Override
    public void onStateChanged(int visibility) {
    }
}
