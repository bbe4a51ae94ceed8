/*
 * Shows a web page whose address and heading come from the intent extras "url" and "title", with a
 * banner ad and a horizontal progress bar. The WebViewClient shows the bar when a page starts and
 * hides it when the page finishes. The WebChromeClient moves the bar through the load percentage
 * in between. The WebView is destroyed with the activity.
 */
package com.weldanex.videoedit.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldanex.videoedit.R;
import com.weldanex.videoedit.util.WebViewUtil;
import com.galtefen.basemoudle.adutil.manager.BannerManager;
import com.galtefen.basemoudle.base.BaseActivity;
import com.galtefen.basemoudle.util.UiUtil;

public class NewsDetailActivity extends BaseActivity {
    TextView tv_title;
    WebView webview;
    View rl_mengban;
    View rl_more;
    FrameLayout bannerContainer;

    ProgressBar loading_horizontal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        webview = findViewById(R.id.webview);
        rl_more = findViewById(R.id.rl_more);
        bannerContainer = findViewById(R.id.bannerContainer);
        // The banner is requested into its container as soon as the views exist, before the page
        // starts loading.
        BannerManager.showAD(this, bannerContainer);

        loading_horizontal = findViewById(R.id.loading_horizontal);
        tv_title = findViewById(R.id.tv_title);

        tv_title.setText(title);
        WebViewUtil.initWebview(webview);
        // Both clients are set before loadUrl so that the start, progress and finish callbacks of
        // the first page reach the bar. Each later navigation shows the bar again.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                UiUtil.visible(loading_horizontal);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UiUtil.gone(loading_horizontal);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loading_horizontal.setProgress(newProgress);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView frees it once the activity is finished with it.
        webview.destroy();
    }
}
