// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib;

import android.content.Context;

import com.elvazo.ltsdk.core.fy.adsdk.lib.core.model.AdErrorImpl;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgInteractionAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgNativeExpressAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgRewardVideoAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.interf.PtgSplashAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdError;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.provider.PtgAdNative;

import standin.adnet.AdNet;

public final class PtgAdSdk {
    private static final PtgAdSdk INSTANCE = new PtgAdSdk();
    private static boolean inited;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /** Succeeds when the config has a media id. */
    public static void init(Context context, PtgSDKConfig config, Callback cb) {
        inited = config != null && !AdNet.empty(config.getMediaId());
        AdNet.post(() -> {
            if (inited) cb.success();
            else cb.fail(50000, "mediaId is empty");
        });
    }

    public static PtgAdSdk get() {
        return INSTANCE;
    }

    private static AdError check(AdSlot slot) {
        if (!inited) return new AdErrorImpl(50001, "sdk not init", null);
        return AdNet.empty(slot.getPtgSlotId()) ? new AdErrorImpl(50002, "slot id is empty", null) : null;
    }

    public void loadBannerExpressAd(Context c, AdSlot slot, PtgAdNative.NativeExpressAdListener l) {
        loadNativeExpressAd(c, slot, l);
    }

    public void loadNativeExpressAd(Context c, AdSlot slot, PtgAdNative.NativeExpressAdListener l) {
        AdError e = check(slot);
        AdNet.post(() -> {
            if (e != null) l.onError(e);
            else l.onNativeExpressAdLoad(new PtgNativeExpressAd(c, AdNet.price(slot.getPtgSlotId())));
        });
    }

    public void loadInteractionExpressAd(Context c, AdSlot slot, PtgAdNative.InteractionExpressAdListener l) {
        AdError e = check(slot);
        AdNet.post(() -> {
            if (e != null) l.onError(e);
            else l.onInteractionAdLoad(new PtgInteractionAd(AdNet.price(slot.getPtgSlotId())));
        });
    }

    public void loadRewardVideoAd(Context c, AdSlot slot, PtgAdNative.RewardVideoAdListener l) {
        AdError e = check(slot);
        AdNet.post(() -> {
            if (e != null) l.onError(e);
            else l.onRewardVideoAdLoad(new PtgRewardVideoAd(AdNet.price(slot.getPtgSlotId())));
        });
    }

    public void loadSplashAd(Context c, AdSlot slot, PtgAdNative.SplashAdListener l) {
        AdError e = check(slot);
        AdNet.post(() -> {
            if (e != null) l.onError(e);
            else l.onSplashAdLoad(new PtgSplashAd(AdNet.price(slot.getPtgSlotId())));
        });
    }
}
