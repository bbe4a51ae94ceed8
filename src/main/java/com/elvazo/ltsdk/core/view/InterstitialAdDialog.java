/*
 * Base for a full-screen, non-cancelable interstitial ad dialog. onCreate makes the window fill
 * the screen with no background dimming, inflates the interstitial layout, and writes each child
 * view into a field of AdView. Because of the cast, every concrete instance must be an AdView.
 * Those view fields stay null until this onCreate has run.
 */
package com.elvazo.ltsdk.core.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.elvazo.sdk.R;

public abstract class InterstitialAdDialog extends Dialog {

    public InterstitialAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window, the layout is still inflated, but the size and dim settings are
        // skipped.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dimAmount of 0 leaves whatever is behind the dialog undimmed.
            lp.dimAmount = 0f;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setContentView(R.layout.ltmb_ad_interstitial_ad_dialog);
        // Casting this to AdView throws ClassCastException for any other subclass.
        AdView host = (AdView) this;
        host.rootLayout = host.findViewById(R.id.rootLayout);
        host.closeBtn = host.findViewById(R.id.closeBtn);
        host.videoMuteBtn = host.findViewById(R.id.videoMuteBtn);
        host.logo = host.findViewById(R.id.logo);
        host.imageResource = host.findViewById(R.id.imageResource);
        host.player = host.findViewById(R.id.player);
        host.shakeImage = host.findViewById(R.id.shakeImage);
        host.appName = host.findViewById(R.id.appName);
        host.desc = host.findViewById(R.id.desc);
        host.submit = host.findViewById(R.id.submit);
        host.appinfo = host.findViewById(R.id.appinfo);
        host.ctName = host.findViewById(R.id.ctName);
        host.ctp1 = host.findViewById(R.id.ctp1);
        host.ctp2 = host.findViewById(R.id.ctp2);
        host.videoView = host.findViewById(R.id.videoView);
        host.shakeLayout = host.findViewById(R.id.shakeLayout);
        host.appInfoLayout = host.findViewById(R.id.appInfoLayout);
        // Back presses cannot dismiss the dialog, so it closes only when code calls dismiss.
        setCancelable(false);
    }
}
