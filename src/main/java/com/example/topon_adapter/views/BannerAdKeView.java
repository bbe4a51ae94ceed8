/*
 * A FrameLayout that holds an LT banner ad and renders it into itself whenever the view is
 * attached to a window, so showing waits until the view is on screen. Only the two-argument
 * constructor sets bannerAd; the XML-style constructors leave it null, so attaching those views
 * shows nothing.
 */
package com.example.topon_adapter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.load.banner.LTBannerAd;

public class BannerAdKeView extends FrameLayout {

    public LTBannerAd bannerAd;

    public BannerAdKeView(Context context, LTBannerAd bannerAd) {
        super(context);
        this.bannerAd = bannerAd;
        // AbsListView params give full width and content height, which suits use as a list item.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bannerAd != null) {
            bannerAd.showAd(this);
        }
    }

    public BannerAdKeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdKeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerAdKeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
