package com.elvazo.ltsdk.core.report;

/**
 * Called once a tracking report has gone out.
 */
public interface ReportCallback {
    void success();
}
