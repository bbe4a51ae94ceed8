/*
 * Wraps one loaded splash ad for the BaseSplashAd pipeline, with readiness, expiry and destruction
 * all tied to whether splashAd is non-null. Prices come from the ad's ECPM info in RMB cents
 * unless the inherited adAdapter supplies a profit price other than -1. getDs looks up dual-splash
 * settings for slot and marks the adapter, so SplashAdListener2 then tags its show and click
 * reports.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.MediaSiteDualSplashSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBSplashAd;

public final class SplashAdapter extends BaseSplashAd {
    public LMBSplashAd splashAd;
    /**
     * Empty by default and set to "1" by getDs; it is passed along with show and click reports.
     */
    public String dualSplashFlag = "";
    /**
     * Key used for the dual-splash lookup in getDs.
     */
    public LTAdSlot slot;

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    /**
     * 广告底价
     */
    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    /**
     * 广告的 ecpm
     */
    @Override
    public double getEcpm2() {
        return readEcpm();
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    /**
     * 返回双开位数据
     **/
    public MediaSiteDualSplashSdk getDs() {
        // The flag is set before the lookup, so it stays "1" even when no matching item is found
        // and null is returned.
        dualSplashFlag = "1";//记录双开位
        ADNInfo.Bean.MediaSiteBean.ConcatListBean concatinfo = AdapterManager.getInstance().findConcatItem(slot);
        if (concatinfo != null) {
            return concatinfo.getDs();
        }
        return null;
    }


    /**
     * 广告位是否即将过期
     */
    @Override
    public boolean isExpired() {
        return splashAd == null;
    }

    /**
     * 广告的真实 ecpm 价格
     */
    @Override
    public double getEcpm() {
        // Reads adAdapter rather than the adapter field used by the other two adapters; -1 means
        // no profit price, and for example 200 returns 200.
        return adAdapter != null && adAdapter.getProfitPrice() != -1 ? adAdapter.getProfitPrice() : readEcpm();
    }

    @Override
    public void destroy() {
        // Nulling after release makes isReady false afterwards and turns a repeated destroy into a
        // no-op.
        if (splashAd != null) {
            splashAd.onDestroy();
            splashAd = null;
        }
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public boolean isDestroy() {
        return splashAd == null;
    }

    @Override
    public boolean isReady() {
        return splashAd != null;
    }

    @Override
    public void showAd(ViewGroup mSplashContainer) {
        // Nothing happens and nothing is reported if either the ad or the container is missing.
        if (splashAd != null && mSplashContainer != null) {
            splashAd.show(mSplashContainer);
        }
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public String getBidInfo() {
        // No bid info is kept, since bidding is not client-side.
        return "";
    }

    @Override
    public void reportBiddingLoss(double winPrice, String lossReason) {

    }

    @Override
    public void reportBiddingSuccess(double bidPrice, double secondPrice) {

    }

    /**
     * Same lookup as the other adapters: the ECPM in RMB cents, or 0 on any null link or
     * exception.
     */
    public double readEcpm() {
        try {
            if (splashAd != null) {
                LMBAd ltAd = splashAd.getLMBAd();
                if (ltAd != null) {
                    LMBAdEcpmInfo ecpmInfo = ltAd.getEcpmInfo();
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
}
