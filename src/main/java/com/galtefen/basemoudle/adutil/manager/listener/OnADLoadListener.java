package com.galtefen.basemoudle.adutil.manager.listener;

/**
 * Result of one ad load: onError when the network gives none, onSuccess when it is shown.
 */
public interface OnADLoadListener {
    void onError(String message);

    default void onSuccess() {
    }
}
