/*
 * Gathers the app's identity for SDK initialisation: a user id from UuidProvider, the numeric app
 * id, the package name, the SDK version and the SHA-1 fingerprint of the first signing
 * certificate. The fingerprint queries PackageManager with the flag suited to the API level,
 * hashes the certificate bytes and formats them as upper-case hex with colons. Any failure along
 * that path yields an empty string.
 */
package com.elvazo.ltsdk.core.bean.bodys;

import android.content.Context;

import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.UuidProvider;

public class SDKInitBean {

    // 应用的ID
    public int appId;
    // 应用的 用户ID
    public String userId;
    /**
     * Either colon-separated upper-case hex, e.g. AB:CD:..., or empty when the lookup fails.
     */
    public String sha1;
    // 应用的 bundle ID
    public String pn;
    public String sdkVer;

    /**
     * AppContextHolder.appContext must be set first. If it is null, both sha1 and pn end up as ""
     * because each lookup catches its exception.
     */
    public SDKInitBean(int appId) {
        this.userId = UuidProvider.getOrCreateUuid();
        this.appId = appId;
        this.sha1 = getAppSignatureSHA1(AppContextHolder.appContext);
        // Hard-coded, and it matches TestRequest's default sdkVer.
        this.sdkVer = "2.2.7";
        try {
            this.pn = AppContextHolder.appContext.getPackageName();
        } catch (Exception e) {
            this.pn = "";
        }
    }


    private static String getAppSignatureSHA1(Context context) {
        try {
            // 获取应用的包名
            String packageName = context.getPackageName();

            // 获取  PackageManager
            android.content.pm.PackageManager pm = context.getPackageManager();

            android.content.pm.PackageInfo packageInfo;
            // From API 28 the signing certificates come through GET_SIGNING_CERTIFICATES and
            // signingInfo; older devices use GET_SIGNATURES.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                packageInfo = pm.getPackageInfo(packageName,
                        android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = pm.getPackageInfo(packageName,
                        android.content.pm.PackageManager.GET_SIGNATURES);
            }

            // 获取签名
            android.content.pm.Signature[] signatures;
            if (android.os.Build.VERSION.SDK_INT >= 28) {

                // A null signingInfo gives an empty array, which falls through to the empty result
                // below.
                if (packageInfo.signingInfo != null) {
                    signatures = packageInfo.signingInfo.getApkContentsSigners();
                } else {
                    signatures = new android.content.pm.Signature[0];
                }
            } else {
                // Android 9.0 以下版本使用传统方式
                signatures = packageInfo.signatures;
            }

            if (signatures != null && signatures.length > 0) {
                // Only the first signer is hashed, so with several signers the rest are ignored.
                android.content.pm.Signature signature = signatures[0];

                // 使用 MessageDigest 计算 SHA-1 哈希
                java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-1");
                md.update(signature.toByteArray());
                byte[] sha1Bytes = md.digest();

                // 将字节数组转换为十六进制字符串
                StringBuilder hexString = new StringBuilder();
                for (byte b : sha1Bytes) {
                    // %02x pads each byte to two lower-case digits, e.g. 0x0A becomes 0a, and
                    // negative bytes print as their unsigned value, e.g. -1 becomes ff.
                    hexString.append(String.format("%02x", b));
                }

                // 将十六进制字符串每两个字符之间插入冒号
                return insertColonEveryTwoChars(hexString.toString().toUpperCase());
            }
        } catch (Exception e) {
        }

        return ""; // 返回空字符串表示获取失败
    }


    private static String insertColonEveryTwoChars(String input) {
        // Null or empty input is returned unchanged.
        if (input == null || input.isEmpty()) {
            return input;
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            result.append(input.charAt(i));
            // 每两个字符添加一个冒号（除了最后一个）
            if ((i + 1) % 2 == 0 && i < input.length() - 1) {
                result.append(":");
            }
        }

        return result.toString();
    }

}
