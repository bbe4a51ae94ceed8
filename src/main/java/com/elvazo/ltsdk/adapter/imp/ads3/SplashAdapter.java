/*
 * Adapts one loaded splash ad to BaseSplashAd. SplashLoadListener stores the ad in splashAd, and
 * price, readiness and expiry then read from it. showAd attaches a SplashInteractionListener2
 * before handing the container to the network. The flag field holds a marker that the interaction
 * listener sends with every show and click report; it stays empty until getDs runs.
 */
package com.elvazo.ltsdk.adapter.imp.ads3;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.MediaSiteDualSplashSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgSplashAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

final public class SplashAdapter extends BaseSplashAd {
    public PtgSplashAd splashAd;
    public Context context;
    public LTAdSlot adSlot;

    /**
     * Returns the network eCPM with one retry. A missing ad or a second exception returns 0.
     */
    @Override
    public double getEcpm2() {
        if (splashAd == null) {
            return 0f;
        }
        long ecpm;
        try {
            ecpm = splashAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = splashAd.getEcpm();
            } catch (Exception e2) {
                return 0f;
            }
        }
        return ecpm;
    }

    @Override
    public double getPrice2() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getBidFloor() {
        return RandomUtil.nextRandom();
    }

    @Override
    public double getMultiplier() {
        return RandomUtil.nextRandom();
    }

    @Override
    public void setBidToken(String token) {

    }

    /**
     * Empty by default and set to "1" by getDs. SplashInteractionListener2 passes it to
     * reportAdShow and reportAdClick.
     */
    public String flag = "";

    @Override
    public void destroy() {
        if(splashAd != null){
            splashAd.destroy();
        }
    }

    @Override
    public double getProfitRate() {
        return RandomUtil.nextRandom();
    }

    /**
     * 标记已读取双开屏配置，返回当前广告位对应的配置，找不到时返回 null
     */
    public MediaSiteDualSplashSdk getDs() {
        // The flag is set before the lookup, so it stays "1" even when no matching entry is found
        // and null is returned.
        flag = "1";
        ADNInfo.Bean.MediaSiteBean.ConcatListBean concatListBean = AdapterManager.getInstance().findConcatItem(adSlot);
        if (concatListBean != null) {
            return concatListBean.getDs();
        }
        return null;
    }

    @Override
    public double getEcpm() {
        if (splashAd == null) {
            return 0f;
        }
        // Unlike the other adapters, this reads the inherited adAdapter field. A profit price
        // other than -1 takes priority over the network eCPM.
        if (adAdapter != null && adAdapter.getProfitPrice() != -1) {
            return adAdapter.getProfitPrice();
        }
        long ecpm;
        try {
            ecpm = splashAd.getEcpm();
        } catch (Exception e) {
            try {
                ecpm = splashAd.getEcpm();
            } catch (Exception e2) {
                return 0f;
            }
        }
        return ecpm;
    }

    /**
     * isDestroy and isExpired both reduce to the inverse of isReady.
     */
    @Override
    public boolean isDestroy() {
        return splashAd == null || !splashAd.isReady();
    }

    @Override
    public boolean isExpired() {
        return splashAd == null || !splashAd.isReady();
    }

    @Override
    public boolean isReady() {
        return splashAd != null && splashAd.isReady();
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // A null container is rejected along with a missing or not-ready ad; all three cases end
        // in the same render failure with code 0.
        if (splashAd == null || !splashAd.isReady() || viewGroup == null) {
            notifyRenderFail(0, "广告对象为空，渲染失败");
            return;
        }
        splashAd.setSplashInteractionListener(new SplashInteractionListener2(this));
        splashAd.showAd(viewGroup);
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public void reportBiddingLoss(double lossPrice, String reason) {

    }

    @Override
    public void reportBiddingSuccess(double newPrice, double percent) {

    }

    @Override
    public String getBidInfo() {
        return "";
    }
}
