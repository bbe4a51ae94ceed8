// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.cache.media.datasouce;

public interface DataSourceCallback {
    void onDownloadFinished(boolean fromCache);

    void onProgressUpdate(int percent, boolean fromCache);
}
