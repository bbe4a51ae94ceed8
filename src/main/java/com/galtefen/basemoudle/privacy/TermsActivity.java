/*
 * Shows a bundled HTML page in a WebView under a title. layoutId, titleId and page are hooks a
 * subclass overrides to show another page. onCreate builds the WebView in code, and onDestroy
 * removes and destroys it.
 */
package com.galtefen.basemoudle.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtefen.basemoudle.R;

/**
 * The user agreement (assets/user_agreement.html), opened from the privacy dialog.
 */
public class TermsActivity extends Activity {
    private FrameLayout web_view_container;
    private WebView web_view;

    protected int layoutId() {
        return R.layout.activity_terms;
    }

    protected int titleId() {
        return R.string.opt_terms;
    }

    protected String page() {
        return "file:///android_asset/user_agreement.html";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        web_view_container = findViewById(R.id.web_view_container);
        TextView text_privacy_title = findViewById(R.id.text_privacy_title);
        text_privacy_title.setText(titleId());
        // Built with the application context rather than this activity, so the WebView holds no
        // reference to the screen.
        web_view = new WebView(getApplicationContext());
        web_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.loadUrl(page());
        web_view_container.addView(web_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached from the view tree before destroy() is called on it.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
