/*
 * Initializes the shared Sigmob SDK from appId and appKey in a parameter map and records the
 * outcome in the inherited loaded flag. If the SDK already reports init, loaded is set at once.
 * Otherwise init starts with SigCustomController and SigInitListener, and loaded is set later by
 * SigInitListener on failure or by SigStartListener after start. Null values and thrown exceptions
 * set loaded to false.
 */
package com.elvazo.ltsdk.adapter.imp.sig;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.ads.AdLoadState;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import java.util.HashMap;
import java.util.Objects;

public final class SigSdkInitializer extends AdLoadState {

	public String appId;
	public String appKey;
	public Context context;

	public void initSdk(Context context, HashMap params) {
		this.context = context;
		var appIdObj = params.getOrDefault("appId", "");
		var appKeyObj = params.getOrDefault("appKey", "");
		// getOrDefault gives "" for absent keys, so this branch runs only for keys mapped to null.
		// Init is then not attempted.
		if (appIdObj != null && appKeyObj != null) {
			appId = Objects.requireNonNullElse(appIdObj.toString(), "");
			appKey = Objects.requireNonNullElse(appKeyObj.toString(), "");
		} else {
			loaded = false;
			return;
		}
		try {
			// Any exception from getting the instance, building the options or starting init is
			// caught below, and it clears loaded.
			var instance = WindAds.sharedAds();
			if (instance.isInit()) {
				loaded = true;
				return;
			}
			WindAdOptions options = new WindAdOptions(appId, appKey);
			options.setCustomController(new SigCustomController());
			instance.init(this.context, options, new SigInitListener(this, instance));
		} catch (Exception e) {
			loaded = false;
			SdkLogger.log("thread fail - 4, {%s, %s}", appId, appKey);
		}
	}
}
