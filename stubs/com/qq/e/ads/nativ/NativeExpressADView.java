// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.StandInAd;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setMinimumHeight(Math.round(context.getResources().getDisplayMetrics().density * 120));
        StandInAd.onAttach(this, () -> listener.onADExposure(this));
    }

    public void render() {
        StandInAd.post(() -> {
            removeAllViews();
            StandInAd.fill(this, v -> listener.onADClicked(this), "×", v -> listener.onADClosed(this));
            listener.onRenderSuccess(this);
        });
    }
}
