/*
 * Maps the ids "1" to "40" to encoded key strings, filled once in the static initializer.
 * lookupKey fetches the entry for an id and runs it through StringDecoder.decode on each call;
 * nothing is cached.
 */
package com.elvazo.ltsdk.core.ad;

import com.elvazo.ltsdk.core.fy.adsdk.lib.utils.StringDecoder;

import java.util.HashMap;

public final class ParamKeyTable {
    /**
     * Keys and values are both Strings; the map is raw-typed, so lookupKey casts the value.
     */
    public static final HashMap keyTable = new HashMap();

    static {
        keyTable.put("1", "bWlk");
        keyTable.put("2", "aXA=");
        keyTable.put("3", "dWE=");
        keyTable.put("4", "ZGV2aWNlX3R5cGU=");
        keyTable.put("5", "dg==");
        keyTable.put("6", "bWltZXM=");
        keyTable.put("7", "ZGV2aWNl");
        keyTable.put("8", "c2k=");
        keyTable.put("9", "c3R5cGU=");
        keyTable.put("10", "cGtnX25hbWU=");
        keyTable.put("11", "YXBwX25hbWU=");
        keyTable.put("12", "YXBwX3ZlcnNpb24=");
        keyTable.put("13", "YXBwX3ZlcnNpb25fY29kZQ==");
        keyTable.put("14", "c2RrX3ZlcnNpb24=");
        keyTable.put("15", "c2RrX3ZlcnNpb25fY29kZQ==");
        keyTable.put("16", "c3VwcG9ydA==");
        keyTable.put("17", "b2FpZA==");
        keyTable.put("18", "Z2FpZA==");
        keyTable.put("19", "dXNlcg==");
        keyTable.put("20", "ZmFu");
        keyTable.put("21", "YmY=");
        keyTable.put("22", "bXNp");
        keyTable.put("23", "cmVxaWQ=");
        keyTable.put("24", "Y2hhbm5lbA==");
        keyTable.put("25", "c2Vuc29yX3N0YXR1cw==");
        keyTable.put("26", "Zml0");
        keyTable.put("27", "aXQ=");
        keyTable.put("28", "Y2R2");
        keyTable.put("29", "dHM");
        keyTable.put("30", "c2g=");
        keyTable.put("31", "c2VsZl9yZW5kZXI=");
        keyTable.put("32", "dXBz");
        keyTable.put("33", "dXBycw==");
        keyTable.put("34", "cG9saWN5VmVyc2lvbg==");
        keyTable.put("35", "cGh5c2ljYWxNZW1vcnlLQnl0ZXM=");
        keyTable.put("36", "aGFyZERpc2tTaXplS0J5dGVz");
        keyTable.put("37", "Y291bnRyeQ==");
        keyTable.put("38", "dGltZVpvbmU=");
        keyTable.put("39", "ZGVuc2l0eQ==");
        keyTable.put("40", "cEFycg==");
    }

    /**
     * An id outside "1" to "40" makes the map return null, and that null is what gets passed to
     * the decoder.
     */
    public static String lookupKey(String keyId) {
        return StringDecoder.decode((String)keyTable.get(keyId));
    }
}
