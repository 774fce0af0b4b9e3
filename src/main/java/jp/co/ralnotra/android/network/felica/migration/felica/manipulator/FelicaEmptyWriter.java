/*
 * Clears the FeliCa area and reports success. After startFelica hands over, startProgress opens
 * the chip, lets cleanFelica zero blocks 0–11, then closes, disconnects and posts a result whose
 * model is null. A FelicaException goes to handleFelicaException instead.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.manipulator;

import android.content.Context;

import com.felicanetworks.mfc.FelicaException;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;

/**
 * FeliCa リセット処理を行うクラス
 */
public class FelicaEmptyWriter extends FelicaManipulator {

    /**
     * Constructor.
     *
     * @param context  アプリケーションのコンテキスト
     * @param model    FeliCa モデルデータ
     * @param callback API コールバック
     */
    public FelicaEmptyWriter(Context context, FelicaModel model, ApiResultCallback<FelicaResult> callback) {
        super(context, model, callback);
    }

    @Override
    public void startProgress() {
        try {
            mFelicaHandler.openFelica();
            cleanFelica();
            mFelicaHandler.closeFelica();
            mFelicaHandler.disconnectFelica();
            mFelicaCallback.onSuccess(new FelicaResult(true, null));
        } catch (FelicaException e) {
            handleFelicaException(e);
        }
    }
}
