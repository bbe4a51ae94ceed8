// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import android.content.Context;

public final class DisplayUtils {
    public static void release(Context context) {
        Logger2.debug("DisplayUtils release");
    }
}
