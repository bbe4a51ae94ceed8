/*
 * An implementation supplies the activity's content view through newActivity. It then receives
 * each Activity lifecycle step by name, with the hosting activity passed in.
 */
package com.elvazo.ltsdk.core.load.rewardvideo;

import android.app.Activity;
import android.view.View;

/**
 * Drives the content of LTAdRewardVideoActivity through its lifecycle.
 */
public interface RewardVideoUIListener {
    View newActivity();

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
