/*
 * Relays splash interaction events to the SplashAdapter reached through its owning
 * SplashLoadForwarder, and tags show and click reports with the adapter's sourceFlag. Timer ticks
 * and time-over events are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.splash.SplashInteractionListener;

public final class SplashInteractionForwarder implements SplashInteractionListener {

	public final SplashLoadForwarder owner;

	public SplashInteractionForwarder(SplashLoadForwarder owner) {
		this.owner = owner;
	}

	@Override public void onTimeOver() {
	}

	@Override public void onAdClosed() {
		owner.adapter.notifyClosed();
	}

	@Override public void onAdExposure() {
		owner.adapter.reportAdShow(owner.adapter.sourceFlag);
	}

	@Override public void onAdClicked() {
		owner.adapter.reportAdClick(owner.adapter.sourceFlag);
	}

	@Override public void onSkip() {
		owner.adapter.notifySkip();
	}

	@Override public void onTick(long millisUntilFinished) {
	}
}
