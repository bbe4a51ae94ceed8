/*
 * Adapts one LT draw ad to ToBid's native ad data. isExpressAd and destroy delegate to the ad.
 * showAd first routes the ad's show, click, close and render-failure events to the adapter, then
 * supplies a holder for self-render ads, and only then shows the ad.
 */
package com.elvazo.tobidadapter.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.tobidadapter.draw.LTAdDrawToBidAdapter;
import com.example.topon_adapter.views.CustomDrawAdHolder;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.natives.WMNativeAdData;

/**
 * The native ad data ToBid receives for one LT draw ad. Showing it forwards the ad's events to the
 * adapter; a self-render ad gets a holder before it is shown.
 */
public class CustomDataBinder extends WMNativeAdData {
    public final Context context;
    public final LTDrawAd drawAd;
    public final LTAdDrawToBidAdapter adapter;

    public CustomDataBinder(Context context, LTDrawAd drawAd, LTAdDrawToBidAdapter adapter) {
        this.context = context;
        this.drawAd = drawAd;
        this.adapter = adapter;
    }

    @Override
    public boolean isExpressAd() {
        return drawAd.isExpress();
    }

    @Override
    public void showAd(ViewGroup container) {
        // The listener is set before showAd so that events fired while showing already reach the
        // adapter. Each event passes this binder, so the adapter can tell which ad reported it.
        drawAd.setLTAdEventListener(new LTAdDrawNativeEventListener() {
            @Override
            public void onAdShow() {
                adapter.callNativeAdShow(CustomDataBinder.this);
            }

            @Override
            public void onAdClicked() {
                adapter.callNativeAdClick(CustomDataBinder.this);
            }

            @Override
            public void onClosed() {
                adapter.callNativeAdClosed(CustomDataBinder.this);
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                // The SDK's code and message are wrapped unchanged into a WMAdapterError.
                adapter.callNativeAdShowError(CustomDataBinder.this, new WMAdapterError(code, message));
            }
        });
        // Only self-render ads get a holder, built on the container's context around a fresh
        // FrameLayout and the ad's data source.
        if (!drawAd.isExpress()) {
            Context ctx = container.getContext();
            drawAd.setExpressViewHolder(new CustomDrawAdHolder(ctx, new FrameLayout(ctx), drawAd.getDrawAdDataSource(), null));
        }
        drawAd.showAd(container);
    }

    @Override
    public void destroy() {
        drawAd.destroy();
    }
}
