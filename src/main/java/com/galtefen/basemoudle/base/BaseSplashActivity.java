package com.galtefen.basemoudle.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.galtefen.basemoudle.R;
import com.galtefen.basemoudle.adutil.csj.KSSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;

/**
 * A splash screen: the container the splash ad is shown in, and the pause/resume handshake with the
 * splash utils, which hold the jump to getToActivityClass() while the screen is paused.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * False in review mode (the installed version is the one under store review, from the remote
     * config) and until the config has been read: then no ads are shown.
     */
    public static volatile boolean isApplyQuanXian;
    protected ViewGroup container;

    public abstract Class getToActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = findViewById(R.id.splash_container);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KSSplashUtil.onPause();
        GDTSplashUtil.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KSSplashUtil.onResume(this, getToActivityClass());
        GDTSplashUtil.onResume(this, getToActivityClass());
    }
}
