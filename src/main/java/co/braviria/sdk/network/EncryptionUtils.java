package co.braviria.sdk.network;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class to encode and encrypt strings.
 */
public class EncryptionUtils {

    private EncryptionUtils() {
        // empty private constructor for static class
    }

    /**
     * Decodes a Base64-encoded string and returns the last 4 characters of the decoded string.
     * @param base64EncodedString Base64-encoded string
     * @return last 4 characters of the decoded string
     */
    public static String decode(String base64EncodedString) {
        byte[] base64DecodedBytes = Base64.decode(base64EncodedString, Base64.DEFAULT);

        String base64DecodedString = "";
        try {
            base64DecodedString = new String(base64DecodedBytes, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {}

        // return the last 4 characters of the base64 decoded string - random 1000-9999
        int startIndex = base64DecodedString.length() - 4;
        return base64DecodedString.substring(startIndex);
    }

    /**
     * Encodes a string using Base64 algorithm.
     * For salt, adds a random 4-digit number to the end of the string before encoding.
     * @param string String to encode
     * @return Base-64 encoded string or empty string if an error occurs (e.g. unsupported encoding)
     */
    public static String encode(String string) {
        Random generator = new Random();

        // add random salt to the end of the string
        string += String.valueOf(generator.nextInt(9000) + 1000); // 1000-9999

        // encode the concatenated string
        byte[] bytes = new byte[0];
        try {
            bytes = string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {}

        // Base64-encode the salted string
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * This method will encrypt the token using the encryption key
     * @param token Token to encrypt
     * @param appEncryptionKey App Encryption key
     * @param salt Salt to use for the encryption
     * @return Base64 of the cipher text followed by the salt, or null if the encryption fails
     */
    public static String encryptToken(String token, String appEncryptionKey, byte[] salt) {
        String encodedToken = null;
        try {
            /*
                Derive the key and use 48 bytes - 32 bytes for the AES key, 16 bytes of IV (Initialization Vector)
             */
            PBEKeySpec keySpec = new PBEKeySpec(appEncryptionKey.toCharArray(), salt, 100, 384);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(
                    "PBKDF2WithHmacSHA1");
            byte[] secretKeyBytes = secretKeyFactory.generateSecret(keySpec).getEncoded();
            SecretKey derivedKey = new SecretKeySpec(
                    Arrays.copyOfRange(secretKeyBytes, 0, 32), "AES");

            /*
                Use the derived key and IV to create the cipher text
             */
            Cipher aes256Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            AlgorithmParameterSpec ivSpec = new IvParameterSpec(Arrays.copyOfRange(secretKeyBytes, 32,48));
            aes256Cipher.init(Cipher.ENCRYPT_MODE, derivedKey, ivSpec);
            byte[] cipherText = aes256Cipher.doFinal(token.getBytes("UTF-8"));

            /*
                Append the salt to the cipher text
             */
            ByteArrayOutputStream aOutputStream = new ByteArrayOutputStream();
            aOutputStream.write(cipherText);
            aOutputStream.write(salt);
            byte[] encryptedToken = aOutputStream.toByteArray();

            /*
                Base64 Encode the cipher text and salt
             */
            encodedToken = Base64.encodeToString(encryptedToken, Base64.DEFAULT);
            encodedToken = encodedToken.replace("\n", "");
            encodedToken = encodedToken.replace(" ", "");
        }
        catch (Exception e) {

        }

        return encodedToken;
    }
}
