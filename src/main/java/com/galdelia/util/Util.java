/*
 * Holds the beacon SDK's helpers: debug logging, lowercase hex, raw file I/O in the app's private
 * files directory, and AES-GCM sealing of strings. readFile and writeFile store the application
 * context in appContext, and encrypt, decrypt and fileKey read it, so encrypt and decrypt return
 * null until one of the file calls has run in the process. A sealed string is the Base64 of a
 * 12-byte random IV followed by the ciphertext and its 16-byte tag.
 */
package com.galdelia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the beacon SDK: logging, hex, and the private files in which it keeps its activation
 * and event data. Those files are sealed with AES-GCM under a key made for this installation, so
 * decrypt opens only what encrypt wrote on this device.
 */
public class Util {

    /**
     * Every message goes out under this one tag, with the caller's tag folded into the text.
     */
    private static final String TAG = "JBCP";
    /**
     * Name of the private preferences file holding the Base64 key under the entry KEY_NAME.
     */
    private static final String KEY_PREFERENCES = "com.galdelia.util";
    private static final String KEY_NAME = "file_key";
    /**
     * GCM nonce length in bytes: encrypt writes this many IV bytes at the front, and decrypt reads
     * back the same count.
     */
    private static final int IV_LENGTH = 12;
    /**
     * Volatile so that a context set by a file call on one thread is seen by encrypt or decrypt on
     * another.
     */
    private static volatile Context appContext;

    private Util() {
    }

    public static void logD(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void logV(String tag, String message) {
        Log.v(TAG, tag + ": " + message);
    }

    /**
     * Each byte becomes exactly two digits, negatives included, since %x on a Byte adds 256:
     * {0x0f, (byte) 0xa0} gives "0fa0", and an empty array gives "".
     */
    public static String bin2hex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * @return the file's text, or null when the SDK has not written it
     */
    public static String readFile(Context context, String fileName) {
        // Recording the application context here is what lets encrypt and decrypt work later.
        appContext = context.getApplicationContext();
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // Loops because one read may return fewer bytes than asked; if end of file comes
            // early, only the bytes read so far are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // An empty file yields "", not null.
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An I/O failure is logged and then returns null, the same result as a missing file.
            logD("Util", "readFile failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * MODE_PRIVATE without MODE_APPEND replaces the whole file; null data writes an empty file,
     * which readFile then returns as "". Failures are only logged, and the caller is not told.
     */
    public static void writeFile(Context context, String data, String fileName) {
        appContext = context.getApplicationContext();
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            logD("Util", "writeFile failed: " + e.getMessage());
        }
    }

    /**
     * @return the text sealed for this installation's private files, or null when it cannot be
     */
    public static String encrypt(String plainText) {
        // This is null until some readFile or writeFile call has set appContext.
        if (plainText == null || appContext == null) {
            return null;
        }
        try {
            // A fresh random IV on each call makes two seals of the same text differ; GCM must not
            // reuse an IV under one key.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, fileKey(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Example: "abc" seals to 3 ciphertext bytes plus the 16-byte tag, 19 bytes. With the
            // IV in front that makes 31 bytes, or 44 Base64 characters.
            byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            logD("Util", "encrypt failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Opens what encrypt sealed on this installation; null for anything else.
     */
    public static String decrypt(String sealedText) {
        if (sealedText == null || appContext == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(sealedText, Base64.NO_WRAP);
            // Input no longer than the IV holds no ciphertext, so it is refused before the cipher
            // runs.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A wrong key or any changed byte fails the tag check in doFinal.
            cipher.init(Cipher.DECRYPT_MODE, fileKey(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Synchronized so that the lookup of the stored key and the creation of a new one happen as
     * one step. Otherwise two first callers could each make a different key.
     */
    private static synchronized SecretKeySpec fileKey() {
        SharedPreferences preferences = appContext.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_NAME, null);
        byte[] key;
        if (stored == null) {
            // 32 random bytes give an AES-256 key. If the stored entry is cleared, a new key is
            // made, and everything sealed before then decrypts to null.
            key = new byte[32];
            new SecureRandom().nextBytes(key);
            // apply writes to disk later, but SharedPreferences returns the new value from memory
            // at once, so later calls in this process get the same key.
            preferences.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).apply();
        } else {
            key = Base64.decode(stored, Base64.NO_WRAP);
        }
        return new SecretKeySpec(key, "AES");
    }
}
