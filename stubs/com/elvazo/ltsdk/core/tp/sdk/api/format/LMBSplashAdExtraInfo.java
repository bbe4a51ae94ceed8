// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

/** Dismiss types: 1 closed after showing, 2 skipped. */
public final class LMBSplashAdExtraInfo {
    private final int dismissType;

    LMBSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}
