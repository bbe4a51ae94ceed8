package com.elvazo.ltsdk.core.load.rewardvideo;

import java.util.Map;

/**
 * Events of a shown reward video. onRewardVerify tells whether the reward is granted, with the
 * slot's ext values.
 */
public interface LTAdRewardVideoEventListener {
    void onAdShow();

    void onAdClicked();

    void onSkip();

    void onClosed();

    void onAdRenderFail(int code, String message);

    void onRewardVerify(boolean rewardVerify, Map<String, Object> ext);
}
