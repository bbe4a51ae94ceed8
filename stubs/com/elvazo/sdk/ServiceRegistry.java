// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which SDK services are enabled, by name. */
public final class ServiceRegistry {
    private static final Map<String, Boolean> SERVICES = new ConcurrentHashMap<>();

    public static void register(String name, boolean enabled) {
        SERVICES.put(name, enabled);
    }
}
