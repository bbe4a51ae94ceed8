// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.windmill.sdk.base;

public class WMAdapterError {
    private final int errorCode;
    private final String message;

    public WMAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WMAdapterError{code=" + errorCode + ", msg=" + message + "}";
    }
}
