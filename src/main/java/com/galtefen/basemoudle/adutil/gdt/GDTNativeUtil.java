/*
 * Requests one GDT native express ad sized to full width with automatic height. When the ad
 * arrives, it replaces the container's content and is rendered. Success is reported only when
 * rendering succeeds. No ad, render failure and close each leave the container empty, except an
 * empty ad list, which reports an error but keeps the current content.
 */
package com.galtefen.basemoudle.adutil.gdt;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * One GDT native express ad at full width, rendered into the container.
 */
public class GDTNativeUtil {
    private static final String POS_ID = "YOUR_GDT_NATIVE_ID";

    public static void showAD(FragmentActivity activity, ViewGroup container, OnADLoadListener onADLoadListener) {
        // The view must be a FragmentActivity.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), POS_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                container.removeAllViews();
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + adError.getErrorCode() + "：" + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty list reports "no ad" without clearing the container.
                if (list == null || list.isEmpty()) {
                    onADLoadListener.onError("adLoad>>>>>onError>>>>>>no ad");
                    return;
                }
                // Only the first view is used, since loadAD below asks for one ad.
                NativeExpressADView view = list.get(0);
                container.removeAllViews();
                container.addView(view);
                // Rendering happens after the view is attached; the result comes back through
                // onRenderSuccess or onRenderFail.
                view.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                container.removeAllViews();
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>render fail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                onADLoadListener.onSuccess();
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                container.removeAllViews();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }
        });
        // The argument is the number of ads requested.
        nativeExpressAD.loadAD(1);
    }
}
