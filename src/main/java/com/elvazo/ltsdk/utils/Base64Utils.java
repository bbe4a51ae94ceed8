/*
 * Base64-encodes a string's UTF-8 bytes with DEFAULT flags, which wrap lines and append a trailing
 * newline.
 */
package com.elvazo.ltsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public abstract class Base64Utils {

    public static String base64Encode(String string) {
        return Base64.encodeToString(string.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

}
