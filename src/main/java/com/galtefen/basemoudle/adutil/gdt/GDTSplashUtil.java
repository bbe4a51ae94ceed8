/*
 * Shows a GDT splash ad in the container and opens targetActivity once the ad is dismissed and the
 * host screen is in the foreground. The static canJump flag, shared by next, onPause and onResume,
 * makes next jump only on its second trigger. When no ad arrives, the container is emptied and the
 * caller's listener decides what follows; no jump is made from here.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT splash in the container, then targetActivity. Like KSSplashUtil, canJump holds the jump while
 * the screen is paused (an ad click opened another screen) until onResume.
 */
public class GDTSplashUtil {
    private static final String POS_ID = "YOUR_GDT_SPLASH_ID";
    /**
     * Static, so it is shared by every splash screen and kept between showAD calls; it starts
     * false.
     */
    private static boolean canJump = false;

    public static void showAD(FragmentActivity activity, ViewGroup container, Class<Activity> targetActivity, OnADLoadListener onADLoadListener) {
        SplashAD splashAD = new SplashAD(activity, POS_ID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                next(activity, targetActivity);
            }

            @Override
            public void onNoAD(AdError adError) {
                container.removeAllViews();
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + adError.getErrorCode() + "：" + adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                onADLoadListener.onSuccess();
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
            }
        }, 0);
        splashAD.fetchAndShowIn(container);
    }

    /**
     * Resumed (flag true) then dismissed: it jumps at once. Dismissed while paused: it only sets
     * the flag, and onResume does the jump.
     */
    public static void next(Activity activity, Class<Activity> targetActivity) {
        if (canJump) {
            if (!activity.isFinishing()) {
                activity.startActivity(new Intent(activity, targetActivity));
                activity.finish();
            }
        } else {
            canJump = true;
        }
    }

    public static void onPause() {
        canJump = false;
    }

    public static void onResume(Activity activity, Class<Activity> targetActivity) {
        if (canJump) {
            next(activity, targetActivity);
        }
        // Set after the check, so the first resume only arms the flag and the later dismissal
        // makes the jump.
        canJump = true;
    }
}
