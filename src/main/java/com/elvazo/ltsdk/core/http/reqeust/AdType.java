/*
 * Lists the ad formats a request can name; each constant's value string equals its constant name.
 */
package com.elvazo.ltsdk.core.http.reqeust;

public enum AdType {

    SPLASH("SPLASH"),  // 开屏

    REWARD("REWARD"),   // 激励

    INTERSTITIAL("INTERSTITIAL"),  // 插屏

    BANNER("BANNER"),  // banner

    DRAW("DRAW"); // draw


    private final String value;

    AdType(String value) {
        this.value = value;
    }


    public final String getValue() {
        return value;
    }
}
