/*
 * Shows the SDK's own splash ad from the first bid. renderInto builds a new SplashHolder and puts
 * its root into the host container. The root's first onShow event reports the show and starts the
 * countdown, whose end closes the ad. Skip, countdown end and external teardown all meet in
 * destroy, which cancels the timer, releases the video and detaches the root. After destroyed is
 * set, no skip, close, click or show is reported.
 */
package com.elvazo.ltsdk.core.binder.v2;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.imp.ltmb.v2.LtmbSplashEventListener;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.binder.BindHelper;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReportData;
import com.elvazo.ltsdk.core.report.ShowTrackingReporter;
import com.elvazo.ltsdk.core.view.holder.SplashHolder;
import com.elvazo.ltsdk.core.view.viewbinding.SplashBinding;
import com.elvazo.ltsdk.interfaces.view.ViewEventListener;

/**
 * Renders the SDK's own splash ad into the host's container: 5 s countdown with a skip button,
 * show, click, skip and close.
 */
public final class SplashAdPresenter implements ViewEventListener {

    /** What the last touch carried along to the click. */
    public static final class TouchData {
        /**
         * Empty until the first touch-up, then the touch position as whole pixels.
         */
        public String extra = "";
    }

    /**
     * Also the first value of the skip label: 5000 / 1000 gives 5.
     */
    public static final long SHOW_MS = 5000L;

    public final LTAdSlot slot;
    public final Result result;
    public final LtmbSplashEventListener listener;
    public final TouchData touchData = new TouchData();
    public final AdReportData reportData = new AdReportData();
    public ShowTrackingReporter showReporter;
    public SplashHolder holder;
    public CountDownTimer timer;
    public boolean destroyed;

    public SplashAdPresenter(LTAdSlot slot, Result result, LtmbSplashEventListener listener) {
        this.slot = slot;
        this.result = result;
        this.listener = listener;
    }

    public void renderInto(ViewGroup container) {
        Bid bid = BindHelper.bid(result);
        if (destroyed || bid == null) {
            // Destroyed is checked first, so a destroyed presenter sends that reason even when a
            // bid exists.
            if (listener != null) listener.onAdRenderFail(0, destroyed ? "广告已经被销毁" : "splash ad data = null");
            return;
        }
        // Each call builds a new holder from the container's context.
        holder = new SplashHolder(container.getContext());
        SplashBinding b = holder.splashBinding;
        BindHelper.text(b.appName, BindHelper.appName(bid));
        BindHelper.text(b.bigTitle, bid.getTitle());
        BindHelper.text(b.minTitle, bid.getDesc());
        BindHelper.text(b.skipSecond, String.valueOf(SHOW_MS / 1000));
        BindHelper.image(b.logo, bid.getIcon());
        BindHelper.image(b.image, BindHelper.imageUrl(bid));
        BindHelper.visible(b.shakeImage, false);
        BindHelper.visible(b.player, false);
        BindHelper.visible(b.videoTheme, false);
        String url = BindHelper.videoUrl(bid);
        boolean video = url != null && !url.isEmpty();
        BindHelper.visible(b.videoRootLayout, video);
        if (video) b.videoView.play(url);
        if (b.videoMuteBtn != null) b.videoMuteBtn.setOnClickListener(v -> b.videoView.setMute(!b.videoView.mute));
        // A skip after destroy is ignored; since skip and countdown end both stop once destroyed
        // is set, onAdSkip and onClosed never both fire.
        b.skipBtnLayout.setOnClickListener(v -> {
            if (destroyed) return;
            if (listener != null) listener.onAdSkip();
            destroy();
        });
        // Show and touch events of the root come back to this presenter.
        b.root.setListener(this);
        container.removeAllViews();
        // The splash fills the container in both directions.
        container.addView(b.root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        destroyed = true;
        if (timer != null) timer.cancel();
        if (holder != null) {
            holder.splashBinding.videoView.release();
            if (holder.splashBinding.root.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.splashBinding.root.getParent()).removeView(holder.splashBinding.root);
            }
        }
    }

    @Override
    public void onShow() {
        // A second onShow returns here, so the show is reported and the countdown started once.
        // holder comes from renderInto, which registered this listener.
        if (showReporter != null || destroyed) return;
        showReporter = BindHelper.show(slot, result, reportData, holder.splashBinding.root.getContext());
        if (listener != null) listener.onAdShow();
        // Ticks every second; with 5000 ms the label counts down from 5.
        timer = new CountDownTimer(SHOW_MS, 1000L) {
            @Override
            public void onTick(long left) {
                // Rounds up so the label never reads 0 while time remains: 3999 ms shows 4, 3000
                // shows 3, 1 shows 1.
                BindHelper.text(holder.splashBinding.skipSecond, String.valueOf((left + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // A skipped or destroyed ad gets no close callback.
                if (destroyed) return;
                if (listener != null) listener.onClosed();
                destroy();
            }
        };
        timer.start();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onTouch(MotionEvent event) {
        BindHelper.touch(reportData, event);
        if (event.getAction() == MotionEvent.ACTION_UP && !destroyed) {
            // Drops fractions: a touch at 120.7, 340.2 is stored as "120,340".
            touchData.extra = (int) event.getX() + "," + (int) event.getY();
            if (listener != null) listener.onAdClicked();
            BindHelper.click(holder.splashBinding.root.getContext(), slot, result, holder, reportData);
        }
    }

    @Override
    public void onStateChanged(int visibility) {
    }
}
