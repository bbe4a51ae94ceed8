/*
 * Builds its cipher the same way as AesEncryptor, and each call rebuilds everything. The key comes
 * from keyC, while the key algorithm (keyD) and transformation (keyF) are the ones AesEncryptor
 * uses, so the two outputs differ only by key.
 */
package com.elvazo.ltsdk.utils;

import android.util.Base64;

import com.elvazo.ltsdk.core.core.EncodedBlobs;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Same as AesEncryptor but with the key decoded from EncodedBlobs.keyC;
 * output is URL-safe Base64.
 */
public abstract class SecondaryAesEncryptor {

    /**
     * A null plainText throws NullPointerException, since getBytes is outside the caught exception
     * types.
     */
    public static String encrypt(final String plainText) {
        try {
            byte[] keyBytesEnc = EncodedBlobs.keyC;
            byte[] keyBytes = ResourceXor.getInstance().xor(keyBytesEnc);
            byte[] transformationEnc = EncodedBlobs.keyD;
            byte[] transformationBytes = ResourceXor.getInstance().xor(transformationEnc);
            // keyD supplies the key algorithm name for SecretKeySpec, and keyF below supplies the
            // Cipher transformation.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, new String(transformationBytes, StandardCharsets.UTF_8));
            byte[] algorithmBytesEnc = EncodedBlobs.keyF;
            byte[] algorithmBytes = ResourceXor.getInstance().xor(algorithmBytesEnc);
            Cipher cipher = Cipher.getInstance(new String(algorithmBytes, StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Without NO_WRAP the URL-safe text still wraps at 76 characters and ends with a
            // newline.
            return Base64.encodeToString(encryptedBytes, Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException |
                 BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // The caught crypto failures yield an empty string, while runtime exceptions propagate.
        return "";
    }

}
