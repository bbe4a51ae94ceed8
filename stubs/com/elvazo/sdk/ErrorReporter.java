// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import com.elvazo.ltsdk.gt.base.models.point.PointAd;

/** Logs errors and tracked points (there is no report server behind it). */
public final class ErrorReporter {
    public static void reportError(Throwable t) {
        Logger2.error("reportError", t);
    }

    public static void trackEvent(PointAd ad) {
        if (ad != null) Logger2.debug("trackEvent " + ad.ac_type + " " + ad.category + " " + ad.options);
    }
}
