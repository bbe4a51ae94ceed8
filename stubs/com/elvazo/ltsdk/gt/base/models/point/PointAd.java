// Stand-in for the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.gt.base.models.point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** One tracking point; insertPointDB keeps it in the in-memory point store. */
public final class PointAd {
    public static final List<PointAd> STORE = new ArrayList<>();
    public String ac_type;
    public String category;
    public long loadTs;
    public HashMap options;
    public String ext_string;

    public void setAc_type(String v) {
        ac_type = v;
    }

    public void setCategory(String v) {
        category = v;
    }

    public void setLoadTs(long v) {
        loadTs = v;
    }

    public void setOptions(HashMap v) {
        options = v;
    }

    public void setExt_string(String v) {
        ext_string = v;
    }

    public void insertPointDB() {
        synchronized (STORE) {
            STORE.add(this);
        }
    }
}
