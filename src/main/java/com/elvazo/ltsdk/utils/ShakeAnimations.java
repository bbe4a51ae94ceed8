/*
 * Starts an endless rotation wobble on a view; a null view is ignored.
 */
package com.elvazo.ltsdk.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The wobble of the "shake your phone" hint icon.
 */
public abstract class ShakeAnimations {
    public static void startShake(View view) {
        if (view == null) return;
        // Six keyframes make five equal segments, so each swing of 15 degrees lasts 800 / 5 = 160
        // ms; the 400 ms delay applies only before the first cycle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -15f, 15f, -15f, 15f, 0f);
        animator.setDuration(800L);
        animator.setStartDelay(400L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
