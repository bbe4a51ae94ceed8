/*
 * Returns a per-install UUID kept in shared preferences under sp_dau_uuid, creating and saving a
 * random one on first use.
 */
package com.elvazo.ltsdk.utils;

import java.util.UUID;

public abstract class UuidProvider {

    public static String getOrCreateUuid() {
        String existing = SpHelper.getInstance().preferences.getString("sp_dau_uuid", "");
        if (existing.isEmpty()) {
            existing = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so the next call returns the same id.
            SpHelper.getInstance().preferences.edit().putString(
                    "sp_dau_uuid", existing).apply();
        }
        return existing;
    }

}
