// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.model;

public enum PtgAdLoadType {
    UNKNOWN
}
