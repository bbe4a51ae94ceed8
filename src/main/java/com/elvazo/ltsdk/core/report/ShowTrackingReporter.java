/*
 * Sends the impression-tracking URLs of the first bid of the first seatbid, one GET each in list
 * order. It first stamps the current time into AdReportData and replaces the URLs' macros from it.
 * The shown flag lets only the first call do any work, and a per-ad show counter in preferences is
 * bumped before sending. Replies are only logged, so no status or body changes what happens next,
 * and a failure on one URL does not stop the rest.
 */
package com.elvazo.ltsdk.core.report;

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
public final class ShowTrackingReporter {
    public final AdResponse adResponse;
    public final AdReportData trackInfo;
    public final LTAdSlot slot;
    // 显示上报
    public boolean shown;

    public ShowTrackingReporter(LTAdSlot slot, AdResponse adResponse, AdReportData trackInfo) {
        this.adResponse = adResponse;
        this.trackInfo = trackInfo;
        this.slot = slot;
    }

    /**
     * 上报显示
     */
    public final void reportShowAsync() {
        ThreadPool.executor.execute(this::reportShow);
    }

    /**
     * 上报显示
     */
    public final void reportShow() {
        // The flag is set before any request, so a report that later fails or finds no URLs is
        // never retried by this instance.
        if (shown) return;
        shown = true;
        if (slot != null) {
            // Read, increment and write back of a per-ad show count under a fixed prefix plus the
            // ad id; e.g. no stored entry reads as 0 and becomes 1.
            String key = "F2AA34CB_" + slot.getBuilder().getAdId();
            int count = SpHelper.getInstance().preferences.getInt(key, 0);
            ++count;
            SpHelper.getInstance().putInt(count, key);
        }
        trackInfo.timeMillis = System.currentTimeMillis();
        trackInfo.timeSeconds = System.currentTimeMillis() / 1000;
        OkHttpClient client = HttpClientProvider.getClient();
        try {
            // A missing or empty level from seatbid down to the show URL list ends the report here
            // with nothing sent.
            if (adResponse.getSeatbid() == null || adResponse.getSeatbid().isEmpty() ||
                    adResponse.getSeatbid().get(0).getBid() == null || adResponse.getSeatbid().get(0).getBid().isEmpty() ||
                    adResponse.getSeatbid().get(0).getBid().get(0).getShowMurls() == null ||
                    adResponse.getSeatbid().get(0).getBid().get(0).getShowMurls().isEmpty()) {
                return;
            }
            List<String> showMurls = adResponse.getSeatbid().get(0).getBid().get(0).getShowMurls();
            // 上报需要替换宏
            for (int i = 0; i < showMurls.size(); i++) {
                try {
                    String url = MacroReplacer.replaceMacros(showMurls.get(i), trackInfo);
                    String UA = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                    // The User-Agent is read from preferences, empty when unset, and replaces
                    // OkHttp's default one for this request.
                    Request request = new Request.Builder().removeHeader("User-Agent").removeHeader("user-agent").addHeader("User-Agent", UA).url(url).build();
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()){
                        ResponseBody body = response.body();
                        if (body != null) {
                            String string = body.string();
                            DebugLog.sendDebugLogFormat("show report success, code=%s, url=%s, body=%s", response.code(), url, string);
                        } else {
                            DebugLog.sendDebugLogFormat("show report success, code=%s, url=%s, body=%s", response.code(), url, "null");
                        }
                    } else {
                        DebugLog.sendDebugLogFormat("show report fail, code=%s, url=%s", response.code(), url);
                        response.close();
                    }
                } catch (Exception e) {
                    DebugLog.sendDebugLogFormat("show report exception1：%s", e.getMessage());
                }
            }
        } catch (Exception e) {
            DebugLog.sendDebugLogFormat("show report exception2：%s", e.getMessage());
        }
    }
}
