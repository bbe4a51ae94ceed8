// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.StandInAd;

import java.util.HashMap;
import java.util.Map;

/** The "video" plays for StandInAd.SHOW_MS; the reward comes when it ends, closing earlier gives none. */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean closed;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.load(posId, listener::onError, () -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        if (!loaded) return;
        loaded = false;
        StandInAd.dialog(activity, true, v -> listener.onADClick(), () -> {
            closed = true;
            listener.onADClose();
        });
        listener.onADShow();
        listener.onADExpose();
        StandInAd.postDelayed(() -> {
            if (closed) return;
            listener.onVideoComplete();
            Map<String, Object> map = new HashMap<>();
            map.put("transId", posId + ":" + System.currentTimeMillis());
            listener.onReward(map);
        }, StandInAd.SHOW_MS);
    }
}
