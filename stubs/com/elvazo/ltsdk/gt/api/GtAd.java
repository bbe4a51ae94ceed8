// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.api;

import android.content.Context;

import com.elvazo.ltsdk.gt.LtmbGtSdk;

import standin.adnet.AdNet;

/** What every AdGain ad has: the request, the bid price (cents, from the code id) once loaded, readiness until destroyed. */
abstract class GtAd {
    static final int COLOR = 0xFFBF6F2F;
    final AdRequest request;
    boolean ready;

    GtAd(AdRequest request) {
        this.request = request;
    }

    /** Posts the load result: an empty code id is an error, anything else loads one ad. */
    final void load(java.util.function.Consumer<AdError> fail, Runnable ok) {
        boolean empty = request == null || AdNet.empty(request.getCodeId());
        AdNet.post(() -> {
            ready = !empty;
            if (empty) fail.accept(new AdError(10003, "codeId is empty"));
            else ok.run();
        });
    }

    public int getBidPrice() {
        return ready ? AdNet.price(request.getCodeId()) : 0;
    }

    public boolean isReady() {
        return ready;
    }

    public void destroyAd() {
        ready = false;
    }

    static Context context() {
        return LtmbGtSdk.getInstance().getContext();
    }
}
