/*
 * Performs one ad request on a worker thread and reports the result to an AdCallback. run first
 * triggers the daily init report. It then sends the TestRequest as JSON in a POST to the ad
 * endpoint through the shared OkHttp client. The reply is checked in stages: HTTP status, body,
 * non-empty text, result code, ad payload and seat bids. The first failing stage sends fail and
 * returns, and onSuccess is reached only when every stage passes.
 */
package com.elvazo.ltsdk.core.http.reqeust;

import com.google.gson.Gson;
import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.http.HttpConfig;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.SpHelper;

import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AdRequestThread extends Thread {


    public final TestRequest baseRequest;
    public final AdCallback listener;

    /**
     * listener may be null; outcomes are then only logged or dropped.
     */
    public AdRequestThread(TestRequest baseRequest, AdCallback listener) {
        super();
        this.baseRequest = baseRequest;
        this.listener = listener;
    }

    @Override
    public void run() {

        // Runs on this worker thread before the request. It returns at once when today is already
        // marked; otherwise it starts a separate report thread and does not wait for it.
        InitLauncher.startInit();

        Response response = null;
        try {
            OkHttpClient client = HttpClientProvider.getClient();

            Gson gson = new Gson();
            // This plain Gson JSON of baseRequest is both logged and sent as the request body.
            String encryptRequestBody = gson.toJson(baseRequest);

            DebugLog.sendDebugLogFormat("AD Request = ##%s", encryptRequestBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), encryptRequestBody);

            String userAgent = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");

            // Setting User-Agent here keeps OkHttp's bridge step from adding its own, since that
            // step fills the header only when it is absent.
            Request request = new Request.Builder()
                    .removeHeader("User-Agent")
                    .removeHeader("user-agent")
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .post(body)
                    .url(new String(ApiConfig.adUrl, StandardCharsets.UTF_8) + "/sdk/ad")
                    .build();

            Call call = client.newCall(request);
            // Blocking call; timeouts and connection errors surface as exceptions handled by the
            // catch below.
            response = call.execute();


            if (!response.isSuccessful()) {
                if (listener != null) {
                    SdkLogger.log("AD Response = response.isSuccessFul = false");
                    listener.fail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                }
                return;
            }


            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                if (listener != null) {
                    SdkLogger.log("AD Response = body = null");
                    listener.fail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                }
                return;
            }

            String resultJson = responseBody.string();

            if (resultJson.isEmpty()) {
                if (listener != null) {
                    SdkLogger.log("AD Response body = empty = \"%s\"", resultJson);
                    listener.fail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                }
                return;
            }

            Result result = gson.fromJson(resultJson, Result.class);

            // Both 200 and 0 count as success; for example, 500 or -1 ends here with the default
            // error.
            if (result.getCode() != 200 && result.getCode() != 0) {
                if (listener != null) {
                    SdkLogger.log("AD Response = code = %s", result.getCode());
                    listener.fail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                }
                return;
            }

            if (result.getAdResponse() == null) {
                if (listener != null) {
                    SdkLogger.log("AD Response = request listener = null");
                    listener.fail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                }
                return;
            }

            // A null or empty seatbid list means no ad. The server's nbr and msg are passed on
            // only when msg is present; otherwise the default error is used.
            if (result.getAdResponse().getSeatbid() == null || result.getAdResponse().getSeatbid().isEmpty()) {
                SdkLogger.log("AD Response = ad site = null");
                if (listener != null) {
                    if (result.getAdResponse().getMsg() == null) {
                        listener.fail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
                        return;
                    }
                    listener.fail(result.getAdResponse().getNbr(), result.getAdResponse().getMsg());
                }
                return;
            }

            if (listener != null) {
                DebugLog.sendDebugLogFormat("AD Response = ##%s", resultJson);
                listener.onSuccess(result);
            }
        } catch (Exception e) {
            if (listener != null) {
                SdkLogger.log("AD Response Exception = %s", e.getMessage());
                listener.fail(HttpConfig.DEFAULT_ERROR.getCode(), HttpConfig.DEFAULT_ERROR.getMessage());
            }
        } finally {
            // The response is closed on every path, including early returns and exceptions, which
            // releases its connection.
            if (response != null) {
                response.close();
            }
        }
    }
}
