/*
 * Wraps AES in CBC mode with PKCS5 padding for string encryption and decryption, and adds MD5 and
 * SHA-256 digests of strings. Each call to encrypt or decrypt builds a fresh Cipher through
 * getCipher from the caller's raw key and IV. Ciphertext is exchanged as URL-safe Base64 without
 * line breaks, so output from encrypt decodes with decrypt when given the same key and IV.
 */
package jp.co.ralnotra.android.util;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherManager {
    private static final String KEY_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";
    private static final String MODE = "CBC";
    private static final String PADDING = "PKCS5Padding";

    public static String decrypt(byte[] key, byte[] iv, @NonNull String encryptedData) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key, iv);
        // Decoding must use the same URL_SAFE and NO_WRAP flags as encrypt; the plaintext bytes
        // become a String in the platform default charset.
        byte[] decoded = cipher.doFinal(Base64.decode(encryptedData, Base64.URL_SAFE | Base64.NO_WRAP));
        return new String(decoded);
    }

    public static String encrypt(byte[] key, byte[] iv, @NonNull byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        final Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(data);
        return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @NonNull
    private static Cipher getCipher(int cipherMode, byte[] key, byte[] iv) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        // The key length picks the AES variant: 16, 24 or 32 bytes give AES-128, 192 or 256, and
        // init rejects other lengths; CBC also needs a 16-byte IV.
        SecretKeySpec secretKey = new SecretKeySpec(key, ALGORITHM);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        final Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
        cipher.init(cipherMode, secretKey, ivSpec);
        return cipher;
    }

    public static byte[] getMd5(String s) throws NoSuchAlgorithmException {
        final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // Hashes the string's bytes in the platform default charset; MD5 yields 16 bytes and
        // SHA-256 yields 32.
        return messageDigest.digest(s.getBytes());
    }

    public static byte[] getSha256(String s) throws NoSuchAlgorithmException {
        final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        return messageDigest.digest(s.getBytes());
    }


}
