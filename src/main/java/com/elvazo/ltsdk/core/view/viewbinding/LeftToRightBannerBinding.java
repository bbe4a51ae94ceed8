/*
 * Plain holder of the banner views; the long and right-to-left banner bindings extend it without
 * adding fields, so all three share these.
 */
package com.elvazo.ltsdk.core.view.viewbinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.core.view.RootFrameLayout;

/** Views of ltmb_ad_banner_view_left2right, filled by BannerHolder. */
public class LeftToRightBannerBinding {
    public RootFrameLayout root;
    public TextView title, desc, downloadBtn;
    public ImageView image, shakeImage, closeBtn;
    public RelativeLayout shakeLayout;
}
