/*
 * Receives a feed ad load result for DrawAdAdapter. A null or empty list counts as a failure.
 * Otherwise only the first item is stored in adData and reported, with its price if that price is
 * positive.
 */
package com.elvazo.ltsdk.adapter.imp.artcore;

import com.elvazo.ltsdk.art.core.ad.recycler.RecyclerAdData;
import com.elvazo.ltsdk.art.core.ad.recycler.RecyclerAdLoadListener;
import com.elvazo.ltsdk.art.core.utils.AdError;

import java.util.List;

public final class RecyclerLoadListener implements RecyclerAdLoadListener {

    public final DrawAdAdapter adapter;

    public RecyclerLoadListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadedSuccess(List list) {
        if (list == null || list.isEmpty()) {
            adapter.notifyFail(0, "广告为空");
        } else {
            // Only index 0 is used, so a list of three items leaves the other two unused.
            RecyclerAdData length = (RecyclerAdData) list.get(0);
            adapter.adData = length;
            if (length.getData() != null) {
                if (length.getData().getPrice() > 0) {
                    adapter.loadWithPrice(length.getData().getPrice());
                } else {
                    adapter.verifyLoadResult();
                }
            } else {
                adapter.verifyLoadResult();
            }
        }
    }

    @Override
    public void onLoadFail(AdError msg) {
        // A null error becomes code 0 with a fixed message.
        adapter.notifyFail(msg != null ? msg.getCode() : 0, msg != null ? msg.getMessage() : "广告加载失败");
    }
}
