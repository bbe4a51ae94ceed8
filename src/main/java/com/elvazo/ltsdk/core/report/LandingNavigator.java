/*
 * Decides what a tap on an ad does and carries it out. handleClick checks the first bid of the
 * first seat bid, then tries a deeplink, an installed app's launch intent, a mini program or
 * openLanding, falling through these on failure. openLanding either downloads an .apk through
 * ApkDownloader or opens an in-app page activity. A deeplink that starts without throwing triggers
 * reportDeeplinkAsync, which sends the bid's deeplink-success URLs on ThreadPool.executor with
 * macros filled from trackInfo. The deeplinkHandled flag limits that report to one per navigator.
 */
package com.elvazo.ltsdk.core.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.response.AdResponse;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.core.view.LitemizeCommentDetailsActivity;
import com.elvazo.ltsdk.core.view.holder.AdHolder;
import com.elvazo.ltsdk.utils.ApkDownloader;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.MacroReplacer;
import com.elvazo.ltsdk.utils.MiniProgramLauncher;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.SpHelper;
import com.elvazo.ltsdk.utils.ThreadPool;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Package com.elvazo.ltsdk.core.report
 */
public final class LandingNavigator {
    public final AdResponse adResponse;
    /**
     * handleClick writes the click timestamps here, and reportDeeplinkSuccess fills URL macros
     * from it.
     */
    public final AdReportData trackInfo;
    public final Context context;
    /**
     * May be null; openLanding checks it and its download button before relabeling.
     */
    public final AdHolder buttonHolder;
    // 是否已上报拉起
    public boolean deeplinkHandled;

    public LandingNavigator(Context context, AdResponse adResponse, AdHolder buttonHolder, AdReportData trackInfo) {
        this.context = context;
        this.adResponse = adResponse;
        this.buttonHolder = buttonHolder;
        this.trackInfo = trackInfo;
    }

    public final void handleClick() {
        // Timestamps are set before any validation, so trackInfo changes even when the click is
        // rejected below; timeSeconds is the clock in whole seconds, e.g. 5999 ms becomes 5 s.
        trackInfo.timeMillis = System.currentTimeMillis();
        trackInfo.timeSeconds = System.currentTimeMillis() / 1000;
        // The three guards need a non-empty seat bid list, bid list and click monitor URL list;
        // only the first entry of each is used, and a bid with no getClickMurls entries does
        // nothing, even with a deeplink.
        if (adResponse.getSeatbid() == null || adResponse.getSeatbid().isEmpty()) {
            SdkLogger.log("adResponse == null 2");
            return;
        }
        if (adResponse.getSeatbid().get(0).getBid() == null || adResponse.getSeatbid().get(0).getBid().isEmpty()) {
            SdkLogger.log("adResponse == null 3");
            return;
        }
        if (adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls() == null || adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls().isEmpty()) {
            SdkLogger.log("adResponse == null 4");
            return;
        }
        Bid bid = adResponse.getSeatbid().get(0).getBid().get(0);
        // A non-null deeplink is tried first; if startActivity throws, for instance because no app
        // handles the URI, the catch falls back to download, mini program or landing page.
        if (bid.getDeeplink() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(bid.getDeeplink()));
                context.startActivity(intent);
                // Reached only when startActivity returned without throwing.
                reportDeeplinkAsync(bid);
            } catch (Exception exception) {
                // A click URL ending in .apk goes to openLanding, which downloads it, ahead of any
                // mini program; a mini program needs both id and path.
                if (bid.getClickurl().endsWith(".apk")) {
                    openLanding(bid.getTitle(), getAppName(), bid.getClickurl());
                } else if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                    MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
                } else {
                    openLanding(bid.getTitle(), getAppName(), bid.getClickurl());
                }
            }
        } else {
            // Without a deeplink, the app named by the bundle is launched;
            // getLaunchIntentForPackage returns null when that package is not installed or has no
            // launcher activity, which leads to the mini program or landing fallback.
            if (bid.getApp() != null && bid.getApp().getBundle() != null && !bid.getApp().getBundle().isEmpty()) {
                try {
                    String packageName = bid.getApp().getBundle();
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                            MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
                        } else if (bid.getClickurl() != null) {
                            openLanding(bid.getTitle(), getAppName(), bid.getClickurl());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                        MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
                    } else if (bid.getClickurl() != null) {
                        openLanding(bid.getTitle(), getAppName(), bid.getClickurl());
                    }
                }
            } else {
                // No bundle: mini program if both id and path are set, otherwise the landing page
                // if a click URL exists; with neither, the click does nothing.
                if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                    MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
                } else if (bid.getClickurl() != null) {
                    openLanding(bid.getTitle(), getAppName(), bid.getClickurl());
                }
            }
        }
    }

    // 启动广告落地页
    public final void openLanding(String title, String appName, String clickurl) {
        // A URL ending in .apk is downloaded rather than shown, with a DownloadNotifier bound to
        // this navigator receiving the download callbacks.
        if (clickurl != null && clickurl.endsWith(".apk")) {
            if (buttonHolder != null && buttonHolder.getDownloadButton() != null) {
                buttonHolder.getDownloadButton().setText("立即下载");
            }
            ApkDownloader.getInstance(context).download(clickurl, appName, new DownloadNotifier(this));
            return;
        }
        Intent intent = new Intent(context, LitemizeCommentDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        // The appname extra comes from getAppName, not from the appName argument; that argument is
        // used only for the .apk download.
        intent.putExtra("appname", getAppName());
        intent.putExtra("url", clickurl);
        context.startActivity(intent);
    }

    // 获取应用名称
    public final String getAppName() {
        try {
            // A break anywhere in the chain, such as an empty list or null app, throws and yields
            // an empty string; a null name is returned as null.
            return adResponse.getSeatbid().get(0).getBid().get(0).getApp().getName();
        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * 上报拉起（只执行一次）
     */
    public final void reportDeeplinkAsync(Bid bid) {
        // The flag is set before the empty-list check, so a bid without deeplink-success URLs
        // still marks this navigator handled and later calls report nothing.
        if (deeplinkHandled) return;
        deeplinkHandled = true;
        // 有数据再上报
        if (bid.getDeeplinkSucc() == null || bid.getDeeplinkSucc().isEmpty()) return;
        // reportDeeplinkSuccess makes blocking HTTP calls, so it runs on the executor instead of
        // the calling thread.
        ThreadPool.executor.execute(() -> reportDeeplinkSuccess(bid));
    }

    /**
     * 拉起上报
     */
    public final void reportDeeplinkSuccess(Bid bid) {
        try {
            OkHttpClient client = HttpClientProvider.getClient();
            List<String> deeplinkSucc = bid.getDeeplinkSucc();
            // Each URL is sent on its own; the inner catch logs a failed or malformed URL and the
            // loop goes on to the next.
            for (int i = 0; i < deeplinkSucc.size(); i++) {
                try {
                    String url = MacroReplacer.replaceMacros(deeplinkSucc.get(i), trackInfo);
                    // The stored User-Agent is read for each URL; an empty string is sent when
                    // none is stored.
                    String UA = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                    Request request = new Request.Builder().removeHeader("User-Agent").removeHeader("user-agent").addHeader("User-Agent", UA).url(url).build();
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            // string() reads the whole body and closes it.
                            String string = body.string();
                            DebugLog.sendDebugLogFormat("deeplink report success, code=%s, url=%s, body=%s", response.code(), url, string);
                        } else {
                            DebugLog.sendDebugLogFormat("deeplink report success, code=%s, url=%s, body=%s", response.code(), url, "null");
                        }
                    } else {
                        DebugLog.sendDebugLogFormat("deeplink report fail, code=%s, url=%s", response.code(), url);
                        response.close();
                    }
                } catch (Exception e) {
                    DebugLog.sendDebugLogFormat("deeplink report exception1：%s", e.getMessage());
                }
            }
        } catch (Exception e) {
            // The outer catch covers failures before the loop, such as getClient or a null
            // deeplinkSucc list when called directly.
            DebugLog.sendDebugLogFormat("deeplink report exception2：%s", e.getMessage());
        }
    }
}
