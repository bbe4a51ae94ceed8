package com.elvazo.ltsdk.utils;

import android.view.View;

/**
 * Shows the view by sliding it in from its right edge.
 */
public final class SlideInRunnable implements Runnable {
    public final View view;

    public SlideInRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(view.getWidth());
        view.animate().translationX(0f).setDuration(300L).start();
    }
}
