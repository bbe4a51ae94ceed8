package com.elvazo.ltsdk.core.report.adn;

/**
 * Result of a click report to the SDK server: true when the server answered "success".
 */
public interface ReportCallback {
    void onResult(boolean success);
}
