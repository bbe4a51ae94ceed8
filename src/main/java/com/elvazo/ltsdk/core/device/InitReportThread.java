/*
 * Runs on its own thread. It serializes an SDKInitBean for the app id with Gson and POSTs it as
 * UTF-8 JSON to the stats base address through the shared OkHttp client. Only a 2xx reply counts
 * as success. A non-2xx code, or an exception from serialization, the URL or I/O, leaves ok false
 * and is only logged. The outcome is decided after the request, so whichever callback fires runs
 * on this worker thread.
 */
package com.elvazo.ltsdk.core.device;

import com.google.gson.Gson;
import com.elvazo.ltsdk.core.bean.bodys.SDKInitBean;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.DebugLog;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the daily init report (SDKInitBean as JSON) and runs onDone when the server accepted it.
 * On failure onDone does not run, so the day stays unmarked, and a listener gets the init failure.
 */
public final class InitReportThread extends Thread {
    public final int appId;
    public final SdkInitListener listener;
    public final Runnable onDone;

    public InitReportThread(int appId, SdkInitListener listener, Runnable onDone) {
        this.appId = appId;
        this.listener = listener;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        boolean ok = false;
        try {
            String json = new Gson().toJson(new SDKInitBean(appId));
            Request request = new Request.Builder()
                    .url(new String(ApiConfig.statsBase, StandardCharsets.UTF_8) + "/sdk/stats/init")
                    .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json))
                    .build();
            try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
                // isSuccessful covers codes 200 to 299; the try-with-resources closes the response
                // before either callback runs.
                ok = response.isSuccessful();
                DebugLog.sendDebugLogFormat("init report code=%s", response.code());
            }
        } catch (Exception e) {
            DebugLog.sendDebugLogFormat("init report error: %s", e.getMessage());
        }
        if (ok) {
            if (onDone != null) onDone.run();
        } else if (listener != null) {
            new InitResultNotifier(listener, appId).notifyFailure();
        }
    }
}
