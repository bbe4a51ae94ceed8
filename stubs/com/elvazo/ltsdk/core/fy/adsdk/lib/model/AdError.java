// Stand-in for the FanWei ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.core.fy.adsdk.lib.model;

public interface AdError {
    int getErrorCode();

    String getMessage();
}
