/*
 * Loads a GDT banner into a container and reports the outcome to onADLoadListener. The container
 * is emptied first, the banner is added, and then loading starts. Failure and close both empty the
 * container again, so no blank space is left.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.util.UiUtil;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * A GDT banner across the container's width (6.4 : 1), replacing what the container holds.
 */
public class GDTBannerUtil {
    private static final String POS_ID = "YOUR_GDT_BANNER_ID";

    public static void showBanner(Activity activity, ViewGroup container, OnADLoadListener onADLoadListener) {
        UnifiedBannerView bannerView = new UnifiedBannerView(activity, POS_ID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                container.removeAllViews();
                // Message format: the prefix, the error code, a full-width colon, then the
                // message.
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + adError.getErrorCode() + "：" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                // Success is reported when the ad arrives, before it is exposed.
                onADLoadListener.onSuccess();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
                container.removeAllViews();
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        container.removeAllViews();
        // Height is derived from the screen width, not the container's: a 1080 px screen gives
        // round(1080 / 6.4) = 169 px.
        container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(UiUtil.getScreenWidth() / 6.4f)));
        bannerView.loadAD();
    }
}
