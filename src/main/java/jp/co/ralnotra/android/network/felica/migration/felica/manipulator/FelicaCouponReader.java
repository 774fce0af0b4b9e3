/*
 * Reads the offline coupons stored on the FeliCa chip back into the shared FelicaModel. The base
 * class's startFelica calls startProgress once the connection is ready. The code then opens the
 * chip and reads blocks 0–2 through a Cripto seeded with 48 to get order numbers. It then
 * re-initializes the same Cripto with 128 and reads blocks 3–10 to get coupon ids and types. The
 * nth coupon found is paired with the nth order number, and the array is stored in the model
 * before the chip is closed and success is posted. A FelicaException goes to
 * handleFelicaException, which closes, disconnects and reports failure.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.manipulator;

import android.content.Context;

import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockList;
import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.RandomData;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.model.FelicaCouponModel;
import jp.co.ralnotra.android.network.felica.migration.felica.encoder.Cripto;
import jp.co.ralnotra.android.network.felica.migration.felica.encoder.FelicaEncoder;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;
import jp.co.ralnotra.android.util.Logger;

/**
 * FeliCa クーポン読み込み処理を行うクラス
 */
public class FelicaCouponReader extends FelicaManipulator {

    /**
     * Constructor.
     *
     * @param context  アプリケーションのコンテキスト
     * @param model    FeliCa モデルデータ
     * @param callback API コールバック
     */
    public FelicaCouponReader(Context context, FelicaModel model, ApiResultCallback<FelicaResult> callback) {
        super(context, model, callback);
    }

    @Override
    public void startProgress() {
        // This runs only from startFelica after finished() set canContinue, so mFelicaHandler
        // already exists here.
        readOfflineFelicaData();
    }

    /**
     * FeliCa クーポンデータの読み込み処理
     */
    private void readOfflineFelicaData() {
        // This uses the same 48/128 pairing as FelicaCouponWriter: 48 for the order blocks 0–2 and
        // 128 for the coupon blocks 3–10, both with the model's user id and carrier.
        Cripto cripto = new Cripto(48, mFelicaModel.getUserId(), mFelicaModel.getCarrier());
        // tmp holds the order numbers as strings in slots 0–14; slots never filled stay null and
        // later give order number 0.
        String tmp[] = new String[FELICA_COUPON_MAX];
        // felicaCouponId and type are filled together in the order coupons are found, and counter
        // is the next free slot in both.
        String felicaCouponId[] = new String[FELICA_COUPON_MAX];
        byte type[] = new byte[FELICA_COUPON_MAX];
        int counter = 0;

        try {
            mFelicaHandler.openFelica();

            BlockList blockList = new BlockList();
            for (int i = 0; i < 3; i++) {
                // 注文番号ブロック
                blockList.add(new Block(SERVICE_CODE, i));
            }
            // readFelica may return null; the else branch only logs, and the coupons then end up
            // with order number 0.
            Data[] read = mFelicaHandler.readFelica(blockList);

            // isEmpty becomes true as soon as any byte of any returned block is nonzero, so
            // all-zero blocks, like those left by cleanFelica, skip decoding.
            boolean isEmpty = false;
            if (read != null) {
                for (int i = 0; i < read.length; i++) {
                    // Entries that are not RandomData are skipped here and again when blocks are
                    // added to cripto.
                    if (0 < read.length && read[i] instanceof RandomData) {
                        byte b[] = ((RandomData) read[i]).getBytes();
                        for (int j = 0; j < b.length; j++) {
                            if (b[j] != 0) {
                                isEmpty = true;
                            }
                        }
                    }
                }
                if (isEmpty) {
                    for (int i = 0; i < read.length; i++) {
                        if (0 < read.length && read[i] instanceof RandomData) {
                            cripto.add(((RandomData) read[i]).getBytes());
                        }
                    }
                    // 注文番号ブロック
                    byte couponData[] = new byte[BLOCKSIZE];
                    // data is one byte long, so each step copies only the first byte of each
                    // three-byte entry that follows a row's leading byte.
                    byte data[] = new byte[1];
                    byte tmpD[][] = cripto.decode();
                    for (int i = 0; i < tmpD.length; i++) {
                        // 初期化
                        for (int j = 0; j < BLOCKSIZE; j++) {
                            couponData[j] = 0x00;
                        }
                        // Cripto.decode()は byte[][] を返しているので、byte[] 1つにする
                        System.arraycopy(tmpD[i], 0, couponData, 0, BLOCKSIZE);
                        // 3バイトずつ区切る
                        for (int j = 0; j < 5; j++) {
                            // For j = 0..4 the source offsets are 1, 4, 7, 10 and 13, which skip
                            // the row's leading byte.
                            System.arraycopy(couponData, (3 * j + 1), data, 0, data.length);
                            // Row i, entry j goes to tmp[i*5+j], so row 0 gives coupons 0–4, row 1
                            // gives 5–9 and row 2 gives 10–14.
                            tmp[i * 5 + j] = FelicaEncoder.decodeBCD(data);
                        }

                    }
                }
            } else {
                Logger.error("FeliCa", "null Data");
            }

            // Re-seeds the same Cripto with 128 before the eight coupon blocks are added.
            cripto.init(128);
            blockList.clear();
            for (int i = 3; i < 11; i++) {
                // クーポンブロック
                blockList.add(new Block(SERVICE_CODE, i));
            }
            read = mFelicaHandler.readFelica(blockList);

            // Reset so that the nonzero check covers only this second read.
            isEmpty = false;
            if (read != null) {
                for (int i = 0; i < read.length; i++) {
                    if (0 < read.length && read[i] instanceof RandomData) {
                        byte b[] = ((RandomData) read[i]).getBytes();
                        for (int j = 0; j < b.length; j++) {
                            if (b[j] != 0) {
                                isEmpty = true;
                            }
                        }
                    }
                }
                if (isEmpty) {
                    for (int i = 0; i < read.length; i++) {
                        if (0 < read.length && read[i] instanceof RandomData) {
                            cripto.add(((RandomData) read[i]).getBytes());
                        }
                    }
                    // クーポンブロック
                    byte d[] = new byte[8];
                    byte tmpD[][] = cripto.decode();
                    for (int k = 0; k < tmpD.length; k++) {
                        for (int l = 0; l < 2; l++) {
                            System.arraycopy(tmpD[k], (l * 8), d, 0, d.length);
                            // Entries whose id comes out as nine zeros are treated as empty slots
                            // and skipped.
                            if (!getCouponId(d).equals("000000000")) {
                                // Once 15 coupons are collected, further entries are dropped
                                // instead of overflowing the arrays.
                                if (counter < type.length) {
                                    // 1 バイト目の上位 4 bit を取得
                                    type[counter] = (byte) ((d[0] & 0xF0) >> 4);
                                    felicaCouponId[counter] = getCouponId(d);
                                    counter++;
                                }
                            }
                        }
                    }

                }
            } else {
                Logger.error("FeliCa", "null Data");
            }

            // 読み込み完了後のクーポンデータをモデルに格納する
            FelicaCouponModel[] felicaCoupons = new FelicaCouponModel[counter];
            for (int i = 0; i < counter; i++) {
                FelicaCouponModel coupon = new FelicaCouponModel();
                coupon.felicaCouponId = felicaCouponId[i];
                // Pairing is by position: the i-th non-empty coupon takes tmp[i], and a null slot
                // gives 0.
                coupon.orderNumber = tmp[i] != null ? (int) Short.parseShort(tmp[i]) : 0;
                coupon.type = type[i];
                felicaCoupons[i] = coupon;
            }
            // Stored before closing so that the success result below carries the coupons.
            mFelicaModel.setFelicaCouponModels(felicaCoupons);

            // 切断
            mFelicaHandler.closeFelica();
            mFelicaHandler.disconnectFelica();

            // 結果を返して終了
            mFelicaCallback.onSuccess(new FelicaResult(true, mFelicaModel));
        } catch (FelicaException e) {
            // The base handler closes, disconnects and posts failure through the wrapped callback.
            handleFelicaException(e);
        }
    }

    /**
     * クーポンIDの読み取り
     *
     * @param couponData クーポンのバイト配列
     * @return クーポンID
     */
    private static String getCouponId(byte couponData[]) {
        // Undoes the writer's one-nibble shift: each output byte joins the low nibble of one input
        // byte with the high nibble of the next.
        StringBuffer buff = new StringBuffer();
        // Example: with input bytes 0x14 and 0x1x, (0x4 << 4) | 0x1 gives 0x41, the character 'A'
        // that the writer packed as idOrder.
        byte b = (byte) ((couponData[0] << 4 & 0xF0) | (couponData[1] >>> 4 & 0x0F));
        // A zero byte is appended as the number 0, giving the text "0" rather than a NUL
        // character, so an empty slot's id starts with "0".
        if (b == (byte) 0) {
            buff.append(b);
        } else {
            buff.append((char) b);
        }
        byte bFormat[] = new byte[4];
        // The same shift over bytes 1–5 rebuilds the four BCD bytes the writer made from the id's
        // eight digits.
        bFormat[0] = (byte) ((couponData[1] << 4 & 0xF0) | (couponData[2] >>> 4 & 0x0F));
        bFormat[1] = (byte) ((couponData[2] << 4 & 0xF0) | (couponData[3] >>> 4 & 0x0F));
        bFormat[2] = (byte) ((couponData[3] << 4 & 0xF0) | (couponData[4] >>> 4 & 0x0F));
        bFormat[3] = (byte) ((couponData[4] << 4 & 0xF0) | (couponData[5] >>> 4 & 0x0F));
        buff.append(FelicaEncoder.decodeBCD(bFormat));
        return buff.toString();
    }
}
