/*
 * Encrypts or decrypts a preallocated byte buffer with AES in CBC mode and returns the output
 * split into 16-byte rows. Callers size the buffer through the constructor or init, fill it with
 * add, then call encode or decode. The 32-byte key comes from the master key and the inverted
 * member ID through two passes of the MD5 class with inner and outer pads. The 16-byte IV is built
 * from the first eight member ID characters and the first two carrier characters. No padding is
 * applied, so the buffer length must be a multiple of 16.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.encoder;

import java.lang.reflect.Array;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESLightEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class Cripto {

    /**
     * Row width of the returned arrays, equal to the AES block size.
     */
    private static final int BYTE_SIZE = 16;

    /**
     * Used for key derivation (inverted, at most 10 characters) and for the IV (first 8
     * characters).
     */
    private String mMemberID;
    /**
     * Only its first two characters reach the IV.
     */
    private String mCarrier;

    // エンコード用マスターキー
    private byte[] key = new byte[] {
            0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,
            0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
    };

    // エンコード前のデータ
    private byte[] data = null;

    // データの入力値
    private int index = 0;

    // データの入力値フラグ
    private boolean addFlg = false;

    /**
     * size must cover every byte later passed to add; bytes never written stay zero and are still
     * processed.
     */
    public Cripto(int size, String memberID, String carrier){

        // データの長さを格納(全データ * 1byte(入力値はbyteに変換して使用))
        data = new byte[size];

        index = 0;
        addFlg = false;
        mMemberID = memberID;
        mCarrier = carrier;
    }

    /**
     * Reallocates the buffer and rewinds the write position but keeps the member ID and carrier,
     * so one instance can process several buffers for the same member.
     */
    public void init(int size){

        // データの長さを格納(全データ * 1byte(入力値はbyteに変換して使用))
        data = new byte[size];

        index = 0;
        addFlg = false;
    }

    /**
     * dataバイナリをエンコード
     * @return
     */
    public byte[][] encode(){

        // Key and IV are recomputed on every call from the stored member ID and carrier.
        byte[] tmp = performEncryptBinary(
                keyMake(key, mMemberID),
                data);

        // Example: a 48-byte buffer yields byte[3][16]; bytes beyond the last full row would be
        // left out.
        byte[][] result = (byte[][]) Array.newInstance(byte.class, tmp.length/BYTE_SIZE, BYTE_SIZE);

        int count = 0;

        for(int i=0;i<result.length;i++){

            for(int j=0;j<result[i].length;j++){

                result[i][j] = tmp[count];

                count++;
            }
        }

        return result;
    }

    /**
     * dataバイナリをデコード
     * @return
     */
    public byte[][] decode(){

        // The buffer must hold ciphertext made with the same member ID and carrier, because the
        // key depends on the ID and the IV on both.
        byte[] tmp = performDecryptBinary(
                keyMake(key, mMemberID),
                data);

        byte[][] result = (byte[][]) Array.newInstance(byte.class, tmp.length/BYTE_SIZE, BYTE_SIZE);

        int count = 0;

        for(int i=0;i<result.length;i++){

            for(int j=0;j<result[i].length;j++){

                result[i][j] = tmp[count];

                count++;
            }
        }

        return result;
    }


    /**
     * Writes continue from index across calls; going past the buffer size throws
     * ArrayIndexOutOfBoundsException.
     */
    public void add(byte[] date){

        for(int i=0;i<date.length;i++){

            data[index] = date[i];

            index +=1;
        }

        if(!addFlg){

            addFlg = true;
        }
    }

    /**
     * エンコーダーで使用するキーの生成
     * @param key
     * @param identifier
     * @return
     */
    private byte[] keyMake(byte[] key, String identifier){

        byte[] mkCipher = key;

        byte[] result;

        byte[] ipad = new byte[] {
                0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36,
                0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36,
                0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36,
                0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36, 0x36
        };

        byte[] opad = new byte[] {
                0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c,
                0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c,
                0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c,
                0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c, 0x5c
        };

        // ipad(32byte) + 会員IDパラメータ(10byte)
        byte[] tmp = new byte[42];

        // tmp holds 32 bytes of key XOR 0x36 followed by the inverted member ID; a 10-character ID
        // fills it exactly, a shorter one leaves trailing zeros, and a longer one throws in the
        // copy loop below.
        for(int i=0;i<ipad.length;i++){

            tmp[i] = (byte) (((mkCipher[i] & 0xFF) ^ (ipad[i] & 0xFF)) & 0xFF);
        }

        byte[] identifierCipher = makeMemberIdParameter(identifier);

        int len = ipad.length + identifierCipher.length;

        for(int i = ipad.length; i < len; i++){

            tmp[i] = identifierCipher[i - ipad.length];
        }

        MD5 md5 = new MD5();

        byte[] hash1 = md5.toDigest(tmp);


        // The outer input is key XOR 0x5c followed by the inner digest.
        tmp = new byte[opad.length+hash1.length];

        for(int i=0;i<opad.length;i++){

            tmp[i] = (byte) ((mkCipher[i] & 0xFF) ^ (opad[i] & 0xFF));
        }

        len = opad.length + hash1.length;

        for(int i = opad.length; i < len; i++){

            tmp[i] = hash1[i - opad.length];
        }

        byte[] hash2 = md5.toDigest(tmp);

        // Bytes 0-15 get the outer digest and 16-31 the inner digest, assuming 16-byte digests,
        // which gives a 32-byte AES key.
        result = new byte[32];

        for(int i=0;i<hash2.length;i++){

            result[i] = (byte) (hash2[i] & 0xFF);
        }

        for(int i = 16; i < hash1.length + 16; i++){

            result[i] = (byte) (hash1[i - 16] & 0xFF);
        }

        return result;
    }

    /**
     * 会員IDをビット反転したパラメータを生成
     * @param p
     * @return
     */
    private byte[] makeMemberIdParameter(String p){

        char[] parameter;
        byte[] buf;

        parameter = p.toCharArray();

        buf = new byte[parameter.length];

        // ビット反転させる
        for (int i = 0; i < buf.length; i++) {

            // Each character is inverted and cut to its low 8 bits, e.g. '1' (0x31) becomes 0xCE.
            buf[i] = (byte) (~parameter[i] & 0xFF); // 0xFFでマスクして桁内に収める
        }

        for (int i = 0; i < buf.length; i++) {

            buf[i] &= 0xFF;
        }

        return buf;
    }

    /**
     * IVを会員ID/携帯キャリアから作成
     * @param memberId
     * @param carrier
     * @return
     */
    private byte[] makeIV(String memberId, String carrier){

        // memberId must have at least 8 characters or substring throws
        // StringIndexOutOfBoundsException; each char is cast to its low byte.
        char[] id = memberId.substring(0,8).toCharArray();
        char[] car = carrier.toCharArray();
        byte[] identifier = new byte[id.length];

        for (int i = 0; i < id.length; i++) {

            identifier[i] = (byte) id[i];
        }

        byte[] reverse = new byte[id.length];

        int k = 0;

        // Fills reverse with the same 8 characters back to front, e.g. "12345678" gives
        // "87654321".
        for (int i = 7; i > -1; i--) {

            reverse[k] = (byte) id[i];

            k++;
        }

        // Repeats the first two carrier characters for 4 times the carrier length, e.g. "ab" gives
        // abababab. A one-character carrier throws at car[1], and characters after the second are
        // never used.
        byte[] carrierTmp = new byte[carrier.length() * 4];
        int tmp = 0;

        for (int i = 0; i < carrierTmp.length; i++) {
            carrierTmp[i] = (byte) car[tmp];

            if(tmp == 0){
                tmp = 1;

            }else{
                tmp = 0;
            }
        }

        byte[] reverseCarrier = new byte[carrierTmp.length];

        // ビット反転させる
        for (int i = 0; i < reverseCarrier.length; i++) {
            reverseCarrier[i] = (byte) (~carrierTmp[i] & 0xFF); // 0xFFでマスクして桁内に収める
        }

        byte[] iv = new byte[16];

        // Bytes 0-7 are the ID XOR carrierTmp, and bytes 8-15 are the reversed ID XOR the inverted
        // carrierTmp; only the first 8 carrier bytes are read.
        for (int i = 0; i < iv.length; i++) {

            if (i < 8) {

                iv[i] = (byte) ((identifier[i] ^ carrierTmp[i]) & 0xFF);
            } else {

                iv[i] = (byte) ((reverse[i - 8] ^ reverseCarrier[i - 8]) & 0xFF);
            }
        }

        return iv;
    }

    /**
     * バイナリエンコード
     * @param cipherKey
     * @param binaryText
     * @return
     */
    private byte[] performEncryptBinary(byte[] cipherKey, byte[] binaryText) {

        // BlockCipher here is the imported Bouncy Castle type, since a single-type import shadows
        // this package's interface of the same name.
        BlockCipher engine = getEngineInstance();

        BufferedBlockCipher cipher;
        // Without a padding scheme the output size equals the input length, and doFinal throws
        // when that length is not a multiple of 16.
        cipher = new BufferedBlockCipher(new CBCBlockCipher(
                engine));

        KeyParameter kp = new KeyParameter(cipherKey);
        ParametersWithIV kpWithIV = new ParametersWithIV(kp,
                makeIV(mMemberID, mCarrier));

        cipher.init(true, kpWithIV);

        byte buf[] = new byte[cipher.getOutputSize(binaryText.length)];
        try {
            int len = cipher.processBytes(binaryText, 0, binaryText.length, buf, 0);
            // Any exception is only printed, so buf is returned holding just what processBytes had
            // written.
            cipher.doFinal(buf, len);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buf;
    }

    /**
     * バイナリデコード
     * @param cipherKey
     * @param binaryText
     * @return
     */
    private byte[] performDecryptBinary(byte[] cipherKey, byte[] binaryText) {

        BlockCipher engine = getEngineInstance();

        BufferedBlockCipher cipher;
        cipher = new BufferedBlockCipher(new CBCBlockCipher(
                engine));

        KeyParameter kp = new KeyParameter(cipherKey);
        ParametersWithIV kpWithIV = new ParametersWithIV(kp,
                makeIV(mMemberID, mCarrier));

        // false selects decryption; key and IV match those in performEncryptBinary, so this
        // reverses encode.
        cipher.init(false, kpWithIV);

        byte buf[] = new byte[cipher.getOutputSize(binaryText.length)];
        try {
            int len = cipher.processBytes(binaryText, 0, binaryText.length, buf, 0);
            cipher.doFinal(buf, len);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buf;
    }

    /**
     * 暗号エンジンのインスタンスの取得
     * @return
     */
    private BlockCipher getEngineInstance() {

        // A fresh engine per call, so no cipher state carries over between operations.
        return new AESLightEngine();
    }

}
