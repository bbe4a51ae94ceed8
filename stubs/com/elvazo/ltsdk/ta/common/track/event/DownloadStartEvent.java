// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.track.event;

public final class DownloadStartEvent {
    public final Object adInfo;

    public DownloadStartEvent(Object adInfo) {
        this.adInfo = adInfo;
    }
}
