/*
 * Inflates the single draw ad layout and stores its child views in one DrawBinding, which the
 * constructor builds and exposes through a final field. The views cover an image, a video area
 * with mute, play and theme controls, a close button, a logo, the title, the description, a shake
 * area, the text fields grouped under ct, a video container and the download button.
 * getDownloadButton hands back the download button from that binding.
 */
package com.elvazo.ltsdk.core.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.sdk.R;
import com.elvazo.ltsdk.core.view.LTAdRoundedCornerImageView;
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.video.LTAdMediaPlayerTextureView;
import com.elvazo.ltsdk.core.view.viewbinding.DrawBinding;

public final class DrawHolder extends AdHolder {
    
    /**
     * Assigned once at the end of the constructor, after every lookup has run.
     */
    public final DrawBinding drawBinding;

    public DrawHolder(Context context) {
        DrawBinding binding = new DrawBinding();
        // A null parent means the inflated root comes back unattached; it must be a
        // RootFrameLayout, or the cast throws ClassCastException.
        binding.root = (RootFrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.ltmb_ad_draw_view_01, null);
        /* draw */
        binding.image = (ImageView) binding.root.findViewById(R.id.imageResource);
        binding.videoRootLayout = (RelativeLayout) binding.root.findViewById(R.id.videoRootLayout);
        // The videoView id must resolve to an LTAdMediaPlayerTextureView in this layout for the
        // cast to succeed.
        binding.videoView = (LTAdMediaPlayerTextureView) binding.root.findViewById(R.id.videoView);
        binding.videoMuteBtn = (ImageView) binding.root.findViewById(R.id.videoMuteBtn);
        binding.player = (ImageView) binding.root.findViewById(R.id.player);
        binding.videoTheme = (ImageView) binding.root.findViewById(R.id.videoTheme);
        /* close */
        binding.closeBtn = (ImageView) binding.root.findViewById(R.id.closeBtn);
        binding.logo = (LTAdRoundedCornerImageView) binding.root.findViewById(R.id.logo);
        binding.title = (TextView) binding.root.findViewById(R.id.title);
        binding.desc = (TextView) binding.root.findViewById(R.id.desc);
        ImageView adMark = (ImageView) binding.root.findViewById(R.id.mark);
        // Here shakeLayout is a LinearLayout, while the banner layouts use a RelativeLayout for
        // the same id.
        binding.shakeLayout = (LinearLayout) binding.root.findViewById(R.id.shakeLayout);
        binding.shakeImage = (ImageView) binding.root.findViewById(R.id.shakeImage);
        /* ct */
        binding.appInfo = (TextView) binding.root.findViewById(R.id.appinfo);
        binding.ctName = (TextView) binding.root.findViewById(R.id.ctName);
        binding.ctp1 = (TextView) binding.root.findViewById(R.id.ctp1);
        binding.ctp2 = (TextView) binding.root.findViewById(R.id.ctp2);
        /* download */
        RelativeLayout downloadBtnLayout = (RelativeLayout) binding.root.findViewById(R.id.downloadBtnLayout);
        LinearLayout progress_layout = (LinearLayout) binding.root.findViewById(R.id.progress_layout);
        ProgressBar progress_horizontal = (ProgressBar) binding.root.findViewById(R.id.progress_horizontal);
        TextView progress_title = (TextView) binding.root.findViewById(R.id.progress_title);
        // findViewById returns null if the layout has no downloadBtn, and getDownloadButton would
        // then return null.
        binding.downloadBtn = (TextView) binding.root.findViewById(R.id.downloadBtn);
        TextView progressBtn = (TextView) binding.root.findViewById(R.id.progressBtn);
        binding.videoContainer = (FrameLayout) binding.root.findViewById(R.id.video_container);

        this.drawBinding = binding;
    }

    /**
     * Returns the downloadBtn view stored during construction.
     */
    @Override
    public TextView getDownloadButton() {
        return drawBinding.downloadBtn;
    }

}
