// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.share.common.track;

import com.elvazo.sdk.AdEvent;
import com.elvazo.sdk.AdTrackEvent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends tracking URLs (a GET each) on its own thread and tells the listener how each went. */
public final class AdTrackerHub {
    private static final AdTrackerHub INSTANCE = new AdTrackerHub();
    private static final ExecutorService EXEC = Executors.newSingleThreadExecutor();
    private AdTrackListener listener;
    private boolean started;

    public interface AdTrackListener {
        default void onAdEvent(AdTracker tracker, AdEvent event) {
        }

        default void onTrackEvent(AdTracker tracker, AdEvent event) {
        }

        default void onTrackEvent(AdTracker tracker, AdTrackEvent event) {
        }

        default void onTrackError(AdTracker tracker, AdTrackEvent event) {
        }
    }

    public static AdTrackerHub getInstance() {
        return INSTANCE;
    }

    public void setListener(AdTrackListener l) {
        listener = l;
    }

    public void start() {
        started = true;
    }

    /** A tracker already sent is skipped unless ignoreTracked; the listener hears onTrackEvent or onTrackError. */
    public static void track(AdTracker tracker, Object extra, boolean ignoreTracked, boolean willMacro, AdTrackListener l) {
        if (tracker == null || (tracker.tracked && !ignoreTracked)) return;
        tracker.tracked = true;
        EXEC.execute(() -> {
            boolean ok;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(tracker.getUrl()).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                ok = c.getResponseCode() < 400;
                c.disconnect();
            } catch (Exception e) {
                ok = false;
            }
            AdTrackListener target = l != null ? l : INSTANCE.listener;
            if (target == null) return;
            if (ok) target.onTrackEvent(tracker, (AdEvent) null);
            else target.onTrackError(tracker, (AdTrackEvent) null);
        });
    }
}
