/*
 * Starts the Kuaishou ad SDK and hands out its load manager and scene builders.
 */
package com.galtefen.basemoudle.adutil.csj;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

/**
 * Kuaishou ad SDK start-up; what it may read about the user is answered by UserDataObtainController.
 */
public class KSSdkInitUtil {
    private static final String APP_ID = "YOUR_KS_APP_ID";

    public static void initSDK(Context context) {
        // The application context is passed, so the SDK holds no reference to an activity.
        KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder()
                .appId(APP_ID)
                .customController(UserDataObtainController.getInstance())
                .build());
    }

    /**
     * Reads the manager from the SDK, which is set up by initSDK.
     */
    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }

    /**
     * posId is the placement; the caller adds options and builds the scene.
     */
    public static KsScene.Builder createKSSceneBuilder(long posId) {
        return new KsScene.Builder(posId);
    }
}
