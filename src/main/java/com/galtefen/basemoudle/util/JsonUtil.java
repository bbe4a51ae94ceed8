/*
 * Converts maps and objects to JSON, and JSON back to beans, with one shared Gson instance.
 */
package com.galtefen.basemoudle.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String parseMapToJson(Map map) {
        return GSON.toJson(map);
    }

    /**
     * Null for an empty or unreadable text, never an exception.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        // Catching Exception covers Gson's syntax errors and type mismatches, so callers only need
        // to check for null.
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
