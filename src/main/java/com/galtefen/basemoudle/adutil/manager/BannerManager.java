/*
 * Shows a banner ad in a given container for non-VIP users once the splash permission flag is set,
 * choosing between two loaders by weights stored under SP_GDT_BANNER and SP_CSJ_BANNER. The two
 * static flags are cleared on each showAD call and set by a loader before it sends its request. As
 * a result, each loader sends at most one request per showAD call, including requests started from
 * an error callback.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.gdt.GDTBannerUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.LOG;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.UserUtil;

public class BannerManager {
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    public static void showAD(final Activity activity, final ViewGroup container) {
        if (UserUtil.isVIP()) {
            return;
        }
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        gdtIsLoad = false;
        csjIsLoad = false;
        int sp_gdt = (int) SPUtil.get("SP_GDT_BANNER", 1);
        int sp_csj = (int) SPUtil.get("SP_CSJ_BANNER", 1);
        // With both weights at their default of 1 the bound passed is 2, and any draw up to sp_gdt
        // selects loadGDT.
        int rand = RandomUtil.getRandom(sp_csj + sp_gdt);
        if (rand <= sp_gdt) {
            loadGDT(activity, container);
        } else {
            loadBaiDu(activity, container);
        }
    }

    private static void loadGDT(final Activity activity, final ViewGroup container) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            GDTBannerUtil.showBanner(activity, container, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 广点通banner " + message);
                    // This retry goes through the same gdtIsLoad check, which is already true, so
                    // it returns without a new request until showAD clears the flag.
                    loadGDT(activity, container);
                }
            });
        }
    }

    private static void loadBaiDu(final Activity activity, final ViewGroup container) {
        if (!csjIsLoad) {
            csjIsLoad = true;
            GDTBannerUtil.showBanner(activity, container, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 穿山甲banner " + message);
                    // When this path was chosen first, gdtIsLoad is still false, so the error
                    // falls back to one loadGDT request.
                    loadGDT(activity, container);
                }
            });
        }
    }
}
