/*
 * Confirmation dialog shown over a reward video, with cancel and submit buttons. Back, outside
 * touches and cancel cannot dismiss it. Cancel reports a skip and closes the ad, and submit calls
 * the binder's onRestart with the reward video activity. Both buttons act on the binder shared
 * through BinderHolder.
 */
package com.elvazo.ltsdk.core.view.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elvazo.sdk.R;
import com.elvazo.ltsdk.core.binder.BinderHolder;

public final class RewardVideoSkipDialog extends Dialog {

    public final BinderHolder host;

    public RewardVideoSkipDialog(Context context, BinderHolder host) {
        super(context);
        this.host = host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ltmb_dialog_reward_video_skip);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.submit).setOnClickListener(this::onSubmitClicked);
    }

    /**
     * The listener gets onSkip and then onClosed, and is then cleared so a repeat click cannot
     * report them again. Resources are released and the activity is finished even when there is no
     * listener.
     */
    public final void onCancelClicked(View view) {
        if (host.binder.adapterListener != null) {
            host.binder.adapterListener.onSkip();
            host.binder.adapterListener.onClosed();
            host.binder.adapterListener = null;
        }
        host.binder.releaseResources();
        Activity activity = host.binder.rewardVideoActivity;
        if (activity != null) {
            activity.finish();
            // running is cleared only when there is an activity to finish.
            LTAdRewardVideoActivity.running = false;
        }
        dismiss();
    }

    public final void onSubmitClicked(View view) {
        host.binder.onRestart(host.binder.rewardVideoActivity);
        dismiss();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so only the two buttons close the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }
}
