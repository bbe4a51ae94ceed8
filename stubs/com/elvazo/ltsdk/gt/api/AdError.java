// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

public class AdError {
    public static final AdError ERROR_AD_INIT_FAIL = new AdError(10001, "init fail");
    public static final AdError ERROR_MACRO = new AdError(10010, "macro replacement error");
    public static final AdError ERROR_NO_AD = new AdError(10002, "no ad");
    private final int errorCode;
    private String message;

    public AdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
