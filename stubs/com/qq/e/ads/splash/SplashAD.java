// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.StandInAd;

/** Shows the box in the container for StandInAd.SHOW_MS, or until its skip button. */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        StandInAd.load(posId, listener::onNoAD, () -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            FrameLayout view = StandInAd.fill(new FrameLayout(context), v -> listener.onADClicked(), "跳过", v -> dismiss());
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            listener.onADPresent();
            listener.onADExposure();
            StandInAd.postDelayed(this::dismiss, StandInAd.SHOW_MS);
        });
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
