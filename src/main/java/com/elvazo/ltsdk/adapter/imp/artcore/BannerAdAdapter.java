/*
 * Adapts a banner ad from the ad SDK to the BannerAdBase contract. BannerLoadListener stores the
 * loaded IBannerAd in the public bannerAd field, and the readiness checks, price getters and
 * showAd all read that field. Validity comes only from bannerAd.isAdValid(), so isExpired and
 * isDestroy are both the negation of isReady. Showing attaches a BannerInteractionListener, which
 * passes exposure, click and close back into this adapter. The bidding getters return fixed zero,
 * false or empty values, and the bidding reports do nothing.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.banner.BannerAdBase;
import com.elvazo.ltsdk.art.core.ad.banner.BannerAdEventLoader;
import com.elvazo.ltsdk.art.core.ad.banner.IBannerAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class BannerAdAdapter extends BannerAdBase {

    public Context context;
    public LTAdSlot adSlot;
    /**
     * Assigned by BannerLoadListener when a load succeeds and null before that; while null, every
     * check reports not ready and both price getters return 0.
     */
    public IBannerAd bannerAd;
    public BannerAdEventLoader eventLoader;

    @Override
    public void destroy() {
        if (eventLoader != null) eventLoader.destroy();
    }

    @Override
    public double getEcpm() {
        if (bannerAd == null) return 0;
        // A profit price from the wrapping adapter wins unless it is -1, which marks it as unset.
        // For example, a profit price of 12.5 is returned as is, while -1 falls through to the
        // ad's own integer price.
        if (adapter != null && adapter.getProfitPrice() != -1) return adapter.getProfitPrice();
        try {
            int price = bannerAd.getData().getPrice();
            return price;
        } catch (Exception ex) {
            // Reads the price once more if the first read throws.
            int price;
            try {
                price = bannerAd.getData().getPrice();
            } catch (Exception exception) {
                return 0.0;
            }
            return price;
        }
    }

    @Override
    public double getEcpm2() {
        // Unlike getEcpm, this ignores any profit price and reports the raw ad price, or 0.0 when
        // the ad is missing or both reads throw.
        if (bannerAd == null) return 0.0;
        try {
            int price = bannerAd.getData().getPrice();
            return price;
        } catch (Exception ex) {
            int price;
            try {
                price = bannerAd.getData().getPrice();
            } catch (Exception exception) {
                return 0.0;
            }
            return price;
        }
    }

    @Override
    public boolean isExpired() {
        return bannerAd == null || !bannerAd.isAdValid();
    }

    @Override
    public boolean isReady() {
        return bannerAd != null && bannerAd.isAdValid();
    }

    @Override
    public boolean isDestroy() {
        return bannerAd == null || !bannerAd.isAdValid();
    }

    @Override
    public void showAd(ViewGroup container) {
        if (bannerAd != null && bannerAd.isAdValid() && container != null) {
            // The listener is attached just before showing, so exposure, click and close events
            // reach this adapter. An invalid ad or a null container takes the else branch, which
            // reports a render failure with code 0.
            bannerAd.setInteractionListener(new BannerInteractionListener(this));
            bannerAd.showAd(container);
        } else {
            notifyRenderFail(0, "广告渲染失败");
        }
    }

    @Override
    public double getPrice2() {
        return 0;
    }

    @Override
    public double getBidFloor() {
        return 0;
    }

    @Override
    public double getMultiplier() {
        return 0;
    }

    @Override
    public double getProfitRate() {
        return 0;
    }

    @Override
    public boolean isClientBidding() {
        return false;
    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public void reportBiddingLoss(double ecpm, String adn_id) {

    }

    @Override
    public void reportBiddingSuccess(double ecpm, double highestLoss) {

    }
}
