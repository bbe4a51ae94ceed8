/*
 * Receives splash ad callbacks and passes them to a SplashAdapter. A successful load becomes
 * either a bid price or a bidding-result fetch. Load failures and timeouts become notifyFail, and
 * display errors become notifyRenderFail. Show and click reports carry the adapter's
 * dualSplashFlag, and close events are split into skip or close by dismiss type.
 */
package com.elvazo.ltsdk.adapter.imp.ads4;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBSplashAdExtraInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBSplashListener;

public final class SplashAdListener2 implements LMBSplashListener {
    public final SplashAdapter splashAdapter;

    public SplashAdListener2(SplashAdapter splashAdapter) {
        this.splashAdapter = splashAdapter;
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onAdLoaded(boolean isTimeOut) {
        // splashAd is dereferenced without a null check, so it must be assigned on the adapter
        // before this callback fires.
        LMBAd ta = splashAdapter.splashAd.getLMBAd();
        if (ta != null && ta.getEcpmInfo() != null) {
            LMBAdEcpmInfo ecpmInfo = ta.getEcpmInfo();
            double ecpm = ecpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT);
            // Only a positive ECPM in RMB cents is treated as a bid price; 0, a negative value or
            // missing info goes to fetchBiddingResult.
            if (ecpm > 0) {
                splashAdapter.handleBidPrice(ecpm);
                return;
            }
        }
        splashAdapter.fetchBiddingResult();
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdLoadFail(AdError taAdError) {
        if (taAdError != null) {
            try {
                // If the code does not parse, the catch reports code 0 with the same message.
                int errCode = Integer.parseInt(taAdError.getCode());
                splashAdapter.notifyFail(errCode, taAdError.getErrorInfo());

            } catch (Exception e) {
                splashAdapter.notifyFail(0, taAdError.getErrorInfo());
            }
        } else {
            splashAdapter.notifyFail(0, "splash ad load fail");
        }

    }

    @Override
    public void onAdLoadTimeout() {
        // A timeout is reported as an ordinary load failure with code 0.
        splashAdapter.notifyFail(0, "splash ad load timeout");
    }

    /**
     * 广告展示
     */
    @Override
    public void onAdShow() {
        // The flag is empty unless getDs has run on the adapter, which sets it to "1".
        splashAdapter.reportAdShow(splashAdapter.dualSplashFlag);
    }

    /**
     * 广告显示失败
     */
    @Override
    public void onAdShowFail(AdError taAdError) {
        if (taAdError != null) {
            try {
                int errCode = Integer.parseInt(taAdError.getCode());
                splashAdapter.notifyRenderFail(errCode, taAdError.getErrorInfo());
            } catch (Exception e) {
                splashAdapter.notifyRenderFail(0, taAdError.getErrorInfo());
            }
        }
    }

    /**
     * 广告被点击
     */
    @Override
    public void onAdClick() {
        splashAdapter.reportAdClick(splashAdapter.dualSplashFlag);
    }

    /**
     * 广告关闭
     *
     * @param dismissType 关闭信息, 关闭类型为 2 或 3 时按跳过处理
     */
    @Override
    public void onAdClose(LMBSplashAdExtraInfo dismissType) {
        // Dismiss type 2 or 3 counts as a skip; any other type, or null info, counts as a normal
        // close.
        if (dismissType != null && (dismissType.getDismissType() == 2 || dismissType.getDismissType() == 3)) {
            splashAdapter.notifySkip();
        } else {
            splashAdapter.notifyClosed();
        }
    }

    /**
     * deeplink回调
     */
    @Override
    public void onDeeplinkCallback(boolean isSuccess) {

    }
}
