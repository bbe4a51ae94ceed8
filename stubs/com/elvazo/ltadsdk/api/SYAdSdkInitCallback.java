// Stand-in for the FangGe ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltadsdk.api;

public interface SYAdSdkInitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
