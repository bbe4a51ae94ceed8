package com.elvazo.ltsdk.adapter.manager;

import com.elvazo.sdk.adapter.base.AdChannel;

/**
 * A channel is available when its network SDK's entry class is in the build.
 */
public final class ChannelChecker {
    public final AdChannel channel;
    public final String className;

    public ChannelChecker(AdChannel channel, String className) {
        this.channel = channel;
        this.className = className;
    }

    public boolean isAvailable() {
        if (channel == null || className == null || channel == AdChannel.CUSTOM) return false;
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
