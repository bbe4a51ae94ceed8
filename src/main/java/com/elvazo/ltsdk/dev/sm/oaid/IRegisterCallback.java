package com.elvazo.ltsdk.dev.sm.oaid;

/**
 * End of DeviceIdentifier.register: the OAID found ("" when none) or the error.
 */
public interface IRegisterCallback {
    void onComplete(String oaid, Exception error);
}
