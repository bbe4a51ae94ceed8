/*
 * Bridges LT SDK splash ads into the mediation framework's custom splash adapter. Both
 * loadCustomNetworkAd and startBiddingRequest go through beforeLoader, which reads the slot id and
 * initializes the SDK via the shared LtAdInitManager. On success, startLoadAd builds a
 * screen-sized slot and requests the ad. onLoaded stores the ad in splashAd and then reports it:
 * as a bid price in bidding mode, or as a cached ad otherwise. It then attaches the event listener
 * that forwards show, click, close, skip and render-failure events. show() needs that stored,
 * ready ad, and every failure path ends with a show-fail callback followed by a dismiss.
 */
package com.example.topon_adapter.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;

import java.util.Map;

public class LtAdSplashAdapter extends CustomSplashAdapter {
    /**
     * Set only in onLoaded, so it stays null until a load succeeds; isAdReady, show and destory
     * all check for null.
     */
    public LTSplashAd splashAd;
    public String slotId;
    public LTAdSlot adSlot;
    /**
     * Holds the application context stored by startLoadAd; getWidth and getHeight dereference it,
     * so they can only run after a load has started.
     */
    public Context context;


    @Override
    public void destory() {
        // The null check lets destory run before any ad has loaded.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    public int getHeight() {
        // The full display height in pixels becomes the requested ad height, so on a 1080x2400
        // screen the slot asks for 1080 by 2400.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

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
        return LtAdInitManager.getInstance().getNetworkVersion();
    }

    public int getWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean isAdReady() {
        // All four checks must pass, so an ad that loaded but was later destroyed or expired
        // counts as not ready.
        return splashAd != null && !splashAd.isDestroy() && !splashAd.isExpired() && splashAd.isReady();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        // The second extras map is ignored; a plain load uses the same path as bidding, with
        // isBidding false.
        beforeLoader(context, map, false);
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // Each failure branch sets mDismissType, reports the show failure and then a dismiss, so
        // the framework still gets a closing callback. Nothing is reported if no impression
        // listener is set.
        if (viewGroup == null) {
            if (mImpressionListener != null) {
                mDismissType = 99;
                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "Container is null"));
                mImpressionListener.onSplashAdDismiss();
            }
        } else if (splashAd != null && splashAd.isReady()) {
            // The ad is shown from a runnable posted to the container. An exception thrown there
            // would not reach this caller, so the try inside reports it as a show failure.
            viewGroup.post(() -> {
                try {
                    // showAd always receives a FrameLayout; any other container gets a full-size
                    // FrameLayout child added to host the ad.
                    if (viewGroup instanceof FrameLayout) {
                        splashAd.showAd(viewGroup);
                    } else {
                        FrameLayout rootFrameLayout = new FrameLayout(activity);
                        viewGroup.addView(rootFrameLayout, new FrameLayout
                                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        splashAd.showAd(rootFrameLayout);
                    }
                } catch (Throwable e) {
                    if (mImpressionListener != null) {
                        mDismissType = 99;
                        mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "LTMB Splash show with exception"));
                        mImpressionListener.onSplashAdDismiss();
                    }
                }
            });
        } else {
            if (mImpressionListener != null) {
                mDismissType = 99;
                mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", "LTMB Splash is not ready"));
                mImpressionListener.onSplashAdDismiss();
            }
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        beforeLoader(context, serverExtra, true);
        // Returning true only signals that the request started; the bid result arrives later
        // through mBiddingListener in onLoaded.
        return true;
    }

    private void beforeLoader(Context context, Map<String, Object> serverExtra, boolean isBidding) {
        // The server-side slot_id becomes slotId, which getNetworkPlacementId also returns.
        slotId = ATInitMediation.getStringFromMap(serverExtra, "slot_id");
        if (TextUtils.isEmpty(slotId)) {
            notifyATLoadFail("", "LTMB adId is empty.");
            return;
        }
        // SDK init gets the passed context, but startLoadAd receives and stores the application
        // context.
        Context mContext = context.getApplicationContext();
        LtAdInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
            @Override
            public void onFail(String message) {
                // Init failures are reported with code "0" and the SDK's message.
                notifyATLoadFail("0", message);
            }

            @Override
            public void onSuccess() {
                startLoadAd(mContext, isBidding);
            }
        });
    }


    /*****************广告加载成功后工具类******************/

    private void setEventListener() {
        // mImpressionListener is read when each event fires, not when this is attached. Both close
        // and skip are reported as a dismiss.
        splashAd.setLTAdEventListener(new LTAdSplashEventListener() {
            @Override
            public void onAdShow() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onClosed() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onAdSkip() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }


            @Override
            public void onAdRenderFail(int code, String errorMessage) {
                if (mImpressionListener != null) {
                    mDismissType = 99;
                    // The SDK's numeric code is turned into a string for the error, the same way
                    // load failures are reported.
                    mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "" + code, errorMessage));
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        });
    }

    private void startLoadAd(Context context, boolean isBidding) {
        this.context = context;
        // The requested size is the screen size in pixels, and the framework's mFetchAdTimeout
        // becomes the SDK timeout.
        adSlot = new LTAdSlot.Builder()
                .setAdId(slotId)
                .setRequestAdSize(getWidth(), getHeight())
                .setTimeout(mFetchAdTimeout)
                .build();

        LTAdSdk.getInstance().getLTAdSplashLoader(adSlot, new LTAdSplashLoadListener() {
            @Override
            public void onLoaded(LTSplashAd ad) {
                splashAd = ad;
                if (isBidding) {
                    if (mBiddingListener != null) {
                        // The notice object is built around the loaded ad and handed to the
                        // framework with the bid.
                        LtAdBiddingNotice biddingNotice = new LtAdBiddingNotice(splashAd);
                        double ecpm = ad.getEcpm();
                        // The ad's eCPM is reported in RMB cents, with the current time in
                        // milliseconds as the string token.
                        mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(
                                ecpm,
                                String.valueOf(System.currentTimeMillis()),
                                biddingNotice,
                                ATAdConst.CURRENCY.RMB_CENT
                        ), null);
                        // Events are wired only after the result is reported, and only when a
                        // listener is present to report to.
                        setEventListener();
                    }
                } else {
                    // 普通广告
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                        setEventListener();
                    }
                }
            }

            @Override
            public void onAdLoadFailed(int code, String errorMessage) {
                // A load failure goes to the impression listener as a show failure plus a dismiss,
                // and also to notifyATLoadFail with the SDK code as a string.
                if (mImpressionListener != null) {
                    mDismissType = 99;
                    mImpressionListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "" + code, errorMessage));
                    mImpressionListener.onSplashAdDismiss();
                }
                notifyATLoadFail(String.valueOf(code), errorMessage);
            }
        });
    }
}
