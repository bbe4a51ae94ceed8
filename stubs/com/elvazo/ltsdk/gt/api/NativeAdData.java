// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.adnet.AdNet;

/** An express ad (its feed view is the "Ad" box) when the SDK has a context, else one to bind to the host's views. */
public final class NativeAdData {
    private View feedView;
    private NativeAdAllEventListener l;

    NativeAdData(Context c) {
        feedView = c == null ? null : AdNet.box(c, GtAd.COLOR, () -> {
            if (l != null) l.onAdExposed();
        }, () -> {
            if (l != null) l.onAdClicked();
        }, () -> {
            if (l != null) l.onAdClose(feedView);
        });
    }

    public View getFeedView() {
        return feedView;
    }

    public void setNativeAdEventListener(NativeAdAllEventListener l) {
        this.l = l;
    }

    public void bindViewForInteraction(View root, List<View> clickViews, NativeAdAllEventListener l) {
        this.l = l;
        for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked());
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                l.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public AdAppInfo getAdAppInfo() {
        return null;
    }

    public int getAdInteractiveType() {
        return 2;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public List getImageList() {
        return Collections.singletonList(new AdGainImage(0, 0, ""));
    }

    public void setVideoMute(boolean mute) {
    }

    public static final class AdAppInfo {
        public String getPackageName() {
            return "";
        }

        public String getAppDescriptionUrl() {
            return "";
        }

        public String getDeveloper() {
            return "";
        }

        public String getAppName() {
            return "";
        }

        public String getPermissionsUrl() {
            return "";
        }

        public String getPrivacyUrl() {
            return "";
        }

        public String getAppSize() {
            return "0";
        }

        public String getVersionName() {
            return "";
        }
    }
}
