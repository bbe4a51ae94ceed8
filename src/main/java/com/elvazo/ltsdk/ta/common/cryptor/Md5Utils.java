/*
 * Computes the MD5 digest of a string as lowercase hex, returning an empty string for input
 * StringUtils treats as empty or when hashing throws.
 */
package com.elvazo.ltsdk.ta.common.cryptor;

import com.elvazo.ltsdk.ta.common.log.Logger2;
import com.elvazo.ltsdk.ta.common.utils.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    public static String md5(String strObj) {
        if (StringUtils.isEmpty(strObj)) {
            return "";
        }
        String result = "";
        StringBuffer buf;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes by that
            // encoding.
            digest.update(strObj.getBytes());
            byte b[] = digest.digest();
            int i;
            buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Maps the signed byte into 0..255, e.g. -1 becomes 255, printed as ff.
                if (i < 0)
                    i += 256;
                // Pads values below 16, e.g. 10 becomes 0a, so each byte gives exactly two
                // characters.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            result = buf.toString();

            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger2.log(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
