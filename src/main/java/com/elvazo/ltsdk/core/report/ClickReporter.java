/*
 * Sends a click statistics event for a CustomReport as one blocking HTTP GET and reports through
 * ReportCallback whether the server answered with the word success. Unlike the fixed-type
 * reporters, it leaves the report's t value as the caller set it. It sends to /stats/report rather
 * than /sdk/stats/report. sendAsync runs send on ThreadPool.executor.
 */
package com.elvazo.ltsdk.core.report;

import android.text.TextUtils;

import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.core.report.adn.ReportCallback;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SpHelper;
import com.elvazo.ltsdk.utils.ThreadPool;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** @noinspection unused*/
public final class ClickReporter {

    public final CustomReport report;
    public final ReportCallback callback;

    public ClickReporter(CustomReport report, ReportCallback callback) {
        this.report = report;
        this.callback = callback;
    }

    public final void sendAsync() {
        ThreadPool.executor.execute(this::send);
    }

    public final void send() {
        if (report != null) {
            OkHttpClient client = HttpClientProvider.getClient();
            Request request;
            String url;
            try {

                // Query fields end with ds. Values are concatenated as is, so they must already be
                // valid in a URL query, and a null field appears as the text null.
                url = new String(ApiConfig.baseUrl, StandardCharsets.UTF_8) + "/stats/report?" + "id=" + report.getId()
                        + "&os=" + report.getOs()
                        + "&osv=" + report.getOsv()
                        + "&o=" + report.getO()
                        + "&ms=" + report.getMs()
                        + "&pn=" + report.getPn()
                        + "&t=" + report.getT()
                        + "&m5=" + report.getM5()
                        + "&sv=" + report.getSv()
                        + "&tr=" + report.getTr()
                        + "&ts=" + report.getTs()
                        + "&ds=" + report.getDs();

                // User-Agent is set explicitly from the preference under
                // CoreStrings.decodedString4, or empty if it was never stored. Setting it keeps
                // OkHttp's default agent out.
                final String userAgent = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                request = new Request.Builder()
                        .removeHeader("User-Agent")
                        .removeHeader("user-agent")
                        .addHeader("User-Agent", userAgent)
                        .url(url)
                        .build();
                Response execute = client.newCall(request).execute();
                // The callback is not invoked on a non-2xx status, a missing body or an exception,
                // so callers can't rely on getting a false result.
                if (!execute.isSuccessful()) {
                    DebugLog.sendDebugLogFormat("adn click error, code=%s, url=%s", execute.code(), url);
                    execute.close();
                    return;
                }

                ResponseBody responseBody = execute.body();
                if (responseBody == null) {
                    DebugLog.sendDebugLogFormat("adn click success, code=%s, url=%s, body=%s", execute.code(), url, "null");
                    return;
                }
                String result = responseBody.string();
                boolean success = false;
                // The match ignores case. A body of SUCCESS gives true, while ok, an empty body,
                // or success with surrounding spaces gives false.
                if ((!TextUtils.isEmpty(result)) && result.equalsIgnoreCase("success")){
                    success = true;
                }

                if (callback != null) {
                    callback.onResult(success);
                }
                DebugLog.sendDebugLogFormat("adn click success, code=%s, url=%s, body=%s", execute.code(), url, result);

            } catch (Exception e) {
                try {
                    // Any exception, including one thrown inside the callback, is caught here and
                    // only logged.
                    DebugLog.sendDebugLogFormat("adn click error：%s", e.getMessage());
                } catch (Exception exception) {
                    DebugLog.sendDebugLogFormat("adn click error：%s", exception.getMessage());
                }
            }
        }
    }

}
