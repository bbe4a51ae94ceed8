package com.elvazo.ltsdk.core.bean.response;

/**
 * Material report filter of a channel: id and how many calls to skip between reports.
 */
public class Fm {
    private int id;
    private long intervalLimit;

    public int getId() {
        return id;
    }

    public long getIntervalLimit() {
        return intervalLimit;
    }
}
