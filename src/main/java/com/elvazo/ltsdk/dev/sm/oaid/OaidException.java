/*
 * Error of an OAID lookup, built either from a message or by wrapping a cause.
 */
package com.elvazo.ltsdk.dev.sm.oaid;

public class OaidException extends Exception {
    public OaidException(String message) {
        super(message);
    }

    public OaidException(Exception cause) {
        super(cause);
    }
}
