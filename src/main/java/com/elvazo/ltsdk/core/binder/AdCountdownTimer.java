/*
 * Runs a one-second countdown for a reward video shown by a RewardVideoBinder, writing its
 * progress straight into the binder's shared fields and views. Each tick updates the remaining
 * seconds, shows the slide tip on the third tick, and counts down remainingRewardTime until
 * grantReward is called. When the countdown ends, it hides the countdown and tip, shows the close
 * button and releases the player.
 */
package com.elvazo.ltsdk.core.binder;

import android.os.CountDownTimer;
import android.view.View;

import com.elvazo.ltsdk.utils.SlideInRunnable;

public final class AdCountdownTimer extends CountDownTimer {
    public final RewardVideoBinder presenter;
    public AdCountdownTimer(RewardVideoBinder presenter, long millisInFuture) {
        // A 1000 ms interval makes onTick fire about once a second, so mst / 1000 gives whole
        // seconds, e.g. 4500 ms left shows as 4.
        super(millisInFuture, 1000L);
        this.presenter = presenter;
    }

    @Override
    public final void onFinish() {
        presenter.skipRestart = true;
        presenter.viewHolder.views.countdownText.setText("");
        presenter.viewHolder.views.countdownText.setVisibility(View.GONE);
        presenter.viewHolder.views.countdownDivider.setVisibility(View.GONE);
        presenter.viewHolder.views.slideTipLayout.clearAnimation();
        presenter.viewHolder.views.slideTipLayout.setVisibility(View.GONE);
        presenter.viewHolder.views.closeButton.setVisibility(View.VISIBLE);
        // Nulling the player after release stops a second release.
        if (presenter.videoPlayer != null) {
            presenter.videoPlayer.release();
            presenter.videoPlayer = null;
        }
    }

    @Override
    public final void onTick(long mst) {
        if (presenter.videoPlayer != null) {
            if (presenter.videoPlayer.playerWrapper != null) {
                presenter.videoPlayer.playerWrapper.engine.mediaPlayer.getCurrentPosition();
            }
            if (presenter.videoPlayer.playerWrapper != null) {
                presenter.videoPlayer.playerWrapper.engine.mediaPlayer.getDuration();
            }
        }
        presenter.duration = mst / 1000;
        presenter.reserveTime++;
        // the slide tip appears on the third tick
        if (presenter.reserveTime == 3) {
            presenter.viewHolder.views.slideTipLayout.setVisibility(View.VISIBLE);
            presenter.viewHolder.views.slideTipLayout.post(new SlideInRunnable(presenter.viewHolder.views.slideTipLayout));
        }
        presenter.viewHolder.views.countdownText.setText((int) presenter.duration + "s");
        // With remainingRewardTime at 2, ticks show 1s and then 0s, and the third tick grants;
        // every later tick calls grantReward again.
        if (presenter.remainingRewardTime <= 0L) {
            presenter.viewHolder.views.rewardText.setText("已领取");
            presenter.adData.getExt();
            presenter.grantReward();
        } else {
            presenter.viewHolder.views.rewardText.setText((int) (--presenter.remainingRewardTime) + "s后领取奖励");
        }
    }
}
