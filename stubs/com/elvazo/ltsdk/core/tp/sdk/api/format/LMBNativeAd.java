// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import standin.adnet.AdNet;

/** A template ad: its media view is the plain "Ad" box. */
public final class LMBNativeAd {
    private final Context context;
    private LMBAd ad;
    private LMBNativeAdListener l;
    private FrameLayout container;

    LMBNativeAd(Context context, LMBAd ad) {
        this.context = context;
        this.ad = ad;
    }

    public LMBAd getLMBAd() {
        return ad;
    }

    public void destroy() {
        ad = null;
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public boolean isTemplateAd() {
        return true;
    }

    public void setListener(LMBNativeAdListener l) {
        this.l = l;
    }

    public View getMediaView(Context c, LMBNativeAdMediaViewListener media) {
        return AdNet.box(c, LMBAd.COLOR, () -> {
            if (l != null) l.onAdShow();
        }, () -> {
            if (l != null) l.onAdClick();
        }, () -> {
            if (l != null) l.onAdClosed();
        });
    }

    public void onResume() {
    }

    /** Self-render binding: the click views click and the close view closes. */
    public void registerAdView(ViewGroup adView, List<View> clickViews, List<View> creativeViews, FrameLayout.LayoutParams params, View closeView) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> {
                    if (l != null) l.onAdClick();
                });
            }
        }
        if (closeView != null) {
            closeView.setOnClickListener(x -> {
                if (l != null) l.onAdClosed();
            });
        }
    }

    public ViewGroup getCustomAdContainer() {
        if (container == null) container = new FrameLayout(context);
        return container;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getPermissionUrl() {
        return "";
    }

    public String getPrivacyUrl() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getIcon() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public String getAdChoiceIconUrl() {
        return "";
    }

    public int getInteractionType() {
        return 0;
    }

    public int getAdImageHeight() {
        return 0;
    }

    public int getAdImageWidth() {
        return 0;
    }

    public int getAdVideoHeight() {
        return 0;
    }

    public int getAdVideoWidth() {
        return 0;
    }

    public long getVideoDuration() {
        return 0;
    }
}
