// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
// Its input is handed back undecoded (shared/decisions.md, "Hidden strings").
package com.elvazo.ltsdk.core.fy.adsdk.lib.utils;

public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
