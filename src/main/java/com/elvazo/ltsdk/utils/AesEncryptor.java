/*
 * Each call rebuilds the key spec and the Cipher from the EncodedBlobs bytes after running them
 * through ResourceXor.xor, so nothing is cached between calls. The listed crypto exceptions become
 * an empty string instead of being thrown.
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
 * Encrypts with key, key algorithm and transformation decoded from EncodedBlobs;
 * output is URL-safe Base64.
 */
public abstract class AesEncryptor {

    /**
     * plainText must not be null: its getBytes call is not covered by the catch, so a null input
     * throws out of the method.
     */
    public static String encrypt(final String plainText) {
        try {
            byte[] keyBytesEnc = EncodedBlobs.keyB;
            byte[] keyBytes = ResourceXor.getInstance().xor(keyBytesEnc);
            byte[] transformationEnc = EncodedBlobs.keyD;
            byte[] transformationBytes = ResourceXor.getInstance().xor(transformationEnc);
            // The keyD bytes name the key algorithm given to SecretKeySpec, while keyF below names
            // the Cipher transformation, so each lookup must stay paired with its own use.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, new String(transformationBytes, StandardCharsets.UTF_8));
            byte[] algorithmBytesEnc = EncodedBlobs.keyF;
            byte[] algorithmBytes = ResourceXor.getInstance().xor(algorithmBytesEnc);
            Cipher cipher = Cipher.getInstance(new String(algorithmBytes, StandardCharsets.UTF_8));
            // Only the key is passed to init, so any parameters the transformation needs are left
            // to the provider's defaults.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // URL_SAFE swaps + and / for - and _, but without NO_WRAP the output still wraps at 76
            // characters and ends with a newline.
            return Base64.encodeToString(encryptedBytes, Base64.URL_SAFE);
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException |
                 BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Empty string is the failure value for the caught types, while other runtime exceptions
        // still propagate.
        return "";
    }

}
