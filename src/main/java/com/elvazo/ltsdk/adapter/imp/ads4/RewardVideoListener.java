/*
 * Forwards rewarded video callbacks to a RewardVideoAdapter. A successful load becomes a priced or
 * an unpriced load result. Load errors, play events, rewards, closes and clicks become the
 * adapter's notify and report calls. Error codes arrive as strings and are parsed to ints, with 0
 * used when parsing fails.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBRewardVideoListener;

public final class RewardVideoListener implements LMBRewardVideoListener {

    public final RewardVideoAdapter rewardAdapter;

    public RewardVideoListener(RewardVideoAdapter rewardVideoAdapter) {
        this.rewardAdapter = rewardVideoAdapter;
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onAdLoaded() {
        // Each link is checked before the price is read. A positive ECPM in RMB cents goes to
        // loadWithPrice, for example 150 gives loadWithPrice(150). A missing ad, missing info or
        // an ECPM of 0 or less falls through to verifyLoadResult.
        if (rewardAdapter.rewardedVideoAd != null && rewardAdapter.rewardedVideoAd.getLMBAd() != null && rewardAdapter.rewardedVideoAd.getLMBAd().getEcpmInfo() != null) {
            LMBAdEcpmInfo ecpmInfo = rewardAdapter.rewardedVideoAd.getLMBAd().getEcpmInfo();
            double ecpm = ecpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
            if (ecpm > 0) {
                rewardAdapter.loadWithPrice(ecpm);
                return;
            }
        }
        rewardAdapter.verifyLoadResult();
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdLoadFail(AdError taAdError) {
        if (taAdError != null) {
            try {
                // A non-numeric code makes parseInt throw, so the catch still reports the failure,
                // with code 0 and the same message.
                int errCode = Integer.parseInt(taAdError.getCode());
                rewardAdapter.notifyFail(errCode, taAdError.getErrorInfo());
            } catch (Exception e) {
                rewardAdapter.notifyFail(0, taAdError.getErrorInfo());
            }
        } else {
            // A null error still produces a load failure, with a fixed message.
            rewardAdapter.notifyFail(0, "reward video load fail");
        }
    }

    /**
     * 广告播放开始
     */
    @Override
    public void onAdPlayStart() {
        rewardAdapter.reportAdShow();
    }

    /**
     * 广告播放失败
     */
    @Override
    public void onAdPlayFailed(AdError taAdError) {
        // Unlike a load failure, a null play error reports nothing at all.
        if (taAdError != null) {
            try {
                int errCode = Integer.parseInt(taAdError.getCode());
                rewardAdapter.notifyRenderFail(errCode, taAdError.getErrorInfo());
            } catch (Exception e) {
                rewardAdapter.notifyRenderFail(0, taAdError.getErrorInfo());
            }
        }
    }

    /**
     * 广告播放结束
     */
    @Override
    public void onAdPlayEnd() {

    }

    /**
     * 奖励回调
     */
    @Override
    public void onAdReward() {
        rewardAdapter.verifyReward();
    }

    /**
     * 视频关闭
     */
    @Override
    public void onAdClose() {
        rewardAdapter.notifyClosed();
    }

    /**
     * 视频被点击
     */
    @Override
    public void onAdClick() {
        // Clicks are forwarded to reportAdClick.
        rewardAdapter.reportAdClick();
    }

    /**
     * deeplink回调
     */
    @Override
    public void onDeeplinkCallback(boolean isSuccess) {

    }
}
