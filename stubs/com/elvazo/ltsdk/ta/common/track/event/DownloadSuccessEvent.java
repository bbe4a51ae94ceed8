// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.track.event;

public final class DownloadSuccessEvent {
    public final Object adInfo;

    public DownloadSuccessEvent(Object adInfo) {
        this.adInfo = adInfo;
    }
}
