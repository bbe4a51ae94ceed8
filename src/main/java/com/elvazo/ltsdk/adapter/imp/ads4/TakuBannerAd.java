/*
 * Wraps a loaded banner view from the third-party ad API so the base banner class can read its
 * price, check readiness and show it. The public bannerView field is the only state. It is filled
 * in elsewhere, read by TakuBannerListener when a load completes, and cleared by destroy, after
 * which the readiness, destroyed and expired checks all follow its null state. Prices come from
 * queryEcpm, which walks view, ad and eCPM info and reads the value in RMB cents, unless the base
 * adapter holds a profit price.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerView;
import com.elvazo.ltsdk.adapter.base.banner.BannerAdBase;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;

public final class TakuBannerAd extends BannerAdBase {
    public LMBBannerView bannerView;

    @Override
    public final double getEcpm2() {
        return queryEcpm();
    }

    @Override
    public final double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public final double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public final double getEcpm() {
        // -1 marks an unset profit price
        if (adapter != null && adapter.getProfitPrice() != -1) {
            return adapter.getProfitPrice();
        }
        return queryEcpm();
    }

    @Override
    public final String getBidToken() {
        return "";
    }

    @Override
    public final boolean isClientBidding() {
        return false;
    }

    @Override
    public final boolean isDestroy() {
        return bannerView == null;
    }

    @Override
    public final boolean isExpired() {
        return bannerView == null;
    }

    @Override
    public final boolean isReady() {
        return bannerView != null && bannerView.isAdReady();
    }

    /**
     * Any link of view, ad and eCPM info may be null, and a missing link or a thrown exception
     * yields 0, so callers get 0 rather than an error when no price is known.
     */
    public final double queryEcpm() {
        try {
            if (bannerView != null) {
                LMBAd lmbAd = bannerView.getLMBAd();
                if(lmbAd != null){
                    LMBAdEcpmInfo ecpmInfo = lmbAd.getEcpmInfo();
                    if (ecpmInfo != null) {
                        return ecpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public final void reportBiddingLoss(double price, String reason) {

    }

    @Override
    public final void reportBiddingSuccess(double price, double secondPrice) {

    }

    @Override
    public final void setBidToken(String token) {

    }

    @Override
    public final void showAd(ViewGroup adContainer) {
        if (adContainer != null && bannerView != null && bannerView.isAdReady()) {
            // A view can have only one parent, and Android's addView throws if the child already
            // has one, so the banner is detached from any earlier container first.
            if (((View) bannerView).getParent() instanceof ViewGroup) {
                ((ViewGroup) ((View) bannerView).getParent()).removeView(bannerView);
            }
            adContainer.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // A missing container, a missing view or a view that is not ready all report a render
            // failure with code 0 instead of showing nothing silently.
            notifyRenderFail(0, "banner render fail");
        }
    }
}
