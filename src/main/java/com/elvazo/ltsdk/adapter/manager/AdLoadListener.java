/*
 * Receives the outcome of an ad load: an error message or results.
 */
package com.elvazo.ltsdk.adapter.manager;

import java.util.ArrayList;

/**
 * 广告位加载监听 回调
 */
public interface AdLoadListener {
    void onError(String msg);

    void onSuccess(ArrayList<AdResult> nativeAds);
}
