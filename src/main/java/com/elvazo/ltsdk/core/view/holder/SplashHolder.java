/*
 * Inflates the full-screen splash layout and fills one SplashBinding with its views. These are the
 * image, a video area with mute, play and theme controls, the skip area with its seconds text, the
 * logo, the app name, the shake image and two titles. The constructor builds the binding
 * completely and then stores it in a final field. getDownloadButton answers with the minTitle view
 * from that binding.
 */
package com.elvazo.ltsdk.core.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.sdk.R;
import com.elvazo.ltsdk.core.view.LTAdRoundedCornerImageView;
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.video.LTAdMediaPlayerTextureView;
import com.elvazo.ltsdk.core.view.viewbinding.SplashBinding;

public final class SplashHolder extends AdHolder {

    /**
     * Assigned once, after every lookup below has run.
     */
    public final SplashBinding splashBinding;

    /**
     * Context supplies the LayoutInflater; the inflated root has no parent, so the caller must
     * attach it, and it must be a RootFrameLayout or the cast throws ClassCastException.
     */
    public SplashHolder(Context context) {
        SplashBinding binding = new SplashBinding();
        /* splash */
        binding.root = (RootFrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.ltmb_ad_splash_view_full, null);
        binding.image = (ImageView) binding.root.findViewById(R.id.imageResource);
        binding.videoRootLayout = (RelativeLayout) binding.root.findViewById(R.id.videoRootLayout);
        // The videoView id must resolve to an LTAdMediaPlayerTextureView in this layout for the
        // cast to succeed.
        binding.videoView = (LTAdMediaPlayerTextureView) binding.root.findViewById(R.id.videoView);
        binding.videoMuteBtn = (ImageView) binding.root.findViewById(R.id.videoMuteBtn);
        binding.player = (ImageView) binding.root.findViewById(R.id.player);
        binding.videoTheme = (ImageView) binding.root.findViewById(R.id.videoTheme);
        binding.skipBtnLayout = (LinearLayout) binding.root.findViewById(R.id.skipBtnLayout);
        binding.skipSecond = (TextView) binding.root.findViewById(R.id.skipSecond);
        TextView skipText = (TextView) binding.root.findViewById(R.id.skipText);
        binding.logo = (LTAdRoundedCornerImageView) binding.root.findViewById(R.id.logo);
        binding.appName = (TextView) binding.root.findViewById(R.id.appname);
        ImageView adMark = (ImageView) binding.root.findViewById(R.id.mark);
        binding.shakeImage = (ImageView) binding.root.findViewById(R.id.shakeImage);
        binding.minTitle = (TextView) binding.root.findViewById(R.id.minTitle);
        binding.bigTitle = (TextView) binding.root.findViewById(R.id.bigTitle);
        // Here downloadBtnLayout is a LinearLayout, while the banner and draw layouts use a
        // RelativeLayout for the same id.
        LinearLayout downloadBtnLayout = (LinearLayout) binding.root.findViewById(R.id.downloadBtnLayout);
        LinearLayout progress_layout = (LinearLayout) binding.root.findViewById(R.id.progress_layout);
        ProgressBar progress_horizontal = (ProgressBar) binding.root.findViewById(R.id.progress_horizontal);
        TextView progress_title = (TextView) binding.root.findViewById(R.id.progress_title);
        TextView progressBtn = (TextView) binding.root.findViewById(R.id.progressBtn);
        this.splashBinding = binding;
    }

    /**
     * Returns minTitle, the TextView this splash holder hands out as its download button.
     */
    @Override
    public TextView getDownloadButton() {
        return splashBinding.minTitle;
    }

}
