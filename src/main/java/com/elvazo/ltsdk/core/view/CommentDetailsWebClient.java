package com.elvazo.ltsdk.core.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elvazo.ltsdk.utils.ApkDownloader;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.DownloadToastListener;
import com.elvazo.ltsdk.utils.FileNameUtils;

public final class CommentDetailsWebClient extends WebViewClient {

    /**
     * Serves as the Context for the downloader, the failure toast and the outgoing intents.
     */
    public final LitemizeCommentDetailsActivity activity;
    public final String appName;

    public CommentDetailsWebClient(LitemizeCommentDetailsActivity activity, String appName) {
        this.activity = activity;
        this.appName = appName;
    }

    /**
     * Always returns true, so the WebView never follows a link on its own. A link this method does
     * not hand off is loaded explicitly with view.loadUrl.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        DebugLog.sendDebugLogFormat("web open: %s", url);
        boolean handle = false;
        Context context = activity;
        // Copied to a local so that a missing name can be filled in for one link without changing
        // the field for later clicks.
        String appName = this.appName;
        if (!TextUtils.isEmpty(url)) {
            String mUrl = url.trim();
            if (!TextUtils.isEmpty(mUrl) && isApk(mUrl)) {
                DebugLog.sendDebugLogFormat("处理APK下载: " + mUrl);
                handle = true;
                try {
                    // With no app name from the intent, the name is taken from the URL by
                    // FileNameUtils.
                    if (TextUtils.isEmpty(appName)) {
                        appName = FileNameUtils.getFileName(mUrl);
                    }
                    ApkDownloader.getInstance(context).download(mUrl, appName, new DownloadToastListener(context));
                } catch (Exception e) {
                    DebugLog.sendDebugLogFormat("APK下载失败: %s", e);
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            } else if (!TextUtils.isEmpty(mUrl) && mUrl.toLowerCase().startsWith("hap://")) {
                DebugLog.sendDebugLogFormat("处理快应用: " + mUrl);
                handle = true;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                } catch (Exception ignore) {
                }
            } else if (!isHttp(mUrl)) {
                DebugLog.sendDebugLogFormat("处理自定义协议: " + mUrl);
                handle = true;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                } catch (Exception ignore) {
                }
            }
        }
        // Reached for http and https links and for an empty url. Both branches return true.
        if (!handle) {
            view.loadUrl(url);
            return true;
        } else {
            return true;
        }
    }

    private boolean isApk(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String mUrl = url.toLowerCase();
        if (mUrl.endsWith(".apk")) return true;
        return mUrl.contains(".apk?") || mUrl.contains(".apk&");
    }

    private boolean isHttp(String url) {
        if (TextUtils.isEmpty(url)) return false;
        url = url.toLowerCase();
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
