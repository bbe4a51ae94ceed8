package com.elvazo.ltsdk.core.view.ad;

import androidx.activity.OnBackPressedCallback;

/**
 * Swallows the back key while a reward video plays; it is closed through its own buttons.
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    public BackPressedCallback() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
