// Stand-in for the TopOn (AnyThink) mediation SDK (not served by any registry): only the members its custom adapters use.
// A native ad handed to the host; the host sets mEventListener and shows it through prepare(view, info).
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

import java.util.List;

public abstract class CustomNativeAd extends BaseAd {
    public interface EventListener {
        void onAdImpressed();

        void onAdClicked();

        void onAdDislikeButtonClick();
    }

    public EventListener mEventListener;
    public String mAdSourceType;
    protected int mNativeInteractionType;

    public void prepare(View view, ATNativePrepareInfo prepareInfo) {
    }

    public void clear(View view) {
    }

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public View getAdMediaView(Object... object) {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }

    public void registerListener(View view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
    }

    public void registerListener(View view, ATNativeAdInfo.AdPrepareInfo prepareInfo) {
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeInteractionType(int type) {
        mNativeInteractionType = type;
    }

    public void notifyAdImpression() {
        if (mEventListener != null) mEventListener.onAdImpressed();
    }

    public void notifyAdClicked() {
        if (mEventListener != null) mEventListener.onAdClicked();
    }

    public void notifyAdDislikeClick() {
        if (mEventListener != null) mEventListener.onAdDislikeButtonClick();
    }
}
