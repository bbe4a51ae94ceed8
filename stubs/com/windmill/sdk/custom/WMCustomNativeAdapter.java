// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;

public abstract class WMCustomNativeAdapter extends WMCustomAdapterBase {
    public abstract List<WMNativeAdData> getNativeAdDataList();

    public int getWidth(Context context) {
        return 0;
    }

    public int getHeight(Context context) {
        return 0;
    }

    public void callLoadSuccess(List<WMNativeAdData> list) {
        call("callLoadSuccess", list);
    }

    public void callNativeAdShow(WMNativeAdData data) {
        call("callNativeAdShow", data);
    }

    public void callNativeAdClick(WMNativeAdData data) {
        call("callNativeAdClick", data);
    }

    public void callNativeAdClosed(WMNativeAdData data) {
        call("callNativeAdClosed", data);
    }

    public void callNativeAdShowError(WMNativeAdData data, WMAdapterError error) {
        call("callNativeAdShowError", data, error);
    }
}
