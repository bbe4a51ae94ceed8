/*
 * Loads one GDT interstitial, shows it on arrival, and reports through onADLoadListener. Success
 * is reported on exposure, not on load. Failures come from onNoAD or onRenderFail.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Loads one GDT interstitial and shows it as soon as it arrives.
 */
public class GDTChaPingUtil {
    private static final String POS_ID = "YOUR_GDT_INTERSTITIAL_ID";

    public static void showAD(Activity activity, OnADLoadListener onADLoadListener) {
        // A one-element array lets the listener reach the ad created in the same statement, which
        // a local variable could not do in its own initializer.
        final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, POS_ID, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // When the activity is finishing, the ad is dropped and onADLoadListener hears
                // neither success nor error.
                if (!activity.isFinishing()) {
                    ad[0].show();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + adError.getErrorCode() + "：" + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                // onSuccess waits for exposure, so a received but never shown ad reports nothing.
                onADLoadListener.onSuccess();
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // Render failure uses the same prefix as load errors, but with fixed text in place
                // of a code.
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>render fail");
            }
        });
        ad[0].loadAD();
    }
}
