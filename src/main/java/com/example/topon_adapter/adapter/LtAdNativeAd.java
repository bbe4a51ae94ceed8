/*
 * Wraps a loaded LT draw ad as the mediation framework's custom native ad. prepare attaches an
 * event listener that turns show, click and close into impression, click and dislike
 * notifications. It then renders the ad into the framework's ATNativeAdView, directly for express
 * ads or through a CustomDrawAdHolder for self-rendered ones. Title, description, icon and main
 * image come from the draw ad's data source only for non-express ads; otherwise the base class
 * values are returned.
 */
package com.example.topon_adapter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.example.topon_adapter.views.CustomDrawAdHolder;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;

import java.util.List;

public class LtAdNativeAd extends CustomNativeAd {

    /**
     * Never reassigned after construction, though most getters still check it for null.
     */
    public final LTDrawAd drawAd;

    public LtAdNativeAd(Context context, LTDrawAd ad) {
        this.drawAd = ad;
    }

    /**
     * The view passed in must be an ATNativeAdView, since both branches cast it; any other view
     * type throws ClassCastException.
     */
    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        super.prepare(view, nativePrepareInfo);

        drawAd.setLTAdEventListener(new LTAdDrawNativeEventListener() {
            @Override
            public void onAdShow() {
                notifyAdImpression();
            }

            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onClosed() {
                // A close from the SDK is reported as a dislike click.
                notifyAdDislikeClick();
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
            }
        });
        if (drawAd.isExpress()) {
            drawAd.showAd((ATNativeAdView) view);
        } else {
            ATNativeAdView adView = (ATNativeAdView) view;
            // For self-rendered ads, a holder is built from a fresh FrameLayout, the SDK data
            // source and the framework's prepare info. It is set on the ad before showAd so the
            // SDK renders through it.
            CustomDrawAdHolder holder = new CustomDrawAdHolder(adView.getContext(), new FrameLayout(adView.getContext()), drawAd.getDrawAdDataSource(), nativePrepareInfo);
            drawAd.setExpressViewHolder(holder);
            drawAd.showAd(adView);
        }
    }

    @Override
    public void clear(View view) {
        super.clear(view);
    }


    @Override
    public String getTitle() {
        // Express ads render their own content, so they fall back to the base class value.
        if (drawAd != null && !drawAd.isExpress() && drawAd.getDrawAdDataSource() != null) {
            return drawAd.getDrawAdDataSource().getTitle();
        }
        return super.getTitle();
    }

    @Override
    public String getDescriptionText() {
        if (drawAd != null && !drawAd.isExpress() && drawAd.getDrawAdDataSource() != null) {
            return drawAd.getDrawAdDataSource().getDesc();
        }
        return super.getDescriptionText();
    }

    @Override
    public String getIconImageUrl() {
        if (drawAd != null && !drawAd.isExpress() && drawAd.getDrawAdDataSource() != null) {
            return drawAd.getDrawAdDataSource().getIconUrl();
        }
        return super.getIconImageUrl();
    }

    @Override
    public String getMainImageUrl() {
        if (drawAd != null && !drawAd.isExpress() && drawAd.getDrawAdDataSource() != null) {
            return drawAd.getDrawAdDataSource().getImageUrl();
        }
        return super.getMainImageUrl();
    }

    @Override
    public View getAdMediaView(Object... object) {
        return super.getAdMediaView(object);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void registerListener(View view, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
        super.registerListener(view, clickViewList, layoutParams);
    }

    @Override
    public void registerListener(View view, ATNativeAdInfo.AdPrepareInfo adPrepareInfo) {
        super.registerListener(view, adPrepareInfo);
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        return super.getCustomAdContainer();
    }


    /**
     * Reports express status from the draw ad, and false when there is none.
     */
    @Override
    public boolean isNativeExpress() {
        return drawAd != null && drawAd.isExpress();
    }
}
