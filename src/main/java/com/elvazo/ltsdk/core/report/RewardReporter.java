/*
 * Sends a reward verification to the video base URL as a GET request whose args query parameter is
 * the AES-encrypted JSON of the RewardVerifyBody. The call runs on ThreadPool.executor, logs only
 * the HTTP status and swallows any failure, so the caller gets no result.
 */
package com.elvazo.ltsdk.core.report;

import com.google.gson.Gson;
import com.elvazo.ltsdk.core.bean.bodys.reward.RewardVerifyBody;
import com.elvazo.ltsdk.core.http.root.HttpClientProvider;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.AesCipher;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadPool;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上报激励数据
 */
public abstract class RewardReporter {

    public static void sendReward(RewardVerifyBody rewardVerifyBody) {
        ThreadPool.executor.execute(() -> {
            OkHttpClient client = HttpClientProvider.getClient();
            try {
                Gson gson = new Gson();
                String json = gson.toJson(rewardVerifyBody);
                String args = AesCipher.encrypt(json);
                String url = new String(ApiConfig.videoBase, StandardCharsets.UTF_8) + "/sdk/video/sendReward?args=" + args;
                Request request = new Request.Builder().url(url).build();
                // try-with-resources closes the response and its body, which is never read.
                try (Response response = client.newCall(request).execute()) {
                    SdkLogger.log("reward verify = %s", response.code());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
