/*
 * Adapts one banner slot of the LT ad SDK into the mediation framework's custom banner contract. A
 * normal load and a bidding request both go through beforeLoader, which reads the slot id and asks
 * the shared LtAdInitManager to start the SDK. Only when that init succeeds does it run
 * startLoadAd. The loaded LTBannerAd, the slot id and the context are kept in fields so that
 * getBannerView, destory and the SDK event callbacks can reach them later. Show, click and close
 * events are forwarded to the framework's impression listener, and a close also destroys the ad.
 */
package com.example.topon_adapter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.example.topon_adapter.views.BannerAdKeView;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerEventListener;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.elvazo.ltsdk.core.load.banner.LTBannerAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.Map;

public class LtAdBannerAdapter extends CustomBannerAdapter {

    /**
     * Set when a load succeeds and cleared on close or destory; getBannerView returns null while
     * it is null.
     */
    public LTBannerAd bannerAd;
    public String slotId;
    /**
     * Context from the last successful load, reused later to build the banner view.
     */
    public Context context;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        beforeLoader(context, serverExtra, false);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        beforeLoader(context, serverExtra, true);
        return true;
    }

    /**
     * The isBid flag is carried through init so the loaded ad is reported as a bid price instead
     * of a plain cache-loaded event. An empty or missing "slot_id" fails at once without touching
     * the SDK.
     */
    private void beforeLoader(Context context, Map<String, Object> serverExtra, boolean isBid) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");

        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("0", "LiteMob ad_id is null");
            return;
        }
        // Init may finish asynchronously; onFail and onSuccess arrive on the main thread because
        // LtAdInitManager posts every outcome there.
        LtAdInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onFail(String s) {
                notifyATLoadFail("0", s);
            }

            @Override
            public void onSuccess() {
                startLoadAd(context, isBid);
            }
        });
    }

    private void startLoadAd(Context context, boolean isBid) {
      this.context = context;
        // Requests one ad at a fixed 1080 by 200 size, independent of the screen size.
        LTAdSlot slot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setRequestAdSize(1080, 200)
                .setAdCount(1)
                .build();
        LTAdSdk.getInstance().getLTAdBannerLoader(slot, new LTAdBannerLoadListener() {
            @Override
            public void onAdLoadFailed(int code, String msg) {
                notifyATLoadFail("" + code, msg);
            }

            @Override
            public void onLoaded(LTBannerAd ad) {
                bannerAd = ad;
                // The event listener is attached before the load is reported, so show and click
                // events that follow can reach the framework.
                bannerAd.setLTAdEventListener(new LTAdBannerEventListener() {
                    @Override
                    public void onAdShow() {
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onBannerAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onBannerAdClicked();
                        }
                    }

                    @Override
                    public void onClosed() {
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onBannerAdClose();
                        }
                        // Destroying and nulling here makes later getBannerView calls return null
                        // instead of a view over a closed ad.
                        if (bannerAd != null) {
                            bannerAd.destroy();
                            bannerAd = null;
                        }
                    }

                    @Override
                    public void onAdRenderFail(int code, String msg) {
                        notifyATLoadFail("" + code, msg);
                    }
                });

                if (isBid) {
                    if (mBiddingListener != null) {
                        // The SDK ecpm is truncated to an int in RMB cents, so 123.9 becomes 123;
                        // the current time in milliseconds serves as the bid token string.
                        int ecpm = (int) bannerAd.getEcpm();
                        LtAdBiddingNotice bidResult = new LtAdBiddingNotice(bannerAd);
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, String.valueOf(System.currentTimeMillis()), bidResult, ATAdConst.CURRENCY.RMB_CENT), null);
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            }
        });

    }
    @Override
    public void destory() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public View getBannerView() {
        if (bannerAd != null) {
            // A new BannerAdKeView wrapping the same ad is built on each call.
            return new BannerAdKeView(context, bannerAd);
        }
        return null;
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkName() {
        return LtAdInitManager.getInstance().getNetworkName();
    }

    @Override
    public ATInitMediation getMediationInitManager() {
        return LtAdInitManager.getInstance();
    }

    @Override
    public String getNetworkSDKVersion() {
        return LtAdInitManager.getInstance().getNetworkVersion();
    }
}
