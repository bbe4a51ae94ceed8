/*
 * Drives the reward video screen. The activity takes its root view from newActivity, onCreate
 * fills it from the first bid and starts the video, and the lifecycle callbacks start and stop an
 * AdCountdownTimer whose end is expected to call grantReward. The duration comes from the bid's
 * video length with a 15 s default, and the reward text shows three seconds less. Tapping the
 * countdown asks before the reward and closes after it. close notifies the adapter once, releases
 * timer and player, finishes the activity and clears LTAdRewardVideoActivity.running.
 */
package com.elvazo.ltsdk.core.binder;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.imp.ltmb.LtmbRewardVideoEventListener;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.load.rewardvideo.RewardVideoUIListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReportData;
import com.elvazo.ltsdk.core.report.ShowTrackingReporter;
import com.elvazo.ltsdk.core.view.ad.LTAdRewardVideoActivity;
import com.elvazo.ltsdk.core.view.ad.RewardVideoSkipDialog;
import com.elvazo.ltsdk.core.view.holder.RandomHolder;
import com.elvazo.ltsdk.core.view.video.LTAdMediaPlayerTextureView;
import com.elvazo.ltsdk.core.view.viewbinding.FlexibleBinding;
import com.elvazo.ltsdk.interfaces.view.ViewEventListener;

/**
 * Runs the reward video screen of the SDK's own ad: the video or image, the countdown that grants
 * the reward once, the skip dialog, click and close.
 */
public final class RewardVideoBinder implements RewardVideoUIListener, LTAdMediaPlayerTextureView.Listener, ViewEventListener {

    public final LTAdSlot adSlot;
    public final Result result;
    public final LTAdSlot.Builder adData;
    public final AdReportData reportData = new AdReportData();
    public LtmbRewardVideoEventListener adapterListener;
    public ShowTrackingReporter showReporter;
    public RandomHolder viewHolder;
    public LTAdMediaPlayerTextureView videoPlayer;
    public AdCountdownTimer timer;
    public Activity activity, rewardVideoActivity;
    /**
     * skipRestart is set by every release and keeps the countdown from starting again; rewarded
     * keeps the reward to one grant.
     */
    public boolean destroyed, skipClickReport, skipRestart, rewarded;
    public long duration, remainingRewardTime;
    public int reserveTime;

    public RewardVideoBinder(LTAdSlot slot, Result result, LtmbRewardVideoEventListener listener) {
        this.adSlot = slot;
        this.result = result;
        this.adapterListener = listener;
        // An empty builder stands in when the slot or its builder is missing, so adData.getExt()
        // never meets a null builder.
        this.adData = slot != null && slot.getBuilder() != null ? slot.getBuilder() : new LTAdSlot.Builder();
        Bid bid = BindHelper.bid(result);
        // Durations above 600 are taken as milliseconds and divided by 1000: 30000 becomes 30 s
        // while 45 stays 45 s. Zero, negative or no video falls back to 15 s.
        long seconds = bid != null && bid.getVideo() != null ? bid.getVideo().getDuration() : 0;
        if (seconds > 600) seconds /= 1000;
        duration = seconds > 0 ? seconds : 15;
        // Three seconds less than the duration, never below zero: 30 s gives 27, 15 gives 12, and
        // 2 gives 0 rather than -1.
        remainingRewardTime = Math.max(0, duration - 3);
    }

    public double getBidPrice() {
        return BindHelper.price(result);
    }

    /** Called by the countdown once the reward time is over; the reward goes out once. */
    public void grantReward() {
        // With no listener nothing is granted and rewarded stays false.
        if (!rewarded && adapterListener != null) {
            rewarded = true;
            adapterListener.onRewardVerify(true, adData.getExt());
        }
    }

    @Override
    public View newActivity() {
        // viewHolder must be set before the activity asks for its view. Any previous parent is
        // left first so the new activity can add the root.
        View root = viewHolder.views.rootView;
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
        return root;
    }

    @Override
    public void onCreate(Activity activity) {
        rewardVideoActivity = activity;
        FlexibleBinding views = viewHolder.views;
        Bid bid = BindHelper.bid(result);
        BindHelper.text(views.title, BindHelper.appName(bid));
        BindHelper.text(views.desc, bid == null ? "" : bid.getDesc());
        BindHelper.text(views.downloadBtn, BindHelper.actionText(bid));
        BindHelper.image(views.logo, bid == null ? null : bid.getIcon());
        BindHelper.image(views.imageView, BindHelper.imageUrl(bid));
        // Only the labels are set here; the countdown itself starts in onRestart or onResume.
        views.countdownText.setText(duration + "s");
        views.rewardText.setText(remainingRewardTime + "s后领取奖励");
        // The close button starts hidden.
        BindHelper.visible(views.closeButton, false);
        BindHelper.visible(views.slideTipLayout, false);
        views.rootView.setListener(this);
        views.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener2(this));
        if (views.downloadBtn != null) views.downloadBtn.setOnClickListener(v -> click());
        views.closeButton.setOnClickListener(v -> close());
        // Tapping the countdown is the skip path, through askSkip.
        views.countdownText.setOnClickListener(v -> askSkip());
        if (views.muteBtn != null) views.muteBtn.setOnClickListener(v -> {
            // videoPlayer is read at tap time, because release sets it to null.
            if (videoPlayer != null) videoPlayer.setMute(!videoPlayer.mute);
        });
        videoPlayer = views.playerView;
        String url = BindHelper.videoUrl(bid);
        // Without a video URL the player is hidden and the image stays as the content.
        if (url == null || url.isEmpty()) {
            BindHelper.visible(videoPlayer, false);
        } else {
            videoPlayer.play(url);
        }
    }

    public void startTimer() {
        // At most one timer runs. skipRestart and destroyed keep a later resume from bringing it
        // back after release.
        if (timer == null && !skipRestart && !destroyed) {
            // At least one second: a 15 s duration gives a 15000 ms countdown.
            timer = new AdCountdownTimer(this, Math.max(1, duration) * 1000L);
            timer.start();
        }
    }

    public void stopTimer() {
        if (timer != null) {
            // Nulling lets startTimer build a new timer, which starts again from the full duration
            // rather than from where it stopped.
            timer.cancel();
            timer = null;
        }
    }

    public void click() {
        if (adapterListener != null) adapterListener.onAdClicked();
        // The click is reported through rewardVideoActivity, which onCreate sets.
        BindHelper.click(rewardVideoActivity, adSlot, result, viewHolder, reportData);
    }

    /** Before the reward is earned, asks whether to give it up; afterwards closes at once. */
    public void askSkip() {
        // skipRestart means resources were already released; once rewarded there is nothing to
        // give up, so both cases close at once.
        if (skipRestart || rewarded) {
            close();
            return;
        }
        // Countdown and video pause while the dialog is open; the dialog reaches this binder
        // through BinderHolder.
        stopTimer();
        if (videoPlayer != null) videoPlayer.pause();
        new RewardVideoSkipDialog(rewardVideoActivity, new BinderHolder(this)).show();
    }

    public void close() {
        if (adapterListener != null) {
            adapterListener.onClosed();
            // Nulling the listener makes onClosed fire once even if close runs again.
            adapterListener = null;
        }
        releaseResources();
        if (rewardVideoActivity != null) rewardVideoActivity.finish();
        LTAdRewardVideoActivity.running = false;
    }

    public void releaseResources() {
        // Set first, so no lifecycle callback arriving later can restart the timer.
        skipRestart = true;
        stopTimer();
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    public void destroy() {
        destroyed = true;
        releaseResources();
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
        // Restarts the countdown, from the full duration if it had been stopped, and resumes the
        // video.
        startTimer();
        if (videoPlayer != null) videoPlayer.resume();
    }

    @Override
    public void onResume(Activity activity) {
        // onResume shares the onRestart path; the null check in startTimer keeps a second timer
        // from starting when both run.
        onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        // Countdown and video stop together, so the reward time does not pass while the screen is
        // paused.
        stopTimer();
        if (videoPlayer != null) videoPlayer.pause();
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        // Releases resources even when close never ran, as when the system destroys the activity,
        // but does not notify the adapter.
        releaseResources();
        LTAdRewardVideoActivity.running = false;
    }

    @Override
    public void onVideoPrepared(int durationMs) {
        // The image is hidden once the video is ready; onVideoError shows it again.
        BindHelper.visible(viewHolder.views.imageView, false);
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(String msg) {
        // On a video error the image replaces the player as the content.
        BindHelper.visible(viewHolder.views.playerView, false);
        BindHelper.visible(viewHolder.views.imageView, true);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onTouch(MotionEvent event) {
        BindHelper.touch(reportData, event);
        // Every touch is recorded; a touch-up clicks unless skipClickReport is set.
        if (event.getAction() == MotionEvent.ACTION_UP && !skipClickReport) click();
    }

    @Override
    public void onStateChanged(int visibility) {
    }
}
