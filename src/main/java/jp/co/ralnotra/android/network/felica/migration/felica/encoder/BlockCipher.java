/*
 * Contract for a block cipher: name, directional init with parameters, block size, per-block
 * processing, reset.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.encoder;

public interface BlockCipher
{

    String getAlgorithmName();

    void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    int getBlockSize();

    int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws Exception;

    void reset();

}
