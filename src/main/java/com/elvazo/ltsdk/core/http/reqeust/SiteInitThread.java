/*
 * Fetches the ad-network configuration for one site on a worker thread, then initialises the
 * adapters. The site id is wrapped in an InitRequestBean, turned to JSON, encrypted with AesCipher
 * and sent as the args query parameter of a GET. The reply's data field is decrypted in place and
 * stored as AdapterManager's adNetworkConfig; only then are the adapters initialised with the
 * context. The optional InitResultNotifier gets notifySuccess after that, or notifyFailure on a
 * non-2xx status, a missing body or any exception.
 */
package com.elvazo.ltsdk.core.http.reqeust;

import android.content.Context;

import com.google.gson.Gson;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.CoreStrings;
import com.elvazo.ltsdk.core.bean.bodys.InitRequestBean;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.device.InitResultNotifier;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.AesCipher;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SpHelper;

import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class SiteInitThread extends Thread {

    public final Context context;
    public final int siteId;
    public final InitResultNotifier callback;

    public SiteInitThread(Context context, int siteId, InitResultNotifier callback) {
        super();
        this.context = context;
        this.siteId = siteId;
        this.callback = callback;
    }

    @Override
    public void run() {

        try {
            OkHttpClient client = HttpClientProvider.getClient();

            Gson gson = new Gson();

            // The numeric site id is sent as its decimal string, e.g. 1024 becomes "1024".
            InitRequestBean initRequestBean = new InitRequestBean(String.valueOf(siteId));

            String requestJsonBean = gson.toJson(initRequestBean);

            String encryptBean = AesCipher.encrypt(requestJsonBean);

            String userAgent = SpHelper.getInstance().preferences.getString(CoreStrings.decodedString4, "");

            String baseUrl = new String(ApiConfig.siteUrl, StandardCharsets.UTF_8) + "/sdk/site/init?args=" + encryptBean;

            Request request = new Request.Builder()
                    .removeHeader("User-Agent")
                    .removeHeader("user-agent")
                    .addHeader("User-Agent", userAgent)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .get()
                    .url(baseUrl)
                    .build();

            Call call = client.newCall(request);

            Response response = call.execute();

            if (!response.isSuccessful()) {
                response.close();
                if (callback != null) {
                    callback.notifyFailure();
                }
                return;
            }

            if (response.body() == null) {
                if (callback != null) {

                    callback.notifyFailure();
                }
                return;
            }

            ADNInfo adnInfo = gson.fromJson(response.body().string(), ADNInfo.class);

            String decryptStr = AesCipher.decrypt(adnInfo.data);
            // data is replaced by its decrypted text before getAdnBean is called and before it is
            // logged.
            adnInfo.data = decryptStr;

            AdapterManager.getInstance().adNetworkConfig = adnInfo.getAdnBean();
            DebugLog.sendDebugLogFormat("初始化返回：%s", adnInfo.data);

            // Runs after adNetworkConfig is assigned, so the configuration is already in place;
            // any exception it throws is caught below and reported as a failure.
            AdapterManager.getInstance().initAdapters(context);

            // The notifier is called on this worker thread, not on the thread that started it.
            if (callback != null) {
                callback.notifySuccess();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.notifyFailure();
            }
        }
    }
}
