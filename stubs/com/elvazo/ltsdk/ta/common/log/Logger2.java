// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.log;

import android.util.Log;

public final class Logger2 {
    public static void log(String msg) {
        Log.d("JuTui", String.valueOf(msg));
    }
}
