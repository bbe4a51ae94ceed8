/*
 * Shows a web page with a title bar and a back button, reading title, url and appname from the
 * launching intent. loadContent configures the WebView and makes the back button walk the WebView
 * history before closing. It then installs CommentDetailsWebClient with the app name, so APK and
 * non-web links are intercepted. The WebView is destroyed both in finish and in onDestroy.
 */
package com.elvazo.ltsdk.core.view;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elvazo.sdk.R;
import com.elvazo.ltsdk.utils.DebugLog;

public class LitemizeCommentDetailsActivity extends AppCompatActivity {

    public TextView titleView;
    public WebView webView;
    public ImageView returnButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_litemize_comment_details);
        titleView = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        returnButton = findViewById(R.id.returnBtn);
        loadContent();
    }

    /**
     * Called from onCreate after the views are looked up; calling it before that would dereference
     * null views.
     */
    public final void loadContent() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String appName = getIntent().getStringExtra("appname");
        DebugLog.sendDebugLogFormat("web open：%s", url);
        // A missing or empty title extra shows as a blank title.
        title = title != null && !title.isEmpty() ? title : "";
        titleView.setText(title);
        // 获取WebView设置对象
        WebSettings webSettings = webView.getSettings();
        // 设置WebView支持DOM存储
        webSettings.setDomStorageEnabled(true);
        // 不使用缓存，每次都重新请求
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /** 允许JS自动打开窗口 */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView支持放大缩小，直观来讲就是双指缩放的功能
        webSettings.setSupportZoom(true);
        /** 是否使用宽视口 */
        webSettings.setUseWideViewPort(true);
        /** 设置内容的布局方案 */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /* 直观来讲就是是否显示缩放控件 */
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);

        /** 允许JS自动打开窗口 */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        /** 启用JavaScript */
        webSettings.setJavaScriptEnabled(true);

        // Back first walks the WebView history, and only closes the activity when there is no
        // earlier page.
        returnButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        webView.setWebViewClient(new CommentDetailsWebClient(this,appName));
        // Without a url extra the page stays blank, but the title and the back button still work.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The WebView is destroyed right after the close is requested. Any exception from destroy is
     * printed and swallowed, so finishing completes.
     */
    @Override
    public final void finish() {
        super.finish();
        try {
            //释放webview
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where webView was never assigned.
        try {
            //释放webview
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
