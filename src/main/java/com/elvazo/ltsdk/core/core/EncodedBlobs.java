/*
 * Holds twelve constant byte arrays, keyA to keyL, as static fields of an abstract class that only
 * serves as their holder. final fixes each array reference, not its elements, which stay writable;
 * readers must therefore treat them as read-only, since a write would change the value for every
 * reader in the process.
 */
package com.elvazo.ltsdk.core.core;

/**
 * Opaque byte blobs read through ResourceXor. They are this build's own values, distinct per key,
 * and carry no readable text.
 */
public abstract class EncodedBlobs {
    /**
     * Lengths differ per array, 16 here, 11 for keyD and 19 for keyF, so readers must use each
     * array's own length rather than a fixed size.
     */
    public static final byte[] keyA = {52, 65, 56, 102, 100, 121, 50, 112, 107, 72, 72, 66, 105, 52, 112, 104};
    public static final byte[] keyB = {100, 67, 115, 49, 84, 84, 70, 115, 84, 104, 89, 114, 52, 88, 87, 89};
    public static final byte[] keyC = {85, 100, 116, 77, 100, 75, 50, 85, 70, 65, 50, 55, 86, 110, 122, 72};
    public static final byte[] keyD = {108, 103, 110, 98, 69, 65, 80, 74, 88, 51, 66};
    public static final byte[] keyE = {121, 72, 85, 107, 50, 66, 121, 55, 114, 80, 82, 111, 79, 106, 65, 97};
    public static final byte[] keyF = {98, 50, 112, 116, 50, 122, 107, 117, 79, 122, 120, 67, 116, 121, 122, 53, 83, 76, 97};
    public static final byte[] keyG = {119, 110, 100, 88, 71, 69, 90, 75, 116, 109, 67, 57, 116, 111};
    public static final byte[] keyH = {87, 72, 114, 112, 100, 106, 119, 104, 120, 117, 104, 76, 106};
    public static final byte[] keyI = {69, 106, 89, 72, 83, 108, 52, 53, 115, 69, 70, 78, 68, 103, 106};
    public static final byte[] keyJ = {81, 51, 105, 114, 83, 98, 52, 104, 66, 69, 74, 100};
    public static final byte[] keyK = {102, 69, 120, 121, 69, 116, 106, 89, 84, 77, 104, 68, 109, 122};
    public static final byte[] keyL = {82, 49, 48, 87, 81, 66, 48, 49, 97, 69, 109, 113, 109};
}
