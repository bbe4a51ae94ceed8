/*
 * Shows a rewarded video for non-VIP users once the splash permission flag is set, keeping a
 * loading dialog open while requests run. showAD picks the first network from three weights stored
 * under SP_GDT_REWARD, SP_CSJ_REWARD and SP_LT_REWARD. Each loader's error callback counts a
 * failure in tryNum and calls tryLoad, which picks a network at random until five failures have
 * been counted. A success from any loader resets the count and closes the dialog. The dialog and
 * counter are static and shared across calls, so showAD must run before tryLoad.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.app.Activity;

import com.galtefen.basemoudle.adutil.LTAd.LtAdRewardUtil;
import com.galtefen.basemoudle.adutil.csj.KSRewardUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTRewardUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.adutil.manager.listener.OnADRewardListener;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.util.LogUtil;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.UserUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class RewardManager {
    /**
     * Failures since the last showAD or success; tryLoad stops once this reaches 5.
     */
    private static int tryNum = 0;
    /**
     * Created by showAD and closed on success or when retries run out; tryLoad dereferences it, so
     * it is null until the first showAD.
     */
    private static LoadingDialog loadingDialog;

    public static void showAD(Activity activity, final OnADRewardListener onADRewardListener) {
        if (UserUtil.isVIP()) {
            return;
        }
        if (!BaseSplashActivity.isApplyQuanXian) {
            return;
        }
        tryNum = 0;
        int sp_gdt = (int) SPUtil.get("SP_GDT_REWARD", 1);
        int sp_csj = (int) SPUtil.get("SP_CSJ_REWARD", 1);
        int sp_lt = (int) SPUtil.get("SP_LT_REWARD", 1);
        // The three weights form consecutive ranges: with gdt=2, csj=1 and lt=1 the bound is 4,
        // draws up to 2 pick GDT, 3 picks KS, and anything above 3 picks LT.
        int rand = RandomUtil.getRandom(sp_csj + sp_gdt + sp_lt);
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("正在拉取广告...")
                .show();
        if (rand <= sp_gdt) {
            loadGDT(activity, onADRewardListener);
        } else if (rand <= sp_csj + sp_gdt) {
            loadKS(activity, onADRewardListener);
        } else {
            loadLT(activity, onADRewardListener);
        }
    }


    public static void tryLoad(Activity activity, final OnADRewardListener onADRewardListener) {
        // Trace: the first request fails and tryNum becomes 1, then retries follow at counts 1
        // through 4. The fifth failure makes it 5 and this branch closes the dialog, so five
        // requests are made in total.
        if (tryNum >= 5) {
            LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>tryLoad onError ");
            loadingDialog.close();
            return;
        }
        // Unlike showAD, retries ignore the stored weights: 1 maps to GDT, 2 to KS and any other
        // value to LT.
        int which = RandomUtil.getRandom(3);
        if (which == 1) {
            loadGDT(activity, onADRewardListener);
        } else if (which == 2) {
            loadKS(activity, onADRewardListener);
        } else {
            loadLT(activity, onADRewardListener);
        }
    }

    private static void loadGDT(final Activity activity, final OnADRewardListener onADRewardListener) {
        GDTRewardUtil.showAD(activity, onADRewardListener, new OnADLoadListener() {
            @Override
            public void onError(String message) {
                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>loadGDT onError " + message);
                // Incremented before tryLoad so that the limit check sees this failure.
                tryNum++;
                tryLoad(activity, onADRewardListener);
            }

            @Override
            public void onSuccess() {
                tryNum = 0;
                loadingDialog.close();
            }
        });
    }

    private static void loadKS(final Activity activity, final OnADRewardListener onADRewardListener) {
        KSRewardUtil.showAD(activity, onADRewardListener, new OnADLoadListener() {
            @Override
            public void onError(String message) {
                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>loadKS onError " + message);
                tryNum++;
                tryLoad(activity, onADRewardListener);
            }

            @Override
            public void onSuccess() {
                tryNum = 0;
                loadingDialog.close();
            }
        });
    }

    private static void loadLT(final Activity activity, final OnADRewardListener onADRewardListener) {
        LtAdRewardUtil.showAD(activity, onADRewardListener, new OnADLoadListener() {
            @Override
            public void onError(String message) {
                LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>loadKS onError " + message);
                tryNum++;
                tryLoad(activity, onADRewardListener);
            }

            @Override
            public void onSuccess() {
                tryNum = 0;
                loadingDialog.close();
            }
        });
    }
}
