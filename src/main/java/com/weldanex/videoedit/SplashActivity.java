/*
 * Runs PrivacyDialog.check on creation and acts only in its callback: a result of 0 shows the
 * splash ad here through SplashManager, with MainActivity as the destination, while any other
 * result opens SplashActivity1 and closes this screen.
 */
package com.weldanex.videoedit;

import android.content.Intent;
import android.os.Bundle;

import com.weldanex.videoedit.activity.MainActivity;
import com.galtefen.basemoudle.adutil.manager.SplashManager;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.privacy.PrivacyDialog;

public class SplashActivity extends BaseSplashActivity {

    @Override
    public Class getToActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyDialog.check(this, new PrivacyDialog.OnLoadSplashADListener() {
            @Override
            public void load(int i) {
                if (i == 0) {
                    SplashManager.showAD(SplashActivity.this, container, getToActivityClass());
                } else {
                    Intent intent = new Intent(SplashActivity.this, SplashActivity1.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing Back on
                    // SplashActivity1 does not return here.
                    finish();
                }
            }
        });
    }

}
