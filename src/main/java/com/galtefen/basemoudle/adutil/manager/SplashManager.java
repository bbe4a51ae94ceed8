/*
 * Shows a splash ad in a container and then leads to toActivity, or goes there directly when the
 * splash permission flag is unset. showAD picks the first network from the weights under
 * SP_GDT_SPLASH and SP_CSJ_SPLASH, and on error each loader tries the other. Once both flags are
 * set, a failure calls GDTSplashUtil.next to leave the splash. The static flags are cleared on
 * each showAD call and set before each request, so each network is asked at most once per call.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.csj.KSSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;

public class SplashManager {
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    public static void showAD(final FragmentActivity activity, final ViewGroup mSplashContainer, final Class<Activity> toActivity) {
        // A destroyed activity cannot start the next screen, so nothing is done.
        if (activity.isDestroyed()) {
            return;
        }

        if (!BaseSplashActivity.isApplyQuanXian) {
            // Without the permission flag no ad is requested; the next activity starts and the
            // splash finishes at once.
            Intent intent = new Intent(activity, toActivity);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;
        int sp_gdt = (int) SPUtil.get("SP_GDT_SPLASH", 1);
        int sp_csj = (int) SPUtil.get("SP_CSJ_SPLASH", 1);
        int rand = RandomUtil.getRandom(sp_csj + sp_gdt);
        if (rand <= sp_gdt) {
            loadGDT(activity, mSplashContainer, toActivity);
        } else {
            loadKS(activity, mSplashContainer, toActivity);
        }
    }

    private static void loadGDT(final FragmentActivity activity, final ViewGroup mSplashContainer, final Class<Activity> toActivity) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            GDTSplashUtil.showAD(activity, mSplashContainer, toActivity, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>   广点通开屏 " + message);
                    // Trace: when GDT is chosen first and fails while csjIsLoad is false, KS is
                    // tried; if KS then fails, both flags are true and the splash moves on.
                    if (gdtIsLoad && csjIsLoad) {
                        LOG.e(">>>>>>>>>>>>>>>>>>   广点通开屏next ");
                        GDTSplashUtil.next(activity, toActivity);
                    } else {
                        loadKS(activity, mSplashContainer, toActivity);
                    }
                }
            });
        }
    }

    private static void loadKS(final FragmentActivity activity, final ViewGroup mSplashContainer, final Class<Activity> toActivity) {
        if (!csjIsLoad) {
            // Set before the request so that a fallback from loadGDT's error callback cannot
            // request KS again.
            csjIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>   loadKS 快手开屏 ");
            KSSplashUtil.showAD(activity, mSplashContainer, toActivity, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>   快手开屏 " + message);
                    if (gdtIsLoad && csjIsLoad) {
                        // Both loaders exit through the GDT utility's next, whichever network
                        // failed last.
                        GDTSplashUtil.next(activity, toActivity);
                    } else {
                        loadGDT(activity, mSplashContainer, toActivity);
                    }
                }
            });
        }
    }
}
