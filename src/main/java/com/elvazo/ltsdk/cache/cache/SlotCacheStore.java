/*
 * Rebuilds a saved slot configuration from JSON kept in shared preferences, using Gson.
 */
package com.elvazo.ltsdk.cache.cache;

import com.google.gson.Gson;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.SpHelper;

public abstract class SlotCacheStore {
    public static LTAdSlot loadCachedSlot(String adId) {
        SpHelper sp = SpHelper.getInstance();
        // The fixed prefix plus the ad id gives each ad id its own entry.
        String key = "CacheKeyBySlot_" + adId;
        String json = sp.preferences.getString(key, "");
        // When no entry exists, the default given above is returned, so parsing is skipped and the
        // caller gets null.
        if (!json.isEmpty()) {
            Gson gson = new Gson();
            return gson.fromJson(json, LTAdSlot.class);
        }
        return null;
    }
}
