// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.track;

import com.elvazo.ltsdk.ta.common.log.Logger2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public final class Tracker {
    /** Sends a GET to each tracking URL, off the calling thread. */
    public static void report(List<String> urls, Object event) {
        if (urls == null || urls.isEmpty()) return;
        new Thread(() -> {
            for (String u : urls) {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
                    c.getResponseCode();
                    c.disconnect();
                } catch (Exception e) {
                    Logger2.log("track fail " + event + " " + e);
                }
            }
        }).start();
    }
}
