/*
 * Splash screen that calls SplashManager.showAD straight after super.onCreate, without the
 * PrivacyDialog step that SplashActivity runs; SplashActivity opens it for any non-zero dialog
 * result.
 */
package com.weldanex.videoedit;

import android.os.Bundle;

import com.weldanex.videoedit.activity.MainActivity;
import com.galtefen.basemoudle.adutil.manager.SplashManager;
import com.galtefen.basemoudle.base.BaseSplashActivity;

public class SplashActivity1 extends BaseSplashActivity {

    @Override
    public Class getToActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashManager.showAD(SplashActivity1.this, container, getToActivityClass());
    }

}
