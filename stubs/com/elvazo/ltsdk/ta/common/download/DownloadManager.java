// Stand-in for the JuTui ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.ltsdk.ta.common.download;

import com.elvazo.ltsdk.ta.common.utils.DownloadItem;

import java.util.LinkedHashMap;
import java.util.Map;

/** The downloads in progress, by URL. */
public final class DownloadManager {
    public final Map<String, DownloadItem> downloadItems = new LinkedHashMap<>();
}
