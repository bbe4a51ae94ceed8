/*
 * Bridges a draw-style native ad from LTAdSdk into the mediation framework's native adapter
 * contract. loadAd requests one ad sized to the full screen. The loader callback stores the
 * returned LTDrawAd, wraps it in a CustomDataBinder that becomes the single entry of adDataList,
 * optionally reports its eCPM as a bid, and then signals success. isReady, getNativeAdDataList and
 * destroyAd all read the state that callback writes, so they depend on a load having finished.
 */
package com.elvazo.tobidadapter.draw;

import android.content.Context;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoadListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.tobidadapter.views.CustomDataBinder;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LTAdDrawToBidAdapter extends WMCustomNativeAdapter {

    /**
     * Raw list that holds one CustomDataBinder after a successful load; it is null before that, so
     * getNativeAdDataList returns null until then.
     */
    public List adDataList;
    public CustomDataBinder dataBinder;

    public LTDrawAd drawAd;

    @Override
    public void destroyAd() {
        if (drawAd != null) {
            drawAd.destroy();
        }
    }

    @Override
    public int getHeight(Context context) {
        // Full display height in pixels, passed with widthPixels as the requested ad size.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return adDataList;
    }

    @Override
    public int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean isReady() {
        return drawAd != null && drawAd.isReady();
    }

    @Override
    public void loadAd(Context context, Map<String, Object> map, Map<String, Object> localExtra) {
        // The placement id is read from localExtra, not the server map; a missing key fails the
        // load before any SDK call.
        Object placementId = localExtra.get("placementId");
        if (placementId == null) {
            callLoadFail(new WMAdapterError(0, "广告位ID不存在"));
            return;
        }
        LTAdSlot adSlot = new LTAdSlot.Builder()
                .setAdId(placementId.toString())
                .setAdCount(1)
                .setRequestAdSize(getWidth(context), getHeight(context))
                .build();
        LTAdSdk.getInstance().getLTAdDrawLoader(adSlot, new LTAdDrawLoadListener() {
            @Override
            public void onAdLoadFailed(int code, String message) {
                callLoadFail(new WMAdapterError(code, message));
            }

            @Override
            public void onLoaded(LTDrawAd drawAd) {
                if (drawAd == null) {
                    callLoadFail(new WMAdapterError(0, "无广告返回"));
                    return;
                }
                LTAdDrawToBidAdapter.this.drawAd = drawAd;
                // A fresh list is built on each load, so a later load replaces the earlier binder
                // rather than adding to it.
                adDataList = new ArrayList();
                dataBinder = new CustomDataBinder(context, drawAd, LTAdDrawToBidAdapter.this);
                adDataList.add(dataBinder);
                // Only when getBiddingType() returns 1 is the eCPM sent as a BidPrice (converted
                // with String.valueOf), and always before callLoadSuccess.
                if (getBiddingType() == 1) {
                    //竞价需要的参数
                    callLoadBiddingSuccess(new BidPrice(String.valueOf(drawAd.getEcpm())));
                }
                callLoadSuccess(adDataList);
            }
        });


    }

}
