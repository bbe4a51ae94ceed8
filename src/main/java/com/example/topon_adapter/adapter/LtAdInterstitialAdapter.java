/*
 * Adapts an LT SDK interstitial slot to the mediation framework's custom interstitial contract.
 * Loading and bidding both pass through beforeLoader, which reads "slot_id", starts the SDK via
 * LtAdInitManager and on success runs startLoadAd with the bid flag. The loaded ad is stored in a
 * field that isAdReady and show read. The event listener is attached only in show, just before
 * showAd, so show, click, close and render-fail events reach the impression listener. Load
 * failures from the SDK go to the load listener rather than to notifyATLoadFail.
 */
package com.example.topon_adapter.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.elvazo.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

import java.util.Map;

public class LtAdInterstitialAdapter extends CustomInterstitialAdapter {

    public String slotId;
    /**
     * Null until a load succeeds; while it is null, isAdReady returns false and show reports an
     * error.
     */
    public LTInterstitialAd interstitialAd;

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
     * An empty slot id fails immediately through notifyATLoadFail before any SDK work.
     */
    private void beforeLoader(Context context, Map<String, Object> serverExtra, boolean isBid) {
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");

        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("0", "LiteMob ad_id is null");
            return;
        }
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

    private void startLoadAd(Context context, boolean bid) {
        // Requests one ad sized to the screen width at a 2:1 ratio, so a 1080-pixel-wide screen
        // asks for 1080 by 540.
        LTAdSlot slot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setAdCount(1)
                .setRequestAdSize(getWidth(context), getWidth(context) / 2)
                .build();
        LTAdSdk.getInstance().getLTAdInterstitialLoader(slot, new LTAdInterstitialLoadListener() {
            @Override
            public void onAdLoadFailed(int code, String msg) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(String.valueOf(code), msg);
                }
            }

            @Override
            public void onLoaded(LTInterstitialAd interstitialAd) {
                // A null ad in a success callback is turned into a load error with code "0".
                if (interstitialAd == null){
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("0", "广告为空");
                    }
                }else {
                    // The qualified this is needed because the callback parameter shadows the
                    // field of the same name.
                    LtAdInterstitialAdapter.this.interstitialAd = interstitialAd;
                    if (bid) {
                        if (mBiddingListener != null) {
                            // The ecpm is cast down to an int of RMB cents, so 88.7 becomes 88,
                            // and the timestamp string serves as the bid token.
                            int ecpm = (int) interstitialAd.getEcpm();
                            LtAdBiddingNotice bidResult = new LtAdBiddingNotice(interstitialAd);

                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, String.valueOf(System.currentTimeMillis()), bidResult, ATAdConst.CURRENCY.RMB_CENT), null);
                        }
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }
                }

            }
        });
    }

    /**
     * @return The width of the device
     */
    public int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return The height of the device
     */
    public int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean isAdReady() {
        // Once an ad is loaded, readiness is delegated to the SDK ad.
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            // The listener is replaced on every show call; a render failure is reported as a video
            // error carrying the SDK code.
            interstitialAd.setLTAdEventListener(new LTAdInterstitialEventListener() {
                @Override
                public void onAdShow() {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdClicked();
                    }
                }

                @Override
                public void onClosed() {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdClose();
                    }
                }

                @Override
                public void onAdRenderFail(int code, String msg) {
                    if (mImpressListener != null) {
                        mImpressListener.onInterstitialAdVideoError(String.valueOf(code), msg);
                    }
                }
            });
            interstitialAd.showAd(activity);
        }else {
            // Showing with no loaded ad reports a video error with code 0 instead of throwing.
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError(String.valueOf(0), "广告为空");
            }
        }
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
    public String getNetworkSDKVersion() {
        // Returns the same literal that LtAdInitManager reports, but directly rather than through
        // the manager.
        return "2.2.1";
    }
}
