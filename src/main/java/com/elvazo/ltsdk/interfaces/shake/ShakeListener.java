/*
 * Single callback a shake detector calls when a shake is detected.
 */
package com.elvazo.ltsdk.interfaces.shake;

public interface ShakeListener {
    void onShake();
}
