// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.core.reward;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.JuTuiBaseAd;

import standin.adnet.AdNet;

/** Shown as a coloured "Ad" box over the activity; its "X" ends the video (reward earned) and dismisses it. */
public final class JuTuiRewardVideoAd extends JuTuiBaseAd {
    private final JuTuiRewardVideoAdListener rewardListener;

    public JuTuiRewardVideoAd(Context context, JuTuiAdSlot slot, JuTuiRewardVideoAdListener listener) {
        super(slot, listener);
        rewardListener = listener;
    }

    @Override
    protected void onCached() {
        rewardListener.onVideoCached();
    }

    public void show(Activity activity) {
        if (startShow(activity != null)) {
            AdNet.overlay(activity, COLOR, listener::onAdPresent, listener::onAdClicked, () -> {
                rewardListener.onVideoAdComplete();
                rewardListener.onVideoRewarded();
                rewardListener.onAdDismissed();
            });
        }
    }
}
