/*
 * Connects the LTAdSdk banner loader to the WindMill custom banner adapter. loadAd requests a
 * screen-sized banner for the slot's placementId, stores the returned LTBannerAd, and reports
 * success or failure back to WindMill, adding a bid price from the eCPM in bidding mode. After a
 * load, the banner's show, click, close and render-fail events are forwarded to the matching
 * WindMill callbacks. getBannerView wraps the stored ad in a view, and destroyAd releases it.
 */
package com.elvazo.tobidadapter.banner;

import android.content.Context;
import android.view.View;

import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerEventListener;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.elvazo.ltsdk.core.load.banner.LTBannerAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.example.topon_adapter.views.BannerAdKeView;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class LTAdBannerToBidAdapter extends WMCustomBannerAdapter {

    /**
     * Null until onLoaded delivers a non-null ad, and isReady, destroyAd and getBannerView all
     * read it.
     */
    public LTBannerAd bannerAd;
    /**
     * Set by loadAd, so getBannerView depends on loadAd having run first.
     */
    public Context context;

    /**
     * Does nothing while bannerAd is null, so forwarding exists only after onLoaded stores an ad.
     */
    private void setListener() {
        if (null != bannerAd) {
            bannerAd.setLTAdEventListener(new LTAdBannerEventListener() {
                @Override
                public void onAdClicked() {
                    callBannerAdClick();
                }

                @Override
                public void onAdShow() {
                    callBannerAdShow();
                }

                @Override
                public void onClosed() {
                    callBannerAdClosed();
                }

                @Override
                public void onAdRenderFail(int code, String message) {
                    // Render failures reach WindMill as show errors that keep the SDK's code and
                    // message.
                    callBannerAdShowError(new WMAdapterError(code, message));
                }
            });
        }
    }

    @Override
    public void destroyAd() {
        if (null != bannerAd) {
            bannerAd.destroy();
        }
    }

    @Override
    public View getBannerView() {
        // Creates a new view on each call, so two calls give two views over the same ad.
        return new BannerAdKeView(context, bannerAd);
    }

    /**
     * Reads from the context argument rather than the field, e.g. 1080 on a 1080x2400 display.
     */
    public int getWidth(Context context) {
        // Get the actual screen width in physical pixels.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight(Context context) {
        // Get the actual screen height in physical pixels.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean isReady() {
        // False before any successful load, and otherwise whatever the SDK ad reports.
        return null != bannerAd && bannerAd.isReady();
    }

    @Override
    public void loadAd(final Context context, Map<String, Object> localMap, Map<String, Object> adapterSlotData) {
        this.context = context;
        // The id is read from the per-slot adapter data, not localMap, and it is used through
        // toString().
        Object placementId = adapterSlotData.get("placementId");
        if (null == placementId) {
            // A missing id fails with code 0 before any SDK request is made.
            this.callLoadFail(new WMAdapterError(0, "广告位ID不存在"));
            return;
        }

        // Build a slot sized to the full screen.
        LTAdSlot slot = new LTAdSlot.Builder()
                .setAdId(placementId.toString())
                .setAdCount(1)
                .setRequestAdSize(getWidth(context), getHeight(context))
                .build();
        // Results reach WindMill only through the call* methods inside this listener.
        LTAdSdk.getInstance().getLTAdBannerLoader(slot, new LTAdBannerLoadListener() {
            @Override
            public void onAdLoadFailed(int i, String s) {
                callLoadFail(new WMAdapterError(i, s));
            }

            @Override
            public void onLoaded(LTBannerAd ltBannerAd) {
                if (ltBannerAd != null) {
                    bannerAd = ltBannerAd;
                    // In bidding mode, report the eCPM as the bid price.
                    if (getBiddingType() == 1) {
                        // The bid price is reported before the general load-success callback.
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(ltBannerAd.getEcpm())));
                    }
                    // Runs in both bidding and non-bidding modes.
                    callLoadSuccess();
                    // Event listeners are attached only once a non-null ad has been stored and
                    // success reported.
                    setListener();
                } else {
                    // A null ad counts as a load failure with code 0.
                    callLoadFail(new WMAdapterError(0, "广告对象为空"));
                }

            }
        });

    }
}
