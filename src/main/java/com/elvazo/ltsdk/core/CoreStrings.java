/*
 * Holds six strings that are built once, when the class is initialised. Each one comes from
 * passing an EncodedBlobs byte array through ResourceXor.xor and reading the result as UTF-8.
 */
package com.elvazo.ltsdk.core;

import com.elvazo.ltsdk.core.core.EncodedBlobs;
import com.elvazo.ltsdk.utils.ResourceXor;

import java.nio.charset.StandardCharsets;

/**
 * 核心配置字符串，在类加载时解码
 */
public abstract class CoreStrings {

    // 解码后的字符串，在类加载时初始化
    public static final String decodedString1;
    public static final String decodedString2;
    public static final String decodedString3;
    public static final String decodedString4;
    public static final String decodedString5;
    public static final String decodedString6;


    static {
        // 在静态初始化块中解码字符串，确保只解码一次
        decodedString1 = new String(ResourceXor.getInstance().xor(EncodedBlobs.keyG),
                StandardCharsets.UTF_8);

        // Each field follows the same pattern with the next blob, keyG through keyL mapping to
        // fields 1 through 6. If xor throws here, class initialisation fails and later uses of
        // CoreStrings raise NoClassDefFoundError.
        decodedString2 = new String(ResourceXor.getInstance().xor(EncodedBlobs.keyH),
                StandardCharsets.UTF_8);

        decodedString3 = new String(ResourceXor.getInstance().xor(EncodedBlobs.keyI),
                StandardCharsets.UTF_8);

        decodedString4 = new String(ResourceXor.getInstance().xor(EncodedBlobs.keyJ),
                StandardCharsets.UTF_8);

        decodedString5 = new String(ResourceXor.getInstance().xor(EncodedBlobs.keyK),
                StandardCharsets.UTF_8);

        decodedString6 = new String(ResourceXor.getInstance().xor(EncodedBlobs.keyL),
                StandardCharsets.UTF_8);
    }


}
