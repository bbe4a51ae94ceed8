// Stand-in for the MeiShu ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.art.player.datasource;

/** Like HttpMediaDataSource, without progress reports. */
public final class CacheFileDataSource extends HttpMediaDataSource {
    public CacheFileDataSource(String url) {
        super(url, null);
    }
}
