package com.weldanex.videoedit.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern URL = Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]");

    /**
     * The first http(s) link in a share text, or "" when it holds none.
     */
    public static String getUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
