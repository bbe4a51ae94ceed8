/*
 * Inflates the reward video layout and looks up its views by id into public fields. Call inflate
 * once before reading any field; until then every field is null.
 */
package com.elvazo.ltsdk.core.view.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvazo.sdk.R;
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.video.LTAdMediaPlayerTextureView;

/** Views of the reward video screen (ltmb_ad_reward_video_01). */
public final class FlexibleBinding {
    public RootFrameLayout rootView;
    public ImageView imageView, closeBtn, muteBtn, logo;
    public LTAdMediaPlayerTextureView playerView;
    public TextView downloadBtn, countdownText, rewardText, title, desc;
    public View countdownDivider, slideTipLayout, closeButton;

    /**
     * Returns this so a caller can chain, for example new
     * FlexibleBinding().inflate(inflater).rootView; an id absent from the layout leaves its field
     * null.
     */
    public FlexibleBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied until the view is
        // added to a container, and the cast fails if the layout's root is not a RootFrameLayout.
        rootView = (RootFrameLayout) inflater.inflate(R.layout.ltmb_ad_reward_video_01, null);
        imageView = rootView.findViewById(R.id.imageResource);
        playerView = rootView.findViewById(R.id.videoView);
        muteBtn = rootView.findViewById(R.id.videoMuteBtn);
        countdownText = rootView.findViewById(R.id.videoTime);
        countdownDivider = rootView.findViewById(R.id.line);
        rewardText = rootView.findViewById(R.id.giftTime);
        closeBtn = rootView.findViewById(R.id.closeBtn);
        // closeButton is the same view as closeBtn, exposed as a plain View, so changing one
        // changes both.
        closeButton = closeBtn;
        slideTipLayout = rootView.findViewById(R.id.infoLayout1);
        logo = rootView.findViewById(R.id.logo);
        title = rootView.findViewById(R.id.title);
        desc = rootView.findViewById(R.id.desc);
        downloadBtn = rootView.findViewById(R.id.downloadBtn);
        return this;
    }
}
