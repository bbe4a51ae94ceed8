// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.core.ad.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.MsAd;

import java.util.List;

import standin.adnet.AdNet;

/** An express feed ad: render makes its view, the plain "Ad" box. */
public final class RecyclerAdData extends MsAd {
    private FeedExpressAdInteractionListener el;
    private View expressView;

    RecyclerAdData(LtAdSlot slot) {
        super(slot);
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void setExpressAdInteractionListener(FeedExpressAdInteractionListener l) {
        el = l;
    }

    public void render(Activity a) {
        if (el == null) return;
        if (!valid) {
            el.onRenderError(3004, "ad is destroyed");
            return;
        }
        expressView = AdNet.box(a, COLOR, el::onAdExposure, el::onAdClicked, el::onAdClosed);
        el.onRenderSuccess();
    }

    public View getExpressView() {
        return expressView;
    }

    /** Self-render binding: the click views click, the container's attach counts as exposure. */
    public void bindAdToView(Context c, ViewGroup container, List<View> clickViews, FeedInteractionListener l) {
        for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked());
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                l.onAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public int getInteractionType() {
        return 0;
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

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public String[] getImgUrls() {
        return new String[0];
    }

    public String getVideoUrl() {
        return "";
    }

    public String getVideoCover() {
        return "";
    }

    public long getDuration() {
        return 0;
    }

    public String getAppName() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getDeveloper() {
        return "";
    }

    public String getPackageName() {
        return "";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getAppPremissionUrl() {
        return "";
    }
}
