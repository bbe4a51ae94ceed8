package com.elvazo.ltsdk.core.binder;

/** Hands the reward video binder to its skip dialog. */
public final class BinderHolder {
    public final RewardVideoBinder binder;

    public BinderHolder(RewardVideoBinder binder) {
        this.binder = binder;
    }
}
