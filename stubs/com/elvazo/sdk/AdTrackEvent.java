// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

/** The outcome of one tracking request. */
public class AdTrackEvent {
    private final String message;

    public AdTrackEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
