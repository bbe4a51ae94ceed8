/*
 * Sends each line from OkHttp's logging interceptor to LogUtil.d, prefixed with "RxHttp ".
 */
package com.galtefen.basemoudle.util;

import okhttp3.logging.HttpLoggingInterceptor;

public class RxHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.d("RxHttp " + message);
    }
}
