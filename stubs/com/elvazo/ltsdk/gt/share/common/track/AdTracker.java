// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.share.common.track;

public final class AdTracker {
    public enum MessageType {
        TRACKING_URL, EVENT
    }

    private final MessageType messageType;
    private String url;
    boolean tracked;

    public AdTracker(MessageType messageType, String url) {
        this.messageType = messageType;
        this.url = url;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public boolean isTracked() {
        return tracked;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
