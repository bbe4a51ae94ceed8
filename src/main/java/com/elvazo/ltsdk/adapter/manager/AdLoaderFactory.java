/*
 * Routes an ad load request to an adapter chosen by the slot's ad type string. The adapter is
 * built with a context, the slot and the listener. No reference to the adapter is kept, so
 * whatever work it does starts from its constructor.
 */
package com.elvazo.ltsdk.adapter.manager;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.ads.BannerAdapter;
import com.elvazo.ltsdk.adapter.imp.ads.InterstitialAdAdapter;
import com.elvazo.ltsdk.adapter.imp.ads.NativeAdAdapter;
import com.elvazo.ltsdk.adapter.imp.ads.RewardVideoLoader;
import com.elvazo.ltsdk.adapter.imp.ads.SplashAdapter;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.AppContextHolder;

/**
 * 按广告类型分发加载
 */
public abstract class AdLoaderFactory {
    /**
     * @param activity 为空或正在结束时改用应用Context
     */
    public static void loadAd(Activity activity, LTAdSlot key, AdLoadListener listener) {
        // A null slot is reported through onError, and no adapter is created.
        if (key == null) {
            listener.onError("LTAdSlot or Listener is null");
            return;
        }
        // Matching is on exact, case-sensitive strings, and "DRAW" maps to NativeAdAdapter. A type
        // such as "NATIVE" or a lowercase "banner" matches no case, so no adapter is built and the
        // listener gets no callback.
        switch (key.getBuilder().getAdType()) {//按广告类型分发对应的loader
            case "BANNER":
                // Every case picks its context the same way: a null or finishing activity is
                // replaced by the application context. For example, a banner load started while
                // its activity is closing still gets a live context.
                new BannerAdapter(activity == null ? AppContextHolder.appContext : (activity.isFinishing() ? AppContextHolder.appContext : activity), key, listener);
                break;
            case "INTERSTITIAL":
                new InterstitialAdAdapter(activity == null ? AppContextHolder.appContext : (activity.isFinishing() ? AppContextHolder.appContext : activity), key, listener);
                break;
            case "SPLASH":
                new SplashAdapter(activity == null ? AppContextHolder.appContext : (activity.isFinishing() ? AppContextHolder.appContext : activity), key, listener);
                break;
            case "REWARD":
                new RewardVideoLoader(activity == null ? AppContextHolder.appContext : (activity.isFinishing() ? AppContextHolder.appContext : activity), key, listener);
                break;
            case "DRAW":
                new NativeAdAdapter(activity == null ? AppContextHolder.appContext : (activity.isFinishing() ? AppContextHolder.appContext : activity), key, listener);
                break;
        }
    }


}
