/*
 * Sends the click-tracking URLs of the first bid of the first seatbid, one GET each in order.
 * Before that it fills each URL's macros from AdReportData stamped with the current time, and
 * bumps a per-ad click counter in preferences. Two flags gate repeats: clickStarted makes later
 * calls only deliver a pending callback, and clickConfirmed, set once an endpoint answers
 * "success", makes them return at once. The callback is nulled after being called, so it is not
 * called again unless reassigned.
 */
package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.response.AdResponse;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.MacroReplacer;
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
public final class ClickTrackingReporter {
    public final AdResponse adResponse;
    public final AdReportData trackInfo;
    public final LTAdSlot slot;
    public ReportCallback callback;
    // 上报完成
    public boolean clickConfirmed;
    // 是否开始上报
    public boolean clickStarted;

    public ClickTrackingReporter(LTAdSlot slot, AdResponse adResponse, AdReportData trackInfo, ReportCallback callback) {
        this.adResponse = adResponse;
        this.trackInfo = trackInfo;
        this.slot = slot;
        this.callback = callback;
    }

    /**
     * 上报点击
     */
    public final void reportClickAsync() {
        ThreadPool.executor.execute(this::reportClick);
    }

    // 将包含上报地址的链接移到最前
    public final List getClickUrls() {
        // The scan runs over every URL, so the last one containing the configured report URL wins.
        // For example, [a, r, b] becomes [r, a, b], and that same list object is returned.
        String ltmbReportUrl = "";
        List<String> clickMurls = adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls();
        for (String canAddUrl : clickMurls) {
            if (canAddUrl != null && canAddUrl.contains(AdapterManager.getInstance().getConfig().getReportUrl())) {
                ltmbReportUrl = canAddUrl;
            }
        }
        if (clickMurls.remove(ltmbReportUrl)) {
            clickMurls.add(0, ltmbReportUrl);
        }
        return clickMurls;
    }

    /**
     * 上报点击
     */
    public final void reportClick() {
        if (clickConfirmed) return;
        // A repeat call after sending has begun sends no URLs again and only delivers a callback
        // that is still pending.
        if (clickStarted) {
            if (callback != null) {
                callback.success();
                callback = null;
            }
            return;
        }
        clickStarted = true;
        if (slot != null) {
            // Per-ad click count kept in preferences under a fixed prefix plus the ad id, read and
            // written back one higher, e.g. 3 becomes 4.
            String key = "CB9F3A23_" + slot.getBuilder().getAdId();
            int count = SpHelper.getInstance().preferences.getInt(key, 0);
            ++count;
            SpHelper.getInstance().putInt(count, key);
        }
        trackInfo.timeMillis = System.currentTimeMillis();
        trackInfo.timeSeconds = System.currentTimeMillis() / 1000;
        OkHttpClient client = HttpClientProvider.getClient();
        try {
            // A missing or empty level anywhere from seatbid down to the click URL list ends the
            // report with nothing sent, though the counter is already bumped and clickStarted
            // stays true.
            if (adResponse.getSeatbid() == null || adResponse.getSeatbid().isEmpty() ||
                    adResponse.getSeatbid().get(0).getBid() == null || adResponse.getSeatbid().get(0).getBid().isEmpty() ||
                    adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls() == null ||
                    adResponse.getSeatbid().get(0).getBid().get(0).getClickMurls().isEmpty()) {
                return;
            }
            List<String> clickMurls = getClickUrls();
            // 上报需要替换宏
            for (int i = 0; i < clickMurls.size(); i++) {
                try {
                    String url = MacroReplacer.replaceMacros(clickMurls.get(i), trackInfo);
                    String UA = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                    // The User-Agent comes from a preferences entry, empty when unset, and takes
                    // the place of OkHttp's default header.
                    Request request = new Request.Builder().removeHeader("User-Agent").removeHeader("user-agent").addHeader("User-Agent", UA).url(url).build();
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        int statusCode = response.code();
                        ResponseBody body = response.body();

                        if (body != null) {
                            String string = body.string();
                            // A body of "success", in any case, confirms the click without calling
                            // the callback. Any other body on a 2xx reply calls it. A failed or
                            // bodiless reply does neither, and the loop moves on.
                            if (string.equalsIgnoreCase("success")) {
                                clickConfirmed = true;
                            } else {
                                // 回调上报成功
                                if (callback != null) {
                                    callback.success();
                                    callback = null;
                                }
                            }
                            DebugLog.sendDebugLogFormat("click report success, code=%s, url=%s, body=%s", statusCode, url, string);
                        } else {
                            DebugLog.sendDebugLogFormat("click report success, code=%s, url=%s, body=%s", statusCode, url, "null");
                            continue;
                        }
                    } else {
                        DebugLog.sendDebugLogFormat("click report fail, code=%s, url=%s", response.code(), url);
                        response.close();
                        continue;
                    }
                } catch (Exception e) {
                    // A failure on one URL is logged and the loop goes on to the next.
                    DebugLog.sendDebugLogFormat("click report exception1：%s", e.getMessage());
                }
            }
        } catch (Exception e) {
            DebugLog.sendDebugLogFormat("click report exception2：%s", e.getMessage());
        }
    }
}
