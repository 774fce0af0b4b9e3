/*
 * Writes a list of coupons to the FeliCa chip and then stores that same list in the model. It
 * first clears the area and zeroes blocks 0–2. It then packs the coupon entries two per block,
 * encodes them with a Cripto seeded with 128, and writes them to blocks 3–10. The Cripto is
 * re-initialized with 48 to encode three log blocks for blocks 0–2, holding the coupon count and
 * one order number per coupon. memoryData keeps the unencoded rows so that writeMemberBlock can
 * add a member row before the whole set is hashed into block 11. IOException and FelicaException
 * both end in the base handlers, which close, disconnect and report failure.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.manipulator;

import android.content.Context;

import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockData;
import com.felicanetworks.mfc.BlockDataList;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.RandomData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.model.FelicaCouponModel;
import jp.co.ralnotra.android.network.felica.migration.felica.encoder.Cripto;
import jp.co.ralnotra.android.network.felica.migration.felica.encoder.FelicaEncoder;
import jp.co.ralnotra.android.network.felica.migration.felica.encoder.MD5;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;

/**
 * FeliCa クーポンの書き込み処理を行うクラス
 */
public class FelicaCouponWriter extends FelicaManipulator {

    // 書き込むクーポンデータ
    private FelicaCouponModel mFelicaData[];

    /**
     * Constructor.
     *
     * @param context  アプリケーションのコンテキスト
     * @param model    FeliCa モデルデータ
     * @param coupons  FeliCa クーポンデータ
     * @param callback API コールバック
     */
    public FelicaCouponWriter(Context context,
                              FelicaModel model,
                              FelicaCouponModel[] coupons,
                              ApiResultCallback<FelicaResult> callback) {
        super(context, model, callback);
        // This must be non-null, because writeCouponData reads its length and entries.
        mFelicaData = coupons;
    }

    @Override
    public void startProgress() {
        writeCouponData();
    }

    /**
     * FeliCa クーポンの書き込み処理
     */
    private void writeCouponData() {
        try {
            mFelicaHandler.openFelica();

            // cleanFelica zeroes blocks 0–11 before anything is written; blocks 0–2 are then
            // zeroed once more just below.
            cleanFelica();

            BlockDataList list = new BlockDataList();

            // ブロック 0〜2 を 0 で初期化
            byte[] temp0 = new byte[BLOCKSIZE];
            RandomData data0 = new RandomData(temp0);
            for (int i = 0; i < 3; i++) {
                list.add(new BlockData(new Block(SERVICE_CODE, i), data0));
            }
            mFelicaHandler.writeFelice(list);
            list.clear();

            // 暗号化する前のブロックの記憶データ
            byte order[] = new byte[4];
            // Row n matches block n-1: rows 1–3 hold the log blocks 0–2, rows 4–11 hold coupon
            // blocks 3–10, and row 0 is filled by writeMemberBlock.
            byte memoryData[][] = new byte[12][BLOCKSIZE];

            // 初期化キーを128に変更
            Cripto crp = new Cripto(128, mFelicaModel.getUserId(), mFelicaModel.getCarrier());

            // クーポンのブロックを暗号化して書き込む処理
            for (int i = 0; i < 8; i++) {
                ByteArrayOutputStream outstream = new ByteArrayOutputStream();
                for (int j = 0; j < 2; j++) {
                    // クーポンの有り無しのオーダー
                    byte hasCoupon = 0x0;
                    // クーポンのオーダー取得
                    int couponNum = (j + (i * 2));
                    // クーポンのオーダー
                    byte idOrder = 0x0;
                    // 初期化
                    for (int k = 0; k < order.length; k++) {
                        order[k] = 0x0;
                    }

                    // クーポン有り無しの判定
                    if ((couponNum) < mFelicaData.length) {
                        // クーポンあり
                        hasCoupon = 0x1;
                        // クーポンのID
                        String id = mFelicaData[couponNum].felicaCouponId;
                        // クーポンの先頭(タイプ)をbyteに変換して格納
                        idOrder = (byte) String.valueOf(id).toCharArray()[0];
                        // クーポンの8桁のIDをbyte配列に変換して格納
                        order = FelicaEncoder.encodeBCD(id.substring(1, 9));
                    }
                    // クーポンブロックの作成
                    if (i != 7) {
                        // Everything is shifted right by one nibble. hasCoupon, idOrder, the four
                        // order bytes and a trailing zero nibble fill 6 bytes, and 2 pad bytes
                        // make each entry 8 bytes. For example, hasCoupon 1 with 'A' (0x41) starts
                        // 0x14, 0x1x.
                        outstream.write((byte) ((hasCoupon << 4 & 0xF0) | (idOrder >>> 4 & 0x0F)));
                        outstream.write((byte) ((idOrder << 4 & 0xF0) | (order[0] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[0] << 4 & 0xF0) | (order[1] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[1] << 4 & 0xF0) | (order[2] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[2] << 4 & 0xF0) | (order[3] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[3] << 4 & 0xF0) | 0x0));
                        // 余りの部分に 0x0を2バイト書き込みます
                        byte w[] = new byte[2];
                        outstream.write(w);
                    } else if (j != 1) {
                        // 最後のブロック
                        outstream.write((byte) ((hasCoupon << 4 & 0xF0) | (idOrder >>> 4 & 0x0F)));
                        // In the last block, only the first entry is written (coupon 14). The else
                        // branch fills the second half with 1 + 9 zero bytes, so at most 15
                        // coupons reach the chip.
                        outstream.write((byte) ((idOrder << 4 & 0xF0) | (order[0] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[0] << 4 & 0xF0) | (order[1] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[1] << 4 & 0xF0) | (order[2] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[2] << 4 & 0xF0) | (order[3] >>> 4 & 0x0F)));
                        outstream.write((byte) ((order[3] << 4 & 0xF0) | 0x0));
                    } else {
                        outstream.write((byte) (0x0));
                        // 残りを0で埋める
                        byte w[] = new byte[9];
                        outstream.write(w);
                    }
                }
                outstream.flush();

                // mem に保存
                memoryData[(i + 4)] = outstream.toByteArray();
                crp.add(outstream.toByteArray());
            }

            // The encoded rows go to blocks 3, 4, … in the order they were added.
            byte crpt[][] = crp.encode();
            for (int i = 0; i < crpt.length; i++) {
                RandomData wData = new RandomData(crpt[i]);
                list.add(new BlockData(new Block(SERVICE_CODE, (i + 3)), wData));
            }
            mFelicaHandler.writeFelice(list);
            list.clear();

            // 注文履歴ブロック作成
            byte[] byteCnt = FelicaEncoder.encodeBCD(Integer.toString(mFelicaData.length)); // クーポン数
            byte[] byteLog = FelicaEncoder.encodeBCD("00");

            // 初期化キーを48に変更
            crp.init(48);

            byte[] wOrder = FelicaEncoder.encodeBCD("00");
            for (int i = 0; i < 3; i++) {
                ByteArrayOutputStream outstream = new ByteArrayOutputStream();

                // Each log row begins with one leading byte (the count, a zero, or byteLog)
                // followed by five 3-byte entries. This is the layout the reader walks at offsets
                // 1, 4, 7, 10 and 13.
                if (i == 0) {
                    // クーポン数を入れる
                    outstream.write(byteCnt);
                }

                if (i == 1) {
                    outstream.write(0x0);
                }

                if (i == 2) {
                    outstream.write(byteLog);
                }

                // ログtemp
                byte logTemp[] = null;
                for (int j = 0; j < 5; j++) {
                    // Coupon 7, for example, lands in row 1, entry 2, whose order number is at
                    // byte 7.
                    int couponIndex = (j + (i * 5));
                    if (couponIndex < mFelicaData.length) {
                        int orderNo = mFelicaData[couponIndex].orderNumber;
                        // マイナスの注文番号が来ると困る為
                        orderNo = (orderNo < 0) ? 0: orderNo;
                        // 100以上の注文番号が来ると困る為
                        orderNo = (99 < orderNo) ? 99: orderNo;
                        // After clamping, the value fits two BCD digits; for example, 150 becomes
                        // 99 and -3 becomes 0.
                        logTemp = FelicaEncoder.encodeBCD(String.valueOf(orderNo));
                    } else {
                        logTemp = FelicaEncoder.encodeBCD("00");
                    }
                    outstream.write(logTemp);
                    outstream.write(wOrder);
                    logTemp = FelicaEncoder.encodeBCD("00");
                    outstream.write(logTemp);
                }
                outstream.flush();
                // Log row i is kept as row i+1 for the hash.
                memoryData[(i + 1)] = outstream.toByteArray();
                crp.add(outstream.toByteArray());
            }

            byte crptLog[][] = crp.encode();
            for (int i = 0; i < crptLog.length; i++) {
                RandomData wData = new RandomData(crptLog[i]);
                // The encoded log rows target blocks 0–2 but are not written yet; the hash block
                // is added first so that both go out in one writeFelice call.
                list.add(new BlockData(new Block(SERVICE_CODE, i), wData));
            }

            // ハッシュの取得
            MD5 md5 = new MD5();
            ByteArrayOutputStream outstream = new ByteArrayOutputStream();
            // writeMemberBlock fills row 0 and returns the same array, and rows 0–11 are
            // concatenated in order before hashing.
            byte[][] memberData = writeMemberBlock(memoryData);
            for (int i = 0; i < memberData.length; i++) {
                outstream.write(memberData[i]);
            }

            byte hashObj[] = md5.toDigest(outstream.toByteArray());
            RandomData wData = new RandomData(hashObj);
            // The digest goes into block 11, which cleanFelica zeroed at the start.
            list.add(new BlockData(new Block(SERVICE_CODE, 11), wData));

            mFelicaHandler.writeFelice(list);

            // 切断
            mFelicaHandler.closeFelica();
            mFelicaHandler.disconnectFelica();

            // モデルにデータを格納
            mFelicaModel.setFelicaCouponModels(mFelicaData);

            // 結果を返して終了
            mFelicaCallback.onSuccess(new FelicaResult(true, mFelicaModel));
        } catch (IOException e) {
            handleUnexpectedException(e);
        } catch (FelicaException e) {
            handleFelicaException(e);
        }
    }

    // 会員情報ブロックを作成して temp[0] に格納する
    private byte[][] writeMemberBlock(byte temp[][]) throws IOException {
        // Row 0 is the app version, user id, carrier and key version, each BCD-encoded, followed
        // by 8 zero bytes; its length depends on those strings. The array is changed in place and
        // then returned.
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        // FeliCaモデルのバージョンやキーを格納する
        byte ver[] = FelicaEncoder.encodeBCD(mFelicaModel.getAppVer());
        byte user[] = FelicaEncoder.encodeBCD(mFelicaModel.getUserId());
        byte carrier[] = FelicaEncoder.encodeBCD(mFelicaModel.getCarrier());
        byte key[] = FelicaEncoder.encodeBCD(mFelicaModel.getKeyVer());
        byte blank[] = new byte[8];
        outstream.write(ver);
        outstream.write(user);
        outstream.write(carrier);
        outstream.write(key);
        outstream.write(blank);
        outstream.flush();
        temp[0] = outstream.toByteArray();
        return temp;
    }
}
