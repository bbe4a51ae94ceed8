/*
 * Full-screen dialog subclass that adds only the view fields and its theme to
 * InterstitialAdDialog. contentView is copied from rootLayout after super.onCreate returns. It
 * therefore refers to whatever object the superclass put there, or null if none was set.
 */
package com.elvazo.ltsdk.core.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvazo.sdk.R;
import com.elvazo.ltsdk.core.view.video.LTAdMediaPlayerTextureView;

/**
 * The interstitial dialog of the SDK's own ad; InterstitialAdDialog fills the views.
 */
public final class AdView extends InterstitialAdDialog {

    public RootFrameLayout rootLayout, contentView;
    public ImageView closeBtn, videoMuteBtn, imageResource, player, shakeImage;
    public LTAdRoundedCornerImageView logo;
    public TextView appName, desc, submit, appinfo, ctName, ctp1, ctp2;
    public LTAdMediaPlayerTextureView videoView;
    public LinearLayout shakeLayout, appInfoLayout;

    public AdView(Activity activity) {
        super(activity, R.style.ltmb_ad_custom_fullscreen_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = rootLayout;
    }
}
