// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.interf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgImageInfo;

import java.util.Collections;
import java.util.List;

import standin.adnet.AdNet;

/** A template (express) ad: its view is the plain "Ad" box. */
public final class PtgNativeExpressAd extends PtgBaseAd {
    private final Context context;
    private AdInteractionListener l;
    private View view;

    public PtgNativeExpressAd(Context context, long ecpm) {
        super(ecpm);
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdDismiss();

        void onAdShow();

        void onRenderFail(AdError error);

        void onRenderSuccess(View view);
    }

    public boolean isSelfRender() {
        return false;
    }

    public void setExpressInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdNet.box(context, COLOR, () -> {
                if (l != null) l.onAdShow();
            }, () -> {
                if (l != null) l.onAdClicked();
            }, () -> {
                if (l != null) l.onAdDismiss();
            });
        }
        return view;
    }

    public void render() {
        if (l == null) return;
        if (ready) l.onRenderSuccess(getExpressAdView());
        else l.onRenderFail(invalid());
    }

    /** Self-render binding: the click views click, the close view dismisses, the container's attach counts as shown. */
    public void registerAdvertViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> {
                    if (l != null) l.onAdClicked();
                });
            }
        }
        if (closeView != null) {
            closeView.setOnClickListener(x -> {
                if (l != null) l.onAdDismiss();
            });
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (l != null) l.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public AdvertData getAdvertData() {
        return new AdvertData();
    }

    public CustomizeVideo getCustomizeVideo() {
        return null;
    }

    public static final class AdvertData {
        public App getApp() {
            return null;
        }

        public int getType() {
            return 0;
        }

        public String getDesc() {
            return "";
        }

        public String getLogo() {
            return "";
        }

        public String getTitle() {
            return "Ad";
        }

        public List<PtgImageInfo> getImageList() {
            return Collections.emptyList();
        }
    }

    public static final class App {
        public String getPackage_name() {
            return "";
        }

        public String getFunctionDescUrl() {
            return "";
        }

        public String getDevelopers() {
            return "";
        }

        public String getIcon_url() {
            return "";
        }

        public String getName() {
            return "";
        }

        public String getPermissionProtocolUrl() {
            return "";
        }

        public String getPrivacyProtocolUrl() {
            return "";
        }

        public String getAppVersion() {
            return "";
        }
    }

    public static final class CustomizeVideo {
        public String getCoverUrl() {
            return "";
        }

        public String getVideoUrl() {
            return "";
        }
    }
}
