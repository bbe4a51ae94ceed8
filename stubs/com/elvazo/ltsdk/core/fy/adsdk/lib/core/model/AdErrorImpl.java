// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.core.model;

import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;

public final class AdErrorImpl implements AdError {
    private final int code;
    private final String message;
    public final Object extra;

    public AdErrorImpl(int code, String message, Object extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public int getErrorCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
