/*
 * Sends a bid-full statistics event for a CustomReport as one blocking HTTP GET to
 * /sdk/stats/report and only logs the outcome. sendAsync runs send on ThreadPool.executor. Calling
 * send directly performs the network call on the caller's thread. Nothing is returned or called
 * back, and every failure ends in a debug log.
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

public final class BidFullReporter {

    public final CustomReport report;

    public BidFullReporter(CustomReport report) {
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
                    // Overwrites the report's type with "301" before the URL is built. Whatever t
                    // the caller set is lost, and the shared CustomReport keeps "301" afterwards.
                    report.setT("301");
                }

                // The base URL is stored as bytes and decoded as UTF-8. Each field is concatenated
                // as is, so values must already be valid in a URL query, and a null field appears
                // as the text null.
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
                        + "&ts=" + report.getTs()
                        + "&mp=" + report.getMp();

                final String userAgent = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                // Setting User-Agent explicitly from the preference under
                // CoreStrings.decodedString4 stops OkHttp from adding its own default agent. A
                // missing preference gives an empty value.
                request = new Request.Builder()
                        .removeHeader("User-Agent")
                        .removeHeader("user-agent")
                        .addHeader("User-Agent", userAgent)
                        .url(url)
                        .build();
                Response execute = client.newCall(request).execute();
                if (!execute.isSuccessful()) {
                    DebugLog.sendDebugLogFormat("adn bid full response = execute.isSuccessful() = false, url=%s", url);
                    execute.close();
                    return;
                }

                ResponseBody responseBody = execute.body();
                if (responseBody == null) {
                    DebugLog.sendDebugLogFormat("adn bid full success, code=%s, url=%s, body=%s", execute.code(), url, "null");
                    return;
                }

                // string() reads the whole body and closes it, which also releases the response.
                String result = responseBody.string();
                DebugLog.sendDebugLogFormat("adn bid full success, code=%s, url=%s, body=%s", execute.code(), url, result);

            } catch (Exception e) {
                try {
                    DebugLog.sendDebugLogFormat("adn bid full exception1：%s", e.getMessage());
                } catch (Exception exception) {
                    DebugLog.sendDebugLogFormat("adn bid full exception2：%s", exception.getMessage());
                }
            }
        }
    }

}
