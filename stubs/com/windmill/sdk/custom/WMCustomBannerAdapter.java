// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.windmill.sdk.custom;

import android.view.View;

import com.windmill.sdk.base.WMAdapterError;

public abstract class WMCustomBannerAdapter extends WMCustomAdapterBase {
    public abstract View getBannerView();

    public void callLoadSuccess() {
        call("callLoadSuccess");
    }

    public void callBannerAdShow() {
        call("callBannerAdShow");
    }

    public void callBannerAdClick() {
        call("callBannerAdClick");
    }

    public void callBannerAdClosed() {
        call("callBannerAdClosed");
    }

    public void callBannerAdShowError(WMAdapterError error) {
        call("callBannerAdShowError", error);
    }
}
