// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

import standin.adnet.AdNet;

public final class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;
    private boolean loaded;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    /** Answers with count self-render ads (at least one). */
    public void loadAd(int count) {
        String id = request.getPlacementId();
        WindAdError e = WindAds.check(id);
        AdNet.post(() -> {
            loaded = e == null;
            if (listener == null) return;
            if (e != null) {
                listener.onAdError(e, id);
                return;
            }
            List<WindNativeAdData> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) list.add(new WindNativeAdData(request.price()));
            listener.onAdLoad(list, id);
        });
    }

    /**
     * In this stub the eCPM is worked out locally from the request, from options "ecpm" or the
     * placement id, not returned by Sigmob's ad server as in the real SDK.
     */
    public String getEcpm() {
        return loaded ? String.valueOf(request.price()) : null;
    }

    public void destroy() {
        loaded = false;
    }

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> list, String placementId);

        void onAdError(WindAdError error, String placementId);
    }
}
