/*
 * Takes a file name from a URL's last path segment. It returns null for empty input, and a
 * timestamped .apk name when no segment is found or parsing throws.
 */
package com.elvazo.ltsdk.utils;

import android.net.Uri;
import android.text.TextUtils;

public abstract class FileNameUtils {

    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                int lastSlash = path.lastIndexOf('/');
                // Rejects paths that end in '/', e.g. "/dl/", which fall through to the generated
                // name.
                if (lastSlash >= 0 && lastSlash < path.length() - 1) {
                    String name = path.substring(lastSlash + 1);
                    int q = name.indexOf('?');
                    // getPath already drops the query, so this only trims a '?' that appears after
                    // decoding, such as an encoded %3F; a leading '?' (q == 0) is kept.
                    if (q > 0) name = name.substring(0, q);
                    return name;
                }
            }
        } catch (Exception ignored) {}
        return "download_" + System.currentTimeMillis() + ".apk";
    }

}
