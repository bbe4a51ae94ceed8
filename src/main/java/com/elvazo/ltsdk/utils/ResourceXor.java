package com.elvazo.ltsdk.utils;

import android.content.Context;

/**
 * Holder of the resource key for the hidden values. The key source is not part of this build, so
 * xor hands its input back undecoded and the values stay opaque.
 */
public final class ResourceXor {
    private static final ResourceXor INSTANCE = new ResourceXor();

    private ResourceXor() {
    }

    public static ResourceXor getInstance() {
        return INSTANCE;
    }

    public void loadKey(Context context) {
        // no key source shipped: nothing to load
    }

    public byte[] xor(byte[] data) {
        return data;
    }
}
