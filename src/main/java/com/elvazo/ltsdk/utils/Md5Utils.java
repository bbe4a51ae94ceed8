/*
 * Returns the lowercase 32-character hex MD5 of a string's UTF-8 bytes, or an empty string for
 * null or empty input or when hashing fails.
 */
package com.elvazo.ltsdk.utils;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public abstract class Md5Utils {

    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        try {
            java.security.MessageDigest digest =
                    java.security.MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns negative bytes positive, e.g. -1 becomes "ff", and
                // values below 16 give one digit that gets a leading 0, e.g. 10 becomes "0a".
                String s = Integer.toHexString(0xff & b);
                if (s.length() == 1) {
                    hex.append("0").append(s);
                } else {
                    hex.append(s);
                }
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e("MD5", "字符串md5失败！");
        }
        return "";
    }

}
