/*
 * Hosts a reward video ad whose content and behaviour come from a RewardVideoUIListener registered
 * under the id in the intent. The activity sets the listener's newActivity view as its content and
 * forwards each lifecycle callback to the listener. It also consumes the back key. The static
 * running flag is set in onCreate and is cleared by RewardVideoSkipDialog when it finishes the
 * activity.
 */
package com.elvazo.ltsdk.core.view.ad;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elvazo.ltsdk.core.load.rewardvideo.RewardVideoAdInfoManager;
import com.elvazo.ltsdk.core.load.rewardvideo.RewardVideoUIListener;

public class LTAdRewardVideoActivity extends AppCompatActivity {

    public String adId;
    public RewardVideoUIListener uiListener;
    /**
     * Shared by all instances and set true in every onCreate; this class never resets it.
     */
    public static boolean running = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = true;
        adId = getIntent().getStringExtra("id");
        // If no listener is registered for the id, no content is set and every lifecycle forward
        // below is skipped.
        uiListener = RewardVideoAdInfoManager.getInstance().getRewardVideoUIListener(adId);
        if (uiListener != null) {
            View view = uiListener.newActivity();
            setContentView(view);
            uiListener.onCreate(this);
        }
        // BackPressedCallback is registered on the dispatcher in addition to the onKeyDown
        // override below.
        getOnBackPressedDispatcher().addCallback(new BackPressedCallback());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (uiListener != null) {
            uiListener.onStart(this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (uiListener != null) {
            uiListener.onRestart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (uiListener != null) {
            uiListener.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (uiListener != null) {
            uiListener.onPause(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (uiListener != null) {
            uiListener.onStop(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiListener != null) {
            uiListener.onDestroy(this);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is consumed here and never reaches the default back handling; other keys
        // pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }
}
