// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api;

public final class AdError {
    private final String code;
    private final String errorInfo;

    public AdError(String code, String errorInfo) {
        this.code = code;
        this.errorInfo = errorInfo;
    }

    public String getCode() {
        return code;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
