/*
 * Shows an interstitial ad for non-VIP users, skipping EMUI devices and skipping the case where
 * the splash permission flag is unset. showAD picks the first network by the weights stored under
 * SP_GDT_SPLASH and SP_CSJ_SPLASH, the same keys SplashManager reads. Each loader's error callback
 * hands off to the other loader. The two static flags, cleared on each showAD call, cap each
 * network at one request, so once both have failed the hand-off ends.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.csj.KSChaPingUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTChaPingUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.Rom;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.UserUtil;

public class ChaPingManager {
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    public static void showAD(final Activity activity) {
        if (UserUtil.isVIP()) {
            return;
        }
        //华为手机不展示插屏广告
        if (Rom.isEmui()) {
            return;
        }
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;
        int sp_gdt = (int) SPUtil.get("SP_GDT_SPLASH", 1);
        int sp_csj = (int) SPUtil.get("SP_CSJ_SPLASH", 1);
        // For example, weights gdt=3 and csj=1 give a bound of 4; draws up to 3 pick loadGDT, and
        // anything above picks loadKS.
        int rand = RandomUtil.getRandom(sp_csj + sp_gdt);
        if (rand <= sp_gdt) {
            loadGDT(activity);
        } else {
            loadKS(activity);
        }
    }

    private static void loadGDT(final Activity activity) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            GDTChaPingUtil.showAD(activity, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 广点通插屏 " + message);
                    // Trace: GDT fails, KS runs and fails, then loadGDT sees gdtIsLoad already
                    // true and returns, ending the chain.
                    loadKS(activity);
                }
            });
        }
    }

    private static void loadKS(final Activity activity) {
        if (!csjIsLoad) {
            // Set before the request so that a re-entry from loadGDT's error callback cannot start
            // a second KS request.
            csjIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>   loadKS 快手插屏 ");
            KSChaPingUtil.showAD(activity, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 快手插屏 " + message);
                    loadGDT(activity);
                }
            });
        }
    }
}
