/*
 * Hands out one shared OkHttp client, built on first use with 5-second timeouts, connection retry
 * and a body-level LoggingInterceptor, then cached under its timeout.
 */
package com.elvazo.ltsdk.core.http.root;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class HttpClientProvider {

    public static HashMap clientCache = new HashMap<>();

    public static OkHttpClient defaultClient = new OkHttpClient();

    public static OkHttpClient getClient() {

        if (clientCache == null) {
            clientCache = new HashMap();
        }
        // The timeout doubles as the cache key; it is boxed to Long, so get, containsKey and put
        // all match the same entry.
        long timeout = 5000L;

        if (clientCache.get(timeout) != null) {
            return (OkHttpClient) clientCache.get(timeout);
        }

        // No cached client exists for this timeout yet, so build the configured one here.
        if (!clientCache.containsKey(timeout)) {
            OkHttpClient.Builder defaultBuilder = new OkHttpClient.Builder();
            LoggingInterceptor interceptor = new LoggingInterceptor(new HttpLogger());
            // Level 4 makes the interceptor buffer the headers and whole bodies of every request
            // and response made with this client.
            interceptor.level = 4;
            defaultBuilder.addNetworkInterceptor(interceptor);

            defaultBuilder
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true);

            defaultClient = defaultBuilder.build();
            clientCache.put(timeout, defaultClient);
        }

        return defaultClient;
    }
}
