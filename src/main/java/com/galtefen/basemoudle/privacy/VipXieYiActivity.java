/*
 * Shows the bundled membership agreement HTML in a WebView that is built in code and placed into
 * the terms layout's container, under a fixed title. The WebView is detached and destroyed when
 * the activity is destroyed.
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

public class VipXieYiActivity extends Activity {

    private static final String TAG = "VipXieYiActivity";
    TextView text_privacy_title;
    private FrameLayout web_view_container;
    private WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        initView();

    }

    private void initView() {
        web_view_container = findViewById(R.id.web_view_container);
        text_privacy_title = findViewById(R.id.text_privacy_title);
        // The WebView is built with the application context rather than the activity, so it holds
        // no reference to this activity.
        web_view = new WebView(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        web_view.setWebViewClient(new WebViewClient());
        WebSettings webSetting = web_view.getSettings();
        // The cache is bypassed, so the page is always read fresh from the asset.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setBuiltInZoomControls(true);
        web_view.loadUrl("file:///android_asset/vip_agreement.html");
        web_view_container.addView(web_view);
        text_privacy_title.setText("会员服务协议");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its container before destroy() is called, so a destroyed
        // view is never left attached.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
