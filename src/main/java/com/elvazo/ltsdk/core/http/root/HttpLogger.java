package com.elvazo.ltsdk.core.http.root;

/**
 * Logger handed to {@link LoggingInterceptor}; it produces no output.
 */
public final class HttpLogger {
}
