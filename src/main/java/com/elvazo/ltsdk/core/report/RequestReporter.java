/*
 * Sends a request statistics event of type "2" for a CustomReport as a blocking GET to
 * /sdk/stats/report and logs the result. It sends only the common fields, with no mp, op or ds
 * parameter. sendAsync queues send on ThreadPool.executor. Called directly, send blocks the
 * current thread on the network.
 */
package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SpHelper;
import com.elvazo.ltsdk.utils.ThreadPool;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestReporter {

    public final CustomReport report;

    public RequestReporter(CustomReport report) {
        this.report = report;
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
                {
                    // Sets t to "2" on the report itself, so the caller's object keeps this value
                    // after sending.
                    report.setT("2");
                }

                // The base URL bytes are decoded as UTF-8 on every send. Query values are appended
                // as is, so they must already be valid in a URL query, and a null one is sent as
                // null.
                url = new String(ApiConfig.baseUrl, StandardCharsets.UTF_8) + "/sdk/stats/report?" + "id=" + report.getId()
                        + "&os=" + report.getOs()
                        + "&osv=" + report.getOsv()
                        + "&o=" + report.getO()
                        + "&ms=" + report.getMs()
                        + "&pn=" + report.getPn()
                        + "&t=" + report.getT()
                        + "&m5=" + report.getM5()
                        + "&sv=" + report.getSv()
                        + "&tr=" + report.getTr()
                        + "&ts=" + report.getTs();

                // User-Agent comes from the preference under CoreStrings.decodedString4,
                // defaulting to an empty string. Setting it explicitly keeps OkHttp's default
                // agent out.
                final String userAgent = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                request = new Request.Builder()
                        .removeHeader("User-Agent")
                        .removeHeader("user-agent")
                        .addHeader("User-Agent", userAgent)
                        .url(url)
                        .build();
                Response execute = client.newCall(request).execute();
                // A non-2xx status is logged, and the response is closed.
                if (!execute.isSuccessful()) {
                    DebugLog.sendDebugLogFormat("adn request fail, code=%s, url=%s", execute.code(), url);
                    execute.close();
                    return;
                }

                ResponseBody responseBody = execute.body();
                if (responseBody == null) {
                    DebugLog.sendDebugLogFormat("adn request success, code=%s, url=%s, body=%s", execute.code(), url, "null");
                    return;
                }

                // string() buffers the whole body and closes it. The body is only logged, not
                // parsed.
                String result = responseBody.string();
                DebugLog.sendDebugLogFormat("adn request success, code=%s, url=%s, body=%s", execute.code(), url, result);

            } catch (Exception e) {
                try {
                    // All exceptions are swallowed here after logging, so send never throws to its
                    // caller.
                    DebugLog.sendDebugLogFormat("adn request fail：%s", e.getMessage());
                } catch (Exception exception) {
                    DebugLog.sendDebugLogFormat("adn request fail：%s", exception.getMessage());
                }
            }
        }
    }

}
