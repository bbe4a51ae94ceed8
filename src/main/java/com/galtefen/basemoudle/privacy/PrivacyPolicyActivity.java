/*
 * Reuses TermsActivity's WebView screen and overrides only its layout, title and the page to load.
 */
package com.galtefen.basemoudle.privacy;

import com.galtefen.basemoudle.R;

/**
 * The privacy policy (assets/privacy_policy.html), opened from the privacy dialog.
 */
public class PrivacyPolicyActivity extends TermsActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected int titleId() {
        return R.string.opt_privacy;
    }

    @Override
    protected String page() {
        // Loaded from the app's assets folder through the android_asset URL.
        return "file:///android_asset/privacy_policy.html";
    }
}
