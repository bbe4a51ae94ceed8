// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
// One native ad handed to the host: the host shows it in a container of its own; its events reach the adapter's callNativeAd*().
package com.windmill.sdk.natives;

import android.view.ViewGroup;

public abstract class WMNativeAdData {
    public abstract boolean isExpressAd();

    public abstract void showAd(ViewGroup container);

    public abstract void destroy();
}
