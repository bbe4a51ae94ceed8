/*
 * Sends the URL trackers attached to an ad unit. fireTrackers looks up the unit's trackers for a
 * key and passes each to fireTracker, which calls fireTrackerWithMacro with no listener. That
 * method writes the unit's macros into the URL, stores the expanded URL back on the tracker and
 * hands the tracker to AdTrackerHub.track. Track events go to the optional listener, and track
 * errors are also reported through ErrorReporter with the expanded URL attached.
 */
package com.elvazo.sdk;

import android.text.TextUtils;

import com.elvazo.ltsdk.gt.api.AdError;
import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;
import com.elvazo.ltsdk.gt.share.common.track.AdTracker;
import com.elvazo.ltsdk.gt.share.common.track.AdTrackerHub;

import java.util.HashMap;
import java.util.List;

public class TrackerUtils {
    public static void fireTrackers(AdgainAdUnit unit, String key) {
        // This overload passes false, so trackers already marked tracked are skipped.
        fireTrackers(unit,key,false);
    }
    public static void fireTrackers(final AdgainAdUnit unit, String key, boolean ignoreTracked) {
        if (key == null || unit == null) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A key with no tracker list is a no-op.
        List<AdTracker> lstTracker = unit.getAdTracker(key);
        if (lstTracker == null) {
            return;
        }

        for (AdTracker tracker : lstTracker) {
            fireTracker(tracker, unit,ignoreTracked);
        }
    }
    
    public static void fireTracker(AdTracker tracker, final AdgainAdUnit unit, boolean ignoreTracked) {
        fireTrackerWithMacro(tracker, unit, ignoreTracked, true, true, null);
    }
    
    public static void fireTrackerWithMacro(AdTracker tracker, final AdgainAdUnit unit, boolean ignoreTracked, boolean willMacro, boolean willUrlMonitor, final AdTrackerHub.AdTrackListener listener) {
        // Only TRACKING_URL trackers are sent, and already tracked ones only when ignoreTracked is
        // true.
        if (tracker == null || tracker.getMessageType() != AdTracker.MessageType.TRACKING_URL
                || (tracker.isTracked() && !ignoreTracked)) {
            return;
        }

        String url = tracker.getUrl();
        if (unit != null) {
            url = unit.getMacroCommon().replaceMacros(url);
        }
        // The expanded URL replaces the tracker's URL, so a later call with ignoreTracked expands
        // the already expanded text.
        tracker.setUrl(url);
        // A final copy lets the anonymous listener attach this URL to the error report.
        final String macroUrl = url;

        AdTrackerHub.track(tracker, null, ignoreTracked, willMacro, new AdTrackerHub.AdTrackListener() {
            @Override
            public void onTrackEvent(AdTracker adTrack, AdEvent adEvent) {
                if (listener != null){
                    listener.onTrackEvent(adTrack,adEvent);
                }
            }

            @Override
            public void onTrackError(AdTracker adTracker, AdTrackEvent adtrackerEvent) {
                // Any exception from the listener or from reporting is swallowed, so it does not
                // reach AdTrackerHub's callback.
                try {
                    if (listener != null){
                        listener.onTrackError(adTracker,adtrackerEvent);
                    }
                    if (unit != null && adtrackerEvent != null) {
                        AdError error = AdError.ERROR_MACRO;
                        error.setMessage(adtrackerEvent.getMessage());
                        // The map is created on demand so that the "macUrl" entry can always be
                        // stored.
                        if (unit.getAdRequest().getExtraInfo() == null) {
                            unit.getAdRequest().setExtraInfo(new HashMap<>());
                        }
                        unit.getAdRequest().getExtraInfo().put("macUrl", macroUrl);
                        ErrorReporter.report("Macro_Replacement", error, unit.getAdRequest(), unit);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
