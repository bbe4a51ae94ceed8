/*
 * Loads one draw-style ad for the mediation framework's native slot, as either a normal load or a
 * client-side bid. Both entry points go through beforeLoader, which reads "slot_id" from the
 * server extras, fails early if it is empty, and otherwise starts SDK initialisation through the
 * shared init manager singleton. Only on a successful init does startLoadAd request the ad.
 * onLoaded wraps the result in LtAdNativeAd and passes it to the load listener, or to the bidding
 * listener along with its eCPM in RMB cents. slotId is shared state: each load sets it, and
 * getNetworkPlacementId reads it.
 */
package com.example.topon_adapter.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoadListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.Map;

public class LtAdNativeAdapter extends CustomNativeAdapter{
    /**
     * Set by each load from the "slot_id" server extra. It is null before the first load, and a
     * later load on the same instance overwrites it.
     */
    public String slotId;

    @Override
    public ATInitMediation getMediationInitManager() {
        return LtAdInitManager.getInstance();
    }

    @Override
    public String getNetworkName() {
        return LtAdInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return LtAdInitManager.getInstance().getNetworkSDKVersion();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        // Only the server extras map is read; the local extras map is not passed on.
        beforeLoader(context, map, false);
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener listener) {
        // Returns true at once. The bid result arrives later through mBiddingListener, or a
        // failure arrives through notifyATLoadFail.
        beforeLoader(context, map, true);
        return true;
    }

    private void beforeLoader(Context context, Map<String, Object> serverExtra, boolean bidding) {
        int unitType = ATInitMediation.getIntFromMap(serverExtra, "unit_type", 2);
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty value fail
        // the same way, with code "0", before any SDK work.
        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("0", "Ltmb appId or adId is empty.");
            return;
        }
        // The ad request is made only from onSuccess, so it never runs before the init manager
        // reports the SDK ready. An init failure passes its message through with code "0".
        LtAdInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                startLoadAd(context, bidding);
            }

            @Override
            public void onFail(String message) {
                notifyATLoadFail("0", message);
            }
        });
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean b, boolean b1) {
        return LtAdInitManager.getInstance().setUserDataConsent(context, b, b1);
    }

    @Override
    public void destory() {

    }

    private void startLoadAd(Context context, boolean bidding) {
        // Asks for exactly one ad for the slot read in beforeLoader, at a requested size of
        // 1080x1920.
        LTAdSlot lTAdSlot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setRequestAdSize(1080, 1920)
                .setAdCount(1)
                .build();
        LTAdSdk.getInstance().getLTAdDrawLoader(lTAdSlot, new LTAdDrawLoadListener() {
            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                notifyATLoadFail(String.valueOf(errorCode), errorMsg);
            }

            @Override
            public void onLoaded(LTDrawAd ltDrawAd) {
                // A null ad delivered to onLoaded is reported as a load failure with code "0"
                // rather than passed to the listeners.
                if (ltDrawAd == null) {
                    notifyATLoadFail(String.valueOf(0), "draw ad = null");
                    return;
                }
                // The express and non-express helpers build the same LtAdNativeAd wrapper and
                // report it the same way; the flag only picks which helper runs.
                if (ltDrawAd.isExpress()) {
                    loadExpressAd(ltDrawAd, bidding);
                } else {
                    loadCustomDrawAd(ltDrawAd, bidding);
                }
            }
        });

    }

    private void loadCustomDrawAd(LTDrawAd ltDrawAd, boolean bidding) {
        // For bidding, the price is the ad's eCPM in RMB cents, and the token is the current time
        // in milliseconds as a string. The wrapped ad goes along as the cached ad, so no second
        // load is needed once the bid is won.
        if (bidding) {
            if (mBiddingListener != null) {
                double ecpm = ltDrawAd.getEcpm();
                LtAdBiddingNotice ltAdNetworkParams = new LtAdBiddingNotice(ltDrawAd);
                LtAdNativeAd lt = new LtAdNativeAd(null,ltDrawAd);
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, String.valueOf(System.currentTimeMillis()), ltAdNetworkParams, ATAdConst.CURRENCY.RMB_CENT),lt);
            }
        } else {
            // For a normal load, the wrapped ad is handed straight to onAdCacheLoaded. With no
            // load listener set, the result is not reported anywhere.
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded(new LtAdNativeAd(null,ltDrawAd));
            }
        }
    }

    private void loadExpressAd(LTDrawAd drawAd, boolean bidding) {
        if (bidding) {
            if (mBiddingListener != null) {
                double ecpm = drawAd.getEcpm();
                LtAdBiddingNotice ltAdNetworkParams = new LtAdBiddingNotice(drawAd);
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult
                        .success(ecpm, String.valueOf(System.currentTimeMillis()), ltAdNetworkParams, ATAdConst.CURRENCY.RMB_CENT), new LtAdNativeAd(null, drawAd));
            }

        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded(new LtAdNativeAd(null,drawAd));
            }
        }
    }
}
