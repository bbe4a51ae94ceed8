/*
 * Holds a FlexibleBinding inflated from an activity's LayoutInflater and exposes its image,
 * download and close views.
 */
package com.elvazo.ltsdk.core.view.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvazo.ltsdk.core.view.viewbinding.FlexibleBinding;

import java.util.Random;

public final class RandomHolder extends AdHolder {

    /**
     * nextInt(3) yields 0 to 2, so variant is 1, 2 or 3, picked once for each holder.
     */
    public final int variant = new Random().nextInt(3) + 1; /* 随机范围 1~3 */
    public final FlexibleBinding binding;
    /**
     * Refers to the same FlexibleBinding instance as binding.
     */
    public final FlexibleBinding views;

    public RandomHolder(Activity activity) {
        if (variant == 1) {
            this.binding = new FlexibleBinding().inflate(LayoutInflater.from(activity));
        } else {
            this.binding = new FlexibleBinding().inflate(LayoutInflater.from(activity));
        }
        this.views = binding;
    }

    /**
     * Reads imageView from the binding inflated at construction.
     */
    public ImageView getImageView() {
        if (variant == 1) {
            return binding.imageView;
        } else {
            return binding.imageView;
        }
    }

    /**
     * Returns downloadBtn from the binding built in the constructor.
     */
    @Override
    public TextView getDownloadButton() {
        if (variant == 1) {
            return binding.downloadBtn;
        } else {
            return binding.downloadBtn;
        }
    }

    public ImageView getCloseButton() {
        if (variant == 1) {
            return binding.closeBtn;
        } else {
            return binding.closeBtn;
        }
    }

}
