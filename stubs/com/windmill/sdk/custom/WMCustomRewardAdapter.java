// Stand-in for the ToBid (Windmill) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.windmill.sdk.custom;

import android.content.Context;

public abstract class WMCustomRewardAdapter extends WMCustomVideoAdapterBase {
    public int getWidth(Context context) {
        return 0;
    }

    public int getHeight(Context context) {
        return 0;
    }

    public void callVideoAdReward(boolean rewarded) {
        call("callVideoAdReward", rewarded);
    }

    public void callVideoAdSkipped() {
        call("callVideoAdSkipped");
    }
}
