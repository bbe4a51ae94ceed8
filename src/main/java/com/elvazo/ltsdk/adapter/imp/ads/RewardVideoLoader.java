/*
 * Loads a rewarded-video ad from one of several ad networks, with one overridden MultiAdLoader
 * method per network. Each method follows the same order: create that network's adapter, attach a
 * callback that forwards success or failure to this loader with the slot, call the adapter's
 * load(slot), then build the network's request from the slot's media network ad id and start the
 * network SDK load with a listener wrapping the adapter. The loader declares no fields of its own
 * and reads context from its superclass.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.content.Context;

import com.elvazo.ltadsdk.SYAdSdk;
import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltsdk.adapter.imp.generic.base.MultiAdLoader;
import com.elvazo.ltsdk.adapter.imp.artcore.RewardLoadListener;
import com.elvazo.ltsdk.adapter.imp.ads2.RewardAdLoadListener2;
import com.elvazo.ltsdk.adapter.imp.ads3.RewardVideoLoadListener;
import com.elvazo.ltsdk.adapter.imp.gt.GtRewardAd;
import com.elvazo.ltsdk.adapter.imp.gt.RewardAdListenerImpl;
import com.elvazo.ltsdk.adapter.imp.ltmb.LtmbRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.sig.SigRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.sig.SigRewardVideoListener;
import com.elvazo.ltsdk.adapter.imp.ta.JuTuiRewardVideoAdapter;
import com.elvazo.ltsdk.adapter.imp.ta.JuTuiRewardVideoCallback;
import com.elvazo.ltsdk.adapter.imp.ads4.RewardVideoListener;
import com.elvazo.ltsdk.adapter.manager.AdLoadListener;
import com.elvazo.ltsdk.art.core.ad.LtAdSlot;
import com.elvazo.ltsdk.art.core.ad.reward.RewardVideoEventLoader;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.model.PtgAdLoadType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBRewardedVideoAd;
import com.elvazo.ltsdk.gt.api.AdRequest;
import com.elvazo.ltsdk.gt.api.RewardAd;
import com.elvazo.ltsdk.ta.core.JuTuiAdSlot;
import com.elvazo.ltsdk.ta.core.reward.JuTuiRewardVideoAd;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.HashMap;

public final class RewardVideoLoader extends MultiAdLoader {
    /**
     * Passes context, slot and listener unchanged to MultiAdLoader; the context the load methods
     * read comes from there.
     */
    public RewardVideoLoader(Context context, LTAdSlot adSlot, AdLoadListener adLoadListener) {
        super(context, adSlot, adLoadListener);
    }

    @Override
    public void loadAdFanWei(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads3.RewardVideoAdapter rewardVideoAdapter = new com.elvazo.ltsdk.adapter.imp.ads3.RewardVideoAdapter();
        rewardVideoAdapter.callback = new FanWeiRewardCallback(this, slot);
        rewardVideoAdapter.load(slot);
        // context and adSlot are set after load(slot) and are then read back, so the request takes
        // the media id, width and height from the slot's builder.
        rewardVideoAdapter.context = context;
        rewardVideoAdapter.adSlot = slot;
        // Load type is UNKNOWN, and the express view size comes straight from the slot's width and
        // height.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(rewardVideoAdapter.adSlot.getBuilder().getMediaNetworkAdId())
                .setExpressViewAcceptedDpSize(rewardVideoAdapter.adSlot.getBuilder().getWidth(), rewardVideoAdapter.adSlot.getBuilder().getHeight())
                .setAdLoadType(PtgAdLoadType.UNKNOWN).build();
        PtgAdSdk.get().loadRewardVideoAd(rewardVideoAdapter.context, adSlot, new RewardVideoLoadListener(rewardVideoAdapter));
    }

    @Override
    public void loadAdGain(LTAdSlot slot) {
        GtRewardAd rewardVideoAdapter = new GtRewardAd();
        rewardVideoAdapter.callback = new GainRewardCallback(this, slot);
        rewardVideoAdapter.load(slot);
        rewardVideoAdapter.slot = slot;
        // This method alone checks the slot, its builder and the media id, reporting each missing
        // piece through notifyFail with code 0 instead of throwing; these checks run after
        // load(slot) has been called.
        if (slot == null) {
            rewardVideoAdapter.notifyFail(0, "slot obj = null");
            return;
        }
        if (slot.getBuilder() == null) {
            rewardVideoAdapter.notifyFail(0, "slot.build obj = null");
            return;
        }
        if (rewardVideoAdapter.slot.getBuilder().getMediaNetworkAdId() == null) {
            rewardVideoAdapter.notifyFail(0, "slot.build.mediaId = null");
            return;
        }
        // The request carries the media id and an empty ext option map; the RewardAd is stored on
        // the adapter as it is created, then loadAd starts it.
        AdRequest request = new AdRequest.Builder().setCodeId(rewardVideoAdapter.slot.getBuilder().getMediaNetworkAdId())
                .setExtOption(new HashMap<>()).build();
        (rewardVideoAdapter.rewardAd = new RewardAd(request, new RewardAdListenerImpl(rewardVideoAdapter))).loadAd();
    }

    @Override
    public void loadAdMeiShu(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.artcore.RewardVideoAdapter rewardVideoAdapter = new com.elvazo.ltsdk.adapter.imp.artcore.RewardVideoAdapter();
        rewardVideoAdapter.callback = new MeiShuRewardCallback(this, slot);
        rewardVideoAdapter.load(slot);
        rewardVideoAdapter.context = context;
        rewardVideoAdapter.adSlot = slot;
        // Asks for one ad (fetch count 1) sized to the whole screen in pixels from the application
        // context's display metrics, muted, with the skip button shown.
        LtAdSlot ltAdSlot = new LtAdSlot.Builder().setPid(rewardVideoAdapter.adSlot.getBuilder().getMediaNetworkAdId()).setFetchCount(1)
                .setWidth(AppContextHolder.appContext.getResources().getDisplayMetrics().widthPixels)
                .setHeight(AppContextHolder.appContext.getResources().getDisplayMetrics().heightPixels).setVideoMute(true)
                .setIsHideSkipBtn(false).build();
        new RewardVideoEventLoader(rewardVideoAdapter.context, ltAdSlot, new RewardLoadListener(rewardVideoAdapter)).loadAd();
    }

    @Override
    public void loadFangGe(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads2.RewardVideoAdapter rewardVideoAdapter = new com.elvazo.ltsdk.adapter.imp.ads2.RewardVideoAdapter();
        rewardVideoAdapter.callback = new FangGeRewardCallback(this, slot);
        rewardVideoAdapter.load(slot);
        // No null checks here: slot and its builder must be non-null, or this line throws
        // NullPointerException.
        SYAdLoadParams params = new SYAdLoadParams.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).build();
        SYAdSdk.getAdManger().loadRewardAd(params, new RewardAdLoadListener2(rewardVideoAdapter));
    }

    @Override
    public void loadLiteAd(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ltmb.LtmbRewardVideoAdapter rewardVideoAdapter = new LtmbRewardVideoAdapter();
        rewardVideoAdapter.callback = new RewardVideoRelay(this, slot);
        rewardVideoAdapter.load(slot);
        // This adapter builds its own request in loadWithSlot, and its callback is
        // RewardVideoRelay rather than a per-network callback class.
        rewardVideoAdapter.loadWithSlot(slot);
    }

    @Override
    public void loadSigMob(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.sig.SigRewardVideoAdapter rewardVideoAdapter = new SigRewardVideoAdapter();
        rewardVideoAdapter.callback = new SigmobRewardCallback(this, slot);
        rewardVideoAdapter.load(slot);
        // The request holds the media id, an empty string and null; the listener is set before
        // loadAd, so the load's results reach the adapter.
        WindRewardAdRequest request = new WindRewardAdRequest(slot.getBuilder().getMediaNetworkAdId(), "", null);
        (rewardVideoAdapter.rewardVideoAd = new WindRewardVideoAd(request)).setWindRewardVideoAdListener(new SigRewardVideoListener(rewardVideoAdapter));
        rewardVideoAdapter.rewardVideoAd.loadAd();
    }

    @Override
    public void loadTaku(LTAdSlot slot) {
        com.elvazo.ltsdk.adapter.imp.ads4.RewardVideoAdapter rewardVideoAdapter = new com.elvazo.ltsdk.adapter.imp.ads4.RewardVideoAdapter();
        rewardVideoAdapter.callback = new TakuRewardCallback(this, slot);
        rewardVideoAdapter.load(slot);
        (rewardVideoAdapter.rewardedVideoAd = new LMBRewardedVideoAd(context, slot.getBuilder().getMediaNetworkAdId()))
                .setListener(new RewardVideoListener(rewardVideoAdapter));
        // The rewarded ad was created with the loader's context and the media id and given a
        // listener wrapping the adapter before this load call.
        rewardVideoAdapter.rewardedVideoAd.load();
    }

    @Override
    public void loadTuiAAd(LTAdSlot slot) {
        JuTuiRewardVideoAdapter rewardVideoAdapter = new JuTuiRewardVideoAdapter();
        rewardVideoAdapter.callback = new JuTuiRewardCallback(this, slot);
        rewardVideoAdapter.load(slot);
        // Ad type 18 and fetch time 5000 are passed through unchanged; the callback goes into the
        // ad's constructor, and the ad is stored on the adapter before loadAd.
        JuTuiAdSlot juTuiAdSlot = new JuTuiAdSlot.Builder().setSlotId(slot.getBuilder().getMediaNetworkAdId()).setAdType(18)
                .setFetchTime(5000).build();
        (rewardVideoAdapter.rewardVideoAd = new JuTuiRewardVideoAd(context, juTuiAdSlot, new JuTuiRewardVideoCallback(rewardVideoAdapter))).loadAd();
    }
}
