/*
 * Starts LTAdRewardVideoActivity for a listener, registering the listener under a random id that
 * the activity reads back from its intent. The launching flag lets one launch through per 1.5
 * seconds. Calls made while it is set are dropped without notice.
 */
package com.elvazo.ltsdk.core.view.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.elvazo.ltsdk.core.load.rewardvideo.RewardVideoAdInfoManager;
import com.elvazo.ltsdk.core.load.rewardvideo.RewardVideoUIListener;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RewardVideoLauncher {

    public static final AtomicBoolean launching = new AtomicBoolean(false);

    public static void launch(@NonNull Activity activity, RewardVideoUIListener listener) {
        if (launching.compareAndSet(false, true)) {
            // The id is a random number from 0 to 99,999,999, as a string.
            String uuid = String.valueOf(new Random().nextInt(100000000));
            RewardVideoAdInfoManager.getInstance().register(uuid, listener);
            Intent intent = new Intent(activity, LTAdRewardVideoActivity.class);
            intent.putExtra("id", uuid);
            activity.startActivity(intent);
            // The flag clears on the main thread 1500 ms later, whether or not the activity
            // actually started.
            new Handler(Looper.getMainLooper()).postDelayed(() -> launching.set(false), 1500L);
        }
    }
}
