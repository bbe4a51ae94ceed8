/*
 * Abstract base holding a single public flag for whether an ad has loaded.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

public abstract class AdLoadState {
    public boolean loaded;
}
