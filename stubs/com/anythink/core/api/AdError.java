// Stand-in for the TopOn (AnyThink) mediation SDK (not served by any registry): only the members its custom adapters use.
package com.anythink.core.api;

public class AdError {
    public final String code, platformCode, platformMSG;

    public AdError(String code, String platformCode, String platformMSG) {
        this.code = code;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", platformCode=" + platformCode + ", msg=" + platformMSG + "}";
    }
}
