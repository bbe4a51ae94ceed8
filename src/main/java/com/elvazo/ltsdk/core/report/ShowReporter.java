/*
 * Sends a show statistics event for a CustomReport as a blocking GET to /stats/report and logs the
 * server's answer. It sends the widest query of these reporters, with mp, op and ds, and leaves
 * the report's t value as the caller set it. sendAsync queues send on ThreadPool.executor. Nothing
 * is returned or called back.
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

public final class ShowReporter {

    public final CustomReport report;

    public ShowReporter(CustomReport report) {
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
                // Values are concatenated without encoding, so each must already be valid in a URL
                // query. A null field becomes the text null in the query.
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
                        + "&mp=" + report.getMp()
                        + "&op=" + report.getOp()
                        + "&ds=" + report.getDs()
                        ;

                // An absent preference gives an empty User-Agent. The header is set explicitly so
                // OkHttp doesn't add its default.
                final String userAgent = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
                request = new Request.Builder()
                        .removeHeader("User-Agent")
                        .removeHeader("user-agent")
                        .addHeader("User-Agent", userAgent)
                        .url(url)
                        .build();
                Response execute = client.newCall(request).execute();
                // Non-2xx responses are logged with their code and closed. The method then returns
                // without retrying.
                if (!execute.isSuccessful()) {
                    DebugLog.sendDebugLogFormat("adn show fail, code=%s, url=%s", execute.code(), url);
                    execute.close();
                    return;
                }

                ResponseBody responseBody = execute.body();
                if (responseBody == null) {
                    DebugLog.sendDebugLogFormat("adn show success, code=%s, url=%s, body=%s", execute.code(), url, "null");
                    return;
                }

                // string() reads the entire body and closes it. Its text is only logged.
                String result = responseBody.string();
                DebugLog.sendDebugLogFormat("adn show success, code=%s, url=%s, body=%s", execute.code(), url, result);

            } catch (Exception e) {
                try {
                    // Any exception from the call or the getters is caught and logged, so send
                    // never throws.
                    DebugLog.sendDebugLogFormat("adn show fail：%s", e.getMessage());
                } catch (Exception exception) {
                    DebugLog.sendDebugLogFormat("adn show fail：%s", exception.getMessage());
                }
            }
        }
    }

}
