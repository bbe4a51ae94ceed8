// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

public interface InitCallback {
    void onSuccess();

    void onFail(int code, String message);
}
