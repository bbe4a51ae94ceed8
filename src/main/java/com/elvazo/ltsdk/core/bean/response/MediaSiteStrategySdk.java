/*
 * Holds a slot's interaction settings: two long timing values, an int sensitivity and an int
 * showIcon. The class has no setters, so it can only be read through its getters once built.
 */
package com.elvazo.ltsdk.core.bean.response;

/**
 * Interaction strategy of the slot (shake sensitivity, timing, icon).
 */
public class MediaSiteStrategySdk {
    private long intervalFrequency;
    private long operationTime;
    private int sensitivity;
    private int showIcon;

    public long getIntervalFrequency() {
        return intervalFrequency;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public int getShowIcon() {
        return showIcon;
    }
}
