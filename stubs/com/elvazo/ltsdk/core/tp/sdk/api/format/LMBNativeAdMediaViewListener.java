// Stand-in for the Taku-like ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

public interface LMBNativeAdMediaViewListener {
    void onProgressUpdate(long current, long duration);

    void onVideoAdComplete();

    void onVideoAdStartPlay(long duration);

    void onVideoError(String code, String message);
}
