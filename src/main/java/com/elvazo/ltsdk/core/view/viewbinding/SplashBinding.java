/*
 * Plain holder of the full-screen splash views, with no logic; each field is null until the holder
 * assigns it.
 */
package com.elvazo.ltsdk.core.view.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.core.view.LTAdRoundedCornerImageView;
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.video.LTAdMediaPlayerTextureView;

/** Views of ltmb_ad_splash_view_full, filled by SplashHolder. */
public final class SplashBinding {
    public RootFrameLayout root;
    public ImageView image, videoMuteBtn, player, videoTheme, shakeImage;
    public RelativeLayout videoRootLayout;
    public LTAdMediaPlayerTextureView videoView;
    /**
     * skipBtnLayout and skipSecond are separate fields, so the holder sets the skip button and its
     * countdown text independently.
     */
    public LinearLayout skipBtnLayout;
    public TextView skipSecond, appName, minTitle, bigTitle;
    public LTAdRoundedCornerImageView logo;
}
