/*
 * Holds two native-ad loaders for a container in a FragmentActivity, each falling back to the
 * other on error. Each loader sets its static flag before requesting, and nothing in this class
 * clears the flags. So each loader sends at most one request over the class's lifetime, and a
 * failure on both ends the chain.
 */
package com.galtefen.basemoudle.adutil.manager;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.csj.KSNativeUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTNativeUtil;
import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.util.LOG;

public class NativeManager {
    private static boolean gdtIsLoad;
    private static boolean csjIsLoad;

    public static void showAD(final FragmentActivity activity, final ViewGroup container) {
    }

    private static void loadGDT(final FragmentActivity activity, final ViewGroup container) {
        if (!gdtIsLoad) {
            gdtIsLoad = true;
            GDTNativeUtil.showAD(activity, container, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 广点通原生 " + message);
                    // If KS was already tried, its flag stops this fallback at once.
                    loadKS(activity, container);
                }
            });
        }
    }

    private static void loadKS(final FragmentActivity activity, final ViewGroup container) {
        if (!csjIsLoad) {
            csjIsLoad = true;
            LOG.e(">>>>>>>>>>>>>>>>>>>>> loadKS 快手原生 ");
            // Unlike the GDT loader, the KS call receives only the container and not the activity.
            KSNativeUtil.showAD(container, new OnADLoadListener() {
                @Override
                public void onError(String message) {
                    LOG.e(">>>>>>>>>>>>>>>>>>>>> 快手原生 " + message);
                    loadGDT(activity, container);
                }
            });
        }
    }
}
