/*
 * Receives native video playback events for progress, start, completion and errors, and ignores
 * all of them; it takes no owner and keeps no state.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAdMediaViewListener;

public final class TakuNativeMediaListener implements LMBNativeAdMediaViewListener {
    @Override
    public final void onProgressUpdate(long current, long duration) {

    }

    @Override
    public final void onVideoAdComplete() {

    }

    @Override
    public final void onVideoAdStartPlay(long duration) {

    }

    @Override
    public final void onVideoError(String code, String message) {

    }
}
