// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

public final class PersonalizedAdsManager {
    private static final PersonalizedAdsManager INSTANCE = new PersonalizedAdsManager();
    private volatile boolean enabled = true;

    public static PersonalizedAdsManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
