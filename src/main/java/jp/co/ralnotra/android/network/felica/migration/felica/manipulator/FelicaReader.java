/*
 * Reads the chip's IC code, IDm and container issue information into the shared model as lowercase
 * hex strings. It then closes, disconnects and posts success with that model. A FelicaException
 * goes to handleFelicaException instead.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.manipulator;

import android.content.Context;

import com.felicanetworks.mfc.FelicaException;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;

/**
 * FeliCa の情報読み込み処理を行うクラス
 */
public class FelicaReader extends FelicaManipulator {

    /**
     * Constructor.
     *
     * @param context  アプリケーションのコンテキスト
     * @param model    FeliCa モデルデータ
     * @param callback API コールバック
     */
    public FelicaReader(Context context, FelicaModel model, ApiResultCallback<FelicaResult> callback) {
        super(context, model, callback);
    }

    @Override
    public void startProgress() {
        try {
            mFelicaHandler.openFelica();
            readFelica();
            mFelicaHandler.closeFelica();
            mFelicaHandler.disconnectFelica();
            mFelicaCallback.onSuccess(new FelicaResult(true, mFelicaModel));
        } catch (FelicaException e) {
            handleFelicaException(e);
        }
    }

    /**
     * FeliCa 情報の読み込み処理
     *
     * @throws FelicaException Felica例外
     */
    private void readFelica() throws FelicaException {
        String cicode = formatByteArray(mFelicaHandler.getFelica().getICCode());
        // If the IC code's hex starts with '0', the first two bytes are swapped and only those
        // four characters are kept; for example, "01a2ff" becomes "a201".
        if ((cicode != null && cicode.startsWith("0"))) {
            cicode = cicode.substring(2, 4) + cicode.substring(0, 2);
        }
        mFelicaModel.setICCode(cicode);

        String idm = formatByteArray(mFelicaHandler.getFelica().getIDm());
        mFelicaModel.setIDm(idm);

        String cid = formatByteArray(mFelicaHandler.getFelica().getContainerIssueInformation());
        mFelicaModel.setContainer(cid);
    }

    /**
     * バイト配列を 16 進文字列に変換する
     *
     * @param arry バイト配列
     * @return 16 進文字列、配列が null の場合は null
     */
    private static String formatByteArray(byte arry[]) {
        if (arry == null) {
            return null;
        }
        String s = "";
        for (int i = 0; i < arry.length; i++) {
            // Masking with 0xff keeps negative bytes positive, and single digits are padded; for
            // example, -1 gives "ff" and 0x0A gives "0a".
            String ss = Integer.toHexString(arry[i] & 0xff);
            if (ss.length() == 1) {
                ss = "0" + ss;
            }
            s += ss;
        }
        return s;
    }
}
