/*
 * Applies one WebView setup: JavaScript and DOM storage on, page fitted to the view width, no
 * zoom, default caching, and mixed content in compatibility mode.
 */
package com.weldanex.videoedit.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    public static void initWebview(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
