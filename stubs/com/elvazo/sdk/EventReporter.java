// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

import com.elvazo.ltsdk.gt.base.models.point.PointAd;

public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();
    private boolean started;
    private Reporter reporter;

    public interface Reporter {
        void report(PointAd ad);
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }
}
