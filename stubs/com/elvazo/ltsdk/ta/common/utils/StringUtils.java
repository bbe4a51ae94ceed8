// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.utils;

public final class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
