/*
 * Posts one MaterialReportBody as JSON to the stats base URL plus /sdk/stats/mf on
 * ThreadPool.executor. On a 2xx response it stores reportKey as true in SharedPreferences, which
 * MaterialReportHelper checks before reporting the same creative again that day; non-2xx responses
 * and exceptions only log. Whatever the outcome, the finally block removes reportKey from the
 * helper's in-flight set, so an unsuccessful send leaves the creative eligible on a later call.
 */
package com.elvazo.ltsdk.core.report;

import com.google.gson.Gson;
import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.bodys.material.MaterialReportBody;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SpHelper;
import com.elvazo.ltsdk.utils.ThreadPool;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 物料上报器（异步）：只负责回传统计，失败不影响业务。
 */
public final class MaterialReporter {
    public final MaterialReportBody body;
    public final String reportKey;

    /**
     * 创建物料上报器
     *
     * @param body      请求 body（调用方负责填充）
     * @param reportKey 上报完成标记 key（发送结束后在 finally 中释放）
     */
    public MaterialReporter(MaterialReportBody body, String reportKey) {
        this.body = body;
        this.reportKey = reportKey;
    }

    /**
     * 异步发送上报，失败有自己的 try-catch 吃掉，不影响业务
     */
    public final void sendAsync() {
        // send blocks on the network, so it runs on the executor; the in-flight key stays held
        // until it finishes.
        ThreadPool.executor.execute(this::send);
    }

    public final void send() {
        try {
            OkHttpClient client = HttpClientProvider.getClient();
            // statsBase is a byte array, decoded as UTF-8 on each send.
            String url = new String(ApiConfig.statsBase, StandardCharsets.UTF_8) + "/sdk/stats/mf";
            Gson gson = new Gson();
            String json = gson.toJson(body);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            String UA = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");
            Request request = new Request.Builder()
                    .removeHeader("User-Agent")
                    .removeHeader("user-agent")
                    .addHeader("User-Agent", UA)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .url(url)
                    .post(requestBody)
                    .build();
            Response response = client.newCall(request).execute();
            // Non-2xx: the response is closed and nothing is stored, so the key is only released
            // and the creative can be reported again.
            if (!response.isSuccessful()) {
                DebugLog.sendDebugLogFormat("material report error, code=%s, url=%s", response.code(), url);
                response.close();
                return;
            }
            ResponseBody respBody = response.body();
            // A null body still counts as success and marks the key done.
            if (respBody == null) {
                DebugLog.sendDebugLogFormat("material report success, code=%s, url=%s, body=null", response.code(), url);
                if (reportKey != null && !reportKey.isEmpty()) {
                    // apply() writes to disk in the background but updates the in-memory
                    // preferences at once, so the helper's next check sees the flag.
                    SpHelper.getInstance().preferences.edit().putBoolean(reportKey, true).apply();
                }
                return;
            }
            // string() reads the whole body and closes it.
            String string = respBody.string();
            DebugLog.sendDebugLogFormat("material report success, code=%s, url=%s, body=%s", response.code(), url, string);
            if (reportKey != null && !reportKey.isEmpty()) {
                SpHelper.getInstance().preferences.edit().putBoolean(reportKey, true).apply();
            }
        } catch (Exception e) {
            DebugLog.sendDebugLogFormat("material report error：%s", e.getMessage());
        } finally {
            // On success this runs after the done flag is set, so there is no moment when neither
            // the set nor the stored flag blocks a duplicate.
            MaterialReportHelper.releaseKey(reportKey);
        }
    }
}
