/*
 * Handles the result of Sigmob SDK init for SigSdkInitializer. On failure it clears the
 * initializer's loaded flag and logs the app id and key. On success it calls start on the shared
 * WindAds instance, and SigStartListener then sets loaded.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import com.elvazo.ltsdk.utils.SdkLogger;
import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.WindAds;

public final class SigInitListener implements OnInitializationListener {

	public final SigSdkInitializer adapter;
	public final WindAds ads;

	public SigInitListener(SigSdkInitializer adapter, WindAds ads) {
		this.adapter = adapter;
		this.ads = ads;
	}

	@Override public void onInitializationFail(String s) {
		adapter.loaded = false;
		SdkLogger.log("thread fail - 4, {%s, %s}", adapter.appId, adapter.appKey);
	}

	@Override public void onInitializationSuccess() {
		ads.start(new SigStartListener(this));
	}
}
