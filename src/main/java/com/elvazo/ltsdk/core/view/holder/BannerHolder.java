/*
 * Inflates one of three banner layouts, chosen by a style string, and keeps the looked-up child
 * views in the matching binding object. The constructor fills exactly one of the three binding
 * fields and leaves the other two null, and style records which one was filled. Every getter
 * repeats the constructor's "1", "2", else test on style, so it always reads the binding that was
 * filled. The root view that getRootView returns has no parent, so the caller must add it to a
 * container.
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
import com.elvazo.ltsdk.core.view.RootFrameLayout;
import com.elvazo.ltsdk.core.view.viewbinding.LeftToRightBannerBinding;
import com.elvazo.ltsdk.core.view.viewbinding.LongBannerBinding;
import com.elvazo.ltsdk.core.view.viewbinding.RightToLeftBannerBinding;

public final class BannerHolder extends AdHolder {

    /**
     * Set only when style is "1"; null otherwise.
     */
    public LeftToRightBannerBinding leftToRightBinding;
    public RightToLeftBannerBinding rightToLeftBinding;
    /**
     * Set for any style other than "1" or "2", for example "3"; null for those two.
     */
    public LongBannerBinding longBinding;
    /**
     * Fixed at construction, so the getters pick the same binding that the constructor filled.
     */
    public final String style;

    /**
     * data must be non-null, because data.equals throws NullPointerException on null; "1" gives
     * the left-to-right layout, "2" the right-to-left layout and anything else the long layout.
     */
    public BannerHolder(Context context, String data) {
        style = data;
        if (data.equals("1")) {
            LeftToRightBannerBinding binding = new LeftToRightBannerBinding();
            // Inflating with a null parent returns the layout's root unattached, and the cast
            // throws ClassCastException unless that root is a RootFrameLayout.
            binding.root = (RootFrameLayout) LayoutInflater.from(context)
                    .inflate(R.layout.ltmb_ad_banner_view_left2right, null);
            // Lookups run on the freshly inflated root, and findViewById returns null for an id
            // that is absent from this layout, so the matching field is then null.
            binding.title = (TextView) binding.root.findViewById(R.id.title);
            binding.desc = (TextView) binding.root.findViewById(R.id.desc);
            binding.image = (ImageView) binding.root.findViewById(R.id.imageResource);
            binding.shakeLayout = (RelativeLayout) binding.root.findViewById(R.id.shakeLayout);
            binding.shakeImage = (ImageView) binding.root.findViewById(R.id.shakeImage);
            binding.downloadBtn = (TextView) binding.root.findViewById(R.id.downloadBtn);
            binding.closeBtn = (ImageView) binding.root.findViewById(R.id.closeBtn);
            ImageView adMark = (ImageView) binding.root.findViewById(R.id.mark);
            RelativeLayout downloadBtnLayout = (RelativeLayout) binding.root.findViewById(R.id.downloadBtnLayout);
            LinearLayout progress_layout = (LinearLayout) binding.root.findViewById(R.id.progress_layout);
            TextView progress_title = (TextView) binding.root.findViewById(R.id.progress_title);
            TextView progressBtn = (TextView) binding.root.findViewById(R.id.progressBtn);
            ProgressBar progress_horizontal = (ProgressBar) binding.root.findViewById(R.id.progress_horizontal);
            // The binding is stored only after all of its fields are set.
            leftToRightBinding = binding;
        } else if (data.equals("2")) {
            RightToLeftBannerBinding binding = new RightToLeftBannerBinding();
            binding.root = (RootFrameLayout) LayoutInflater.from(context)
                    .inflate(R.layout.ltmb_ad_banner_view_right2left, null);
            binding.title = (TextView) binding.root.findViewById(R.id.title);
            binding.desc = (TextView) binding.root.findViewById(R.id.desc);
            binding.image = (ImageView) binding.root.findViewById(R.id.imageResource);
            binding.shakeLayout = (RelativeLayout) binding.root.findViewById(R.id.shakeLayout);
            binding.shakeImage = (ImageView) binding.root.findViewById(R.id.shakeImage);
            binding.downloadBtn = (TextView) binding.root.findViewById(R.id.downloadBtn);
            binding.closeBtn = (ImageView) binding.root.findViewById(R.id.closeBtn);
            ImageView adMark = (ImageView) binding.root.findViewById(R.id.mark);
            RelativeLayout downloadBtnLayout = (RelativeLayout) binding.root.findViewById(R.id.downloadBtnLayout);
            LinearLayout progress_layout = (LinearLayout) binding.root.findViewById(R.id.progress_layout);
            TextView progress_title = (TextView) binding.root.findViewById(R.id.progress_title);
            TextView progressBtn = (TextView) binding.root.findViewById(R.id.progressBtn);
            ProgressBar progress_horizontal = (ProgressBar) binding.root.findViewById(R.id.progress_horizontal);
            rightToLeftBinding = binding;
        } else {
            // Fallback branch: any style not equal to "1" or "2" lands here.
            LongBannerBinding binding = new LongBannerBinding();
            binding.root = (RootFrameLayout) LayoutInflater.from(context)
                    .inflate(R.layout.ltmb_ad_banner_view_long, null);
            binding.title = (TextView) binding.root.findViewById(R.id.title);
            binding.desc = (TextView) binding.root.findViewById(R.id.desc);
            binding.image = (ImageView) binding.root.findViewById(R.id.imageResource);
            binding.shakeLayout = (RelativeLayout) binding.root.findViewById(R.id.shakeLayout);
            binding.shakeImage = (ImageView) binding.root.findViewById(R.id.shakeImage);
            binding.downloadBtn = (TextView) binding.root.findViewById(R.id.downloadBtn);
            binding.closeBtn = (ImageView) binding.root.findViewById(R.id.closeBtn);
            ImageView adMark = (ImageView) binding.root.findViewById(R.id.mark);
            RelativeLayout downloadBtnLayout = (RelativeLayout) binding.root.findViewById(R.id.downloadBtnLayout);
            LinearLayout progress_layout = (LinearLayout) binding.root.findViewById(R.id.progress_layout);
            TextView progress_title = (TextView) binding.root.findViewById(R.id.progress_title);
            TextView progressBtn = (TextView) binding.root.findViewById(R.id.progressBtn);
            ProgressBar progress_horizontal = (ProgressBar) binding.root.findViewById(R.id.progress_horizontal);
            this.longBinding = binding;
        }
    }

    /**
     * Returns the shake area of whichever layout was inflated, using the same style test as the
     * constructor.
     */
    public RelativeLayout getShakeLayout() {
        if (style.equals("1")) {
            return leftToRightBinding.shakeLayout;
        } else if (style.equals("2")) {
            return rightToLeftBinding.shakeLayout;
        } else {
            return longBinding.shakeLayout;
        }
    }

    /**
     * Gives the unattached inflated root; with style "2" this is rightToLeftBinding.root.
     */
    public RootFrameLayout getRootView() {
        if (style.equals("1")) {
            return leftToRightBinding.root;
        } else if (style.equals("2")) {
            return rightToLeftBinding.root;
        } else {
            return longBinding.root;
        }
    }

    /**
     * Satisfies AdHolder by returning the download TextView from the binding that the style
     * selected.
     */
    @Override
    public TextView getDownloadButton() {
        if (style.equals("1")) {
            return leftToRightBinding.downloadBtn;
        } else if (style.equals("2")) {
            return rightToLeftBinding.downloadBtn;
        } else {
            return longBinding.downloadBtn;
        }
    }

}
