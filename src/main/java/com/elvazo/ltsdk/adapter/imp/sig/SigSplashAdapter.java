/*
 * Wraps a Sigmob WindSplashAD for the splash base class, with SigSplashListener turning the ad's
 * events into price handling and show, click, skip and close reports. State checks follow the ad's
 * isReady, showAd draws into a container when both the ad and the container exist, and destroy
 * releases the ad and clears the field. getDs sets sourceFlag before a dual splash lookup. Bid
 * floor, multiplier, profit rate and second price come from RandomUtil.nextRandom().
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.BaseSplashAd;
import com.elvazo.ltsdk.adapter.imp.ads2.RandomUtil;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.response.MediaSiteDualSplashSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.sigmob.windad.Splash.WindSplashAD;

public final class SigSplashAdapter extends BaseSplashAd {

	public LTAdSlot adSlot;
	public WindSplashAD splashAd;
	public String sourceFlag = "";

	@Override public double getBidFloor() {
		return RandomUtil.nextRandom();
	}

	@Override public double getMultiplier() {
		return RandomUtil.nextRandom();
	}

	@Override public void destroy() {
		if (splashAd != null) {
			splashAd.destroy();
			// After the field is cleared, isReady returns false and isDestroy and isExpired return
			// true.
			splashAd = null;
		}
	}

	@Override public double getProfitRate() {
		return RandomUtil.nextRandom();
	}

	public MediaSiteDualSplashSdk getDs() {
		sourceFlag = "1";
		var item = AdapterManager.getInstance().findConcatItem(adSlot);
		if (item != null) {
			return item.getDs();
		}
		return null;
	}

	@Override public double getEcpm() {
		if (splashAd == null) {
			return 0;
		}
		// A null eCPM returns 0 before the profit price override is checked, so the override
		// applies only when the ad has an eCPM string.
		if (splashAd.getEcpm() == null) {
			return 0;
		}
		if (adAdapter != null && adAdapter.getProfitPrice() != -1) {
			return adAdapter.getProfitPrice();
		}
		try {
			return Double.parseDouble(splashAd.getEcpm());
		} catch (Exception e) {
			// If decimal parsing throws, integer parsing is tried next, and 0 is returned when
			// that also throws.
			try {
				return Integer.parseInt(splashAd.getEcpm());
			} catch (Exception e1) {
				return 0;
			}
		}
	}

	@Override public boolean isDestroy() {
		if (splashAd == null) {
			return true;
		}
		if (splashAd != null) {
			return !splashAd.isReady();
		}
		return true;
	}

	@Override public boolean isExpired() {
		if (splashAd == null) {
			return true;
		}
		return !splashAd.isReady();
	}

	@Override public boolean isReady() {
		if (splashAd == null) {
			return false;
		}
		return splashAd.isReady();
	}

	@Override public void showAd(ViewGroup container) {
		// With a null ad or container, nothing is shown and no render failure is reported.
		if (splashAd != null && container != null) {
			splashAd.show(container);
		}
	}

	@Override public boolean isClientBidding() {
		return false;
	}

	@Override public String getBidInfo() {
		return "";
	}

	@Override public void setBidToken(String bidToken) {
	}

	@Override public void reportBiddingSuccess(double secondPrice, double firstPrice) {
	}

	@Override public void reportBiddingLoss(double winPrice, String winAdn) {
	}

	@Override public double getPrice2() {
		return RandomUtil.nextRandom();
	}

	@Override public double getEcpm2() {
		// Parses the same way as getEcpm but without the profit price override.
		if (splashAd == null) {
			return 0;
		}
		if (splashAd.getEcpm() == null) {
			return 0;
		}
		try {
			return Double.parseDouble(splashAd.getEcpm());
		} catch (Exception e) {
			try {
				return Integer.parseInt(splashAd.getEcpm());
			} catch (Exception e1) {
				return 0;
			}
		}
	}
}
