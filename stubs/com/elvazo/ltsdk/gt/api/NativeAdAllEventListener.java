// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import android.view.View;

public interface NativeAdAllEventListener {
    void onAdClicked();

    void onAdClose(View view);

    void onAdExposed();

    void onAdRenderFail(AdError error);
}
