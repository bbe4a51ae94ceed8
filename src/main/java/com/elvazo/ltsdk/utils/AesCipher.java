/*
 * Converts strings to and from the server's encrypted text. encrypt goes UTF-8, then AES, then
 * Base64; decrypt reverses those steps. Each call builds its own Cipher, so calls share no cipher
 * state.
 */
package com.elvazo.ltsdk.utils;

import com.elvazo.ltsdk.core.core.EncodedBlobs;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the SDK server protocol: AES/CBC/PKCS5Padding, keyed with EncodedBlobs bytes,
 * carried as URL-safe Base64 text without padding. Failures throw IllegalStateException.
 */
public abstract class AesCipher {

    /**
     * Key and IV are taken from EncodedBlobs.keyA and keyE through ResourceXor.xor, fresh on every
     * call.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(ResourceXor.getInstance().xor(EncodedBlobs.keyA), "AES"),
                new IvParameterSpec(ResourceXor.getInstance().xor(EncodedBlobs.keyE)));
        return cipher;
    }

    public static String encrypt(String plainText) {
        try {
            // A null plainText throws NullPointerException here, which the catch below wraps like
            // any other failure.
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /**
     * Accepts URL-safe or standard Base64, with or without padding.
     */
    public static String decrypt(String cipherText) {
        try {
            // Maps the standard Base64 alphabet onto the URL-safe one, so "ab+/" becomes "ab-_";
            // trim drops surrounding whitespace and line breaks.
            String text = cipherText.trim().replace('+', '-').replace('/', '_');
            // The URL decoder accepts text with or without trailing '=' padding, so output from
            // either encoder decodes.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getUrlDecoder().decode(text));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
