package jp.co.ralnotra.android.network.felica.migration.felica.encoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest (16 bytes) that the chip's blocks are keyed and checked with.
 */
public class MD5 {

    public byte[] toDigest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
