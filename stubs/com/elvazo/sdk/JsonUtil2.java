// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import org.json.JSONObject;

import java.util.Map;

public final class JsonUtil2 {
    public static String toJson(Map<?, ?> map) {
        return map == null ? "" : new JSONObject(map).toString();
    }
}
