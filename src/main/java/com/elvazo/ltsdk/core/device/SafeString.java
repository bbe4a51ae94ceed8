package com.elvazo.ltsdk.core.device;

/**
 * A non-null text value; null becomes "".
 */
public final class SafeString {
    public final String value;

    public SafeString(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public String toString() {
        return value;
    }
}
