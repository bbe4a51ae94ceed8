package com.elvazo.ltsdk.interfaces;

import java.nio.charset.StandardCharsets;

/**
 * Base addresses of the SDK server, read as UTF-8 bytes by the request classes.
 */
public abstract class ApiConfig {
    private static final String HOST = "https://api.ltsdk.example";

    public static final byte[] adUrl = HOST.getBytes(StandardCharsets.UTF_8);
    public static final byte[] siteUrl = HOST.getBytes(StandardCharsets.UTF_8);
    public static final byte[] baseUrl = HOST.getBytes(StandardCharsets.UTF_8);
    public static final byte[] statsBase = HOST.getBytes(StandardCharsets.UTF_8);
    public static final byte[] videoBase = HOST.getBytes(StandardCharsets.UTF_8);
}
