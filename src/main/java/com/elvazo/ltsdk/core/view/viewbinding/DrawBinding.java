/*
 * Plain holder of view references for the draw ad layout; it has no logic, and each field stays
 * null until the holder assigns it.
 */
package com.elvazo.ltsdk.core.view.viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.core.view.LTAdRoundedCornerImageView;
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.video.LTAdMediaPlayerTextureView;

/** Views of ltmb_ad_draw_view_01, filled by DrawHolder. */
public final class DrawBinding {
    /**
     * Nothing here checks that the fields were filled, so code reading them must run after the
     * holder has bound the layout.
     */
    public RootFrameLayout root;
    public ImageView image, videoMuteBtn, player, videoTheme, closeBtn, shakeImage;
    public RelativeLayout videoRootLayout;
    public LTAdMediaPlayerTextureView videoView;
    public LTAdRoundedCornerImageView logo;
    public TextView title, desc, appInfo, ctName, ctp1, ctp2, downloadBtn;
    public LinearLayout shakeLayout;
    public FrameLayout videoContainer;
}
