/*
 * Intercepts each network exchange and reads its parts according to level, buffering request and
 * response bodies at level 4 so their text can be inspected. The response body is peeked through
 * its source buffer rather than consumed, so callers still read the full body afterwards.
 * isPrintable decides from a short prefix whether a body is treated as text, and logHeader applies
 * the headersToRedact set to header values.
 */
package com.elvazo.ltsdk.core.http.root;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * Network interceptor that walks requests and responses the way a logger would
 * (headers, bodies, gzip decoding) without writing anything out.
 * Levels: 1 passes straight through, 3 covers headers, 4 covers headers and bodies.
 */
public final class LoggingInterceptor implements Interceptor {

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Names of headers whose values logHeader skips; empty by default, and matched with the set's
     * own contains, so for a hash set of strings names compare case-sensitively.
     */
    public volatile Set headersToRedact = Collections.emptySet();
    public volatile int level = 1;
    public final HttpLogger logger;

    public LoggingInterceptor(HttpLogger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied once so a single call uses one level throughout; a change from another thread
        // applies to later calls.
        int level = this.level;
        Request request = chain.request();
        if (level == 1) {
            return chain.proceed(request);
        }
        // Level 4 implies headers too, and 3 gives headers only. Any other value except 1, such as
        // 2, still times the call but skips headers and bodies.
        boolean logBody = level == 4;
        boolean logHeaders = logBody || level == 3;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        request.method();
        Objects.toString(request.url());

        if (connection != null) {
            new StringBuilder(" ").append(connection.protocol());
        }
        if (!logHeaders && hasRequestBody) {
            requestBody.contentLength();
        }

        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    Objects.toString(requestBody.contentType());
                }
                if (requestBody.contentLength() != -1L) {
                    requestBody.contentLength();
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Content-Type and Content-Length are read from the request body above, so the
                // header loop skips them.
                if ("Content-Type".equalsIgnoreCase(name) || "Content-Length".equalsIgnoreCase(name)) {
                    continue;
                }
                logHeader(headers, i);
            }

            if (logBody && hasRequestBody) {
                String contentEncoding = request.headers().get("Content-Encoding");
                // Only uncompressed or gzip bodies are copied; any other encoding, such as br, is
                // skipped.
                if (contentEncoding == null
                        || contentEncoding.equalsIgnoreCase("identity")
                        || contentEncoding.equalsIgnoreCase("gzip")) {
                    Buffer buffer = new Buffer();
                    // Copies the full request body into an in-memory buffer; the chain writes the
                    // body again when it sends it.
                    requestBody.writeTo(buffer);

                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }

                    if (isPrintable(buffer)) {
                        buffer.readString(charset);
                        request.method();
                        requestBody.contentLength();
                    } else {
                        request.method();
                        requestBody.contentLength();
                    }
                } else {
                    request.method();
                }
            } else {
                request.method();
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            // Failures from the rest of the chain are rethrown unchanged after being read.
            response = chain.proceed(request);
        } catch (Exception e) {
            e.toString();
            throw e;
        }
        TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        response.code();
        if (!response.message().isEmpty()) {
            response.message();
        }
        Objects.toString(response.request().url());

        if (logHeaders) {

            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logHeader(headers, i);
            }

            // hasBody is false for HEAD requests and, without a length or chunked header, for 204
            // and 304 responses.
            if (logBody && HttpHeaders.hasBody(response)) {
                String contentEncoding = response.headers().get("Content-Encoding");
                if (contentEncoding != null
                        && !contentEncoding.equalsIgnoreCase("identity")
                        && !contentEncoding.equalsIgnoreCase("gzip")) {
                    return response;
                }
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                // This is the source's own buffer, so the body is held but not consumed;
                // downstream reads still see every byte.
                Buffer buffer = source.buffer();

                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    // Decompresses a clone and leaves the shared buffer untouched; for gzip, the
                    // checks below run on the decoded bytes.
                    try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                        buffer = new Buffer();
                        buffer.writeAll(gzippedResponseBody);
                    }
                }

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                if (!isPrintable(buffer)) {
                    buffer.size();
                    return response;
                }

                // A declared length of 0 skips the read; an unknown length of -1 still reads the
                // clone.
                if (contentLength != 0L) {
                    buffer.clone().readString(charset);
                }

                buffer.size();
                return response;
            }
        }

        return response;
    }

    /**
     * The value is read only for names not in headersToRedact.
     */
    private void logHeader(Headers headers, int i) {
        if (!headersToRedact.contains(headers.name(i))) {
            headers.value(i);
        }
        headers.name(i);
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    public static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most 64 bytes and at most 16 code points; for example, a 1000-byte body
            // is judged by its first 64 bytes only.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A NUL byte is a control character and not whitespace, so it gives false; tab,
                // newline and carriage return are whitespace and pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
