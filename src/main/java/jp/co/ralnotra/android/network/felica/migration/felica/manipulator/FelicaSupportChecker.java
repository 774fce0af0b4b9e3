/*
 * Checks whether the chip can be opened. startProgress only opens, closes and disconnects the
 * chip, then posts success with the model. The overridden handleFelicaException treats exception
 * type 31 separately: it reports a failure named TYPE_NOT_IC_CHIP_FORMATTING unless the
 * Show-and-Go preference is set. Every other type, and type 31 with the preference set, goes to
 * the base handler.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.manipulator;

import android.content.Context;

import com.felicanetworks.mfc.FelicaException;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.exception.ApiException;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;

/**
 * FeliCa ハンドリングの中で、openFelica を実行することで、
 * お客様の FeliCa が対応 FeliCa かどうかを判別するクラス
 */
public class FelicaSupportChecker extends FelicaManipulator {

    /**
     * Constructor.
     *
     * @param context  アプリケーションのコンテキスト
     * @param model    FeliCa モデルデータ
     * @param callback API コールバック
     */
    public FelicaSupportChecker(Context context, FelicaModel model, ApiResultCallback<FelicaResult> callback) {
        super(context, model, callback);
    }

    @Override
    public void startProgress() {
        try {
            mFelicaHandler.openFelica();
            mFelicaHandler.closeFelica();
            mFelicaHandler.disconnectFelica();
            mFelicaCallback.onSuccess(new FelicaResult(true, mFelicaModel));
        } catch (FelicaException e) {
            handleFelicaException(e);
        }
    }

    @Override
    public void handleFelicaException(FelicaException e) {
        switch (e.getType()) {
            case 31:
                // When the preference is true there is no break, so control falls into default and
                // the base handler runs.
                if (!ContentsManager.Preference.isFelcaShowAndGoChoosed()) {
                    mFelicaHandler.closeFelica();
                    mFelicaHandler.disconnectFelica();
                    mFelicaCallback.onFailure(new ApiException("FelicaException.TYPE_NOT_IC_CHIP_FORMATTING" + e, e));
                    break;
                }
                // 選択済みの場合は通常のエラー処理へ
            default:
                // Unlike the type-31 branch above, the base handler also clears threadStop.
                super.handleFelicaException(e);
        }
    }
}
