/*
 * Sends a full statistics event of type "3" for a CustomReport as one blocking GET to
 * /sdk/stats/report, adding the op field, and only logs the outcome. sendAsync hands send to
 * ThreadPool.executor. A direct call blocks the caller's thread on the network. No result reaches
 * the caller.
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

/** @noinspection unused*/
public final class FullReporter {

    public final CustomReport report;

    public FullReporter(CustomReport report) {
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
                    // Forces t to "3" on the shared report object, replacing the caller's value
                    // and leaving "3" in place after the send.
                    report.setT("3");
                }

                // Values are joined into the query as is, with no encoding, so each must already
                // be valid in a URL query. A null field appears as the text null.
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
                        + "&op=" + report.getOp();

                // A missing preference yields an empty agent. The explicit header keeps OkHttp
                // from adding its default one.
                final String userAgent = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                request = new Request.Builder()
                        .removeHeader("User-Agent")
                        .removeHeader("user-agent")
                        .addHeader("User-Agent", userAgent)
                        .url(url)
                        .build();
                Response execute = client.newCall(request).execute();
                // A non-2xx status is logged with its code and the response closed. No retry is
                // made.
                if (!execute.isSuccessful()) {
                    DebugLog.sendDebugLogFormat("adn full fail, code=%s, url=%s", execute.code(), url);
                    execute.close();
                    return;
                }

                ResponseBody responseBody = execute.body();
                if (responseBody == null) {
                    DebugLog.sendDebugLogFormat("adn full success, code=%s, url=%s, body=%s", execute.code(), url, "null");
                    execute.close();
                    return;
                }

                String result = responseBody.string();
                DebugLog.sendDebugLogFormat("adn full success, code=%s, url=%s, body=%s", execute.code(), url, result);

            } catch (Exception e) {
                try {
                    // Network errors and runtime failures end here and are only logged with their
                    // message, so send never throws.
                    DebugLog.sendDebugLogFormat("adn full fail：%s", e.getMessage());
                } catch (Exception exception) {
                    DebugLog.sendDebugLogFormat("adn full fail：%s", exception.getMessage());
                }
            }
        }
    }

}
