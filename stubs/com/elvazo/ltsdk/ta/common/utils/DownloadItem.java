// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.utils;

import java.util.ArrayList;
import java.util.List;

/** An app being downloaded for an ad, with the ad's tracking URLs. */
public final class DownloadItem {
    public final AdData adData;

    public DownloadItem(AdData adData) {
        this.adData = adData;
    }

    public static final class AdData {
        public final Object adInfo;
        public final List<String> startTrackers = new ArrayList<>();
        public final List<String> successTrackers = new ArrayList<>();

        public AdData(Object adInfo) {
            this.adInfo = adInfo;
        }

        public List<String> getStartTrackers() {
            return startTrackers;
        }

        public List<String> getSuccessTrackers() {
            return successTrackers;
        }
    }
}
