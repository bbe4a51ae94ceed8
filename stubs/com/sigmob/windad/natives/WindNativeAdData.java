// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.natives;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * One self-render ad: title "Ad", no images (the app draws its own layout). bindViewForInteraction reports the
 * exposure when the root view is on screen and a click when a click view is tapped; the close view stays the app's.
 */
public final class WindNativeAdData {
    private final int ecpm;
    private boolean exposed;

    public WindNativeAdData(int ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return String.valueOf(ecpm);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    public String getIconUrl() {
        return "";
    }

    public String getVideoCoverImageUrl() {
        return "";
    }

    /** 1 opens a page, 2 downloads an app. */
    public int getInteractionType() {
        return 1;
    }

    /** Null: this is no download ad. */
    public WindAdAppInfo getAdAppInfo() {
        return null;
    }

    public List<WindImage> getImageList() {
        return Collections.emptyList();
    }

    public void bindViewForInteraction(View root, List<View> clickViews, List<View> creativeViews, View closeView,
                                       NativeADEventListener listener) {
        if (root == null || listener == null) return;
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(c -> listener.onAdClicked());
        Runnable expose = () -> {
            if (!exposed) {
                exposed = true;
                listener.onAdExposed();
            }
        };
        if (root.isAttachedToWindow()) root.post(expose);
        else root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                expose.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
