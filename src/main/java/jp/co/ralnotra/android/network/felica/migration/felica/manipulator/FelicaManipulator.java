/*
 * Provides the shared base for each FeliCa operation: connect, wait, run one subclass step, and
 * report through a callback posted to the main thread. startFelica creates the
 * FelicaServiceHandler with this object as both its event and its error listener. It then polls
 * every 200 ms until finished() or an error handler clears threadStop, or until the poll count
 * runs out. If finished() set canContinue, the subclass's startProgress runs on the same thread.
 * Subclasses use cleanFelica and the exception handlers here, which close, disconnect and report
 * failure. threadStop and canContinue are volatile so that writes from the listener callbacks are
 * seen by the polling loop.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.manipulator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.felicanetworks.mfc.AppInfo;
import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockData;
import com.felicanetworks.mfc.BlockDataList;
import com.felicanetworks.mfc.FelicaEventListener;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.RandomData;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.exception.ApiException;
import jp.co.ralnotra.android.network.felica.migration.felica.FelicaErrorListener;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.migration.felica.service.FelicaServiceHandler;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;
import jp.co.ralnotra.android.util.Logger;

/**
 * FeliCa 操作のベースクラス
 */
public abstract class FelicaManipulator implements FelicaEventListener, FelicaErrorListener {
    // 1ブロックに書き込むコンテントのバイト数
    protected static final int BLOCKSIZE = 16;

    // FeliCa のサービスコード
    protected static final int SERVICE_CODE = 0x70c9;

    // FeliCa が保持可能なオフラインクーポン数の最大値
    protected static final int FELICA_COUPON_MAX = 15;

    /**
     * FeliCa 接続先となるサービスハンドラ
     */
    protected FelicaServiceHandler mFelicaHandler;

    /**
     * FeliCa モデルデータ
     */
    protected FelicaModel mFelicaModel;

    /**
     * API コールバック
     */
    protected ApiResultCallback<FelicaResult> mFelicaCallback;

    /**
     * アプリケーションのコンテキスト
     */
    protected Context mContext;

    /**
     * 接続待ちループを続けるかどうか
     */
    volatile boolean threadStop = true;

    /**
     * FeliCa の接続が完了し、処理を続行できるかどうか
     */
    volatile boolean canContinue = false;

    /**
     * 接続待ちループの回数
     */
    int waitCount = 0;

    public FelicaManipulator(Context context, FelicaModel model, ApiResultCallback<FelicaResult> callback) {
        this.mContext = context;
        this.mFelicaModel = model;
        // Every result goes through FelicaCallbackWrapper, so subclasses and the handlers here
        // report on the main looper.
        this.mFelicaCallback = new FelicaCallbackWrapper(callback);
    }

    public abstract void startProgress();

    /**
     * FeliCaハンドルクラスのインスタンスを生成し、
     * FeliCa への接続を開始し、待機
     */
    public void startFelica() {
        // mFelicaHandler is created only here, so this must run before startProgress or any
        // handler that uses it.
        mFelicaHandler = new FelicaServiceHandler(mContext, this, this);
        mFelicaHandler.connectToFelica(mContext);
        boolean timedOut = false;
        try {
            // The calling thread blocks while polling. waitCount starts at 0 and is checked after
            // each 200 ms sleep; it first exceeds 20 on the 22nd sleep, roughly 4.4 seconds in.
            while (threadStop) {
                Thread.currentThread();
                Thread.sleep(200);
                if (waitCount > 20) {
                    threadStop = false;
                    timedOut = true;
                }
                waitCount++;
            }
        } catch (InterruptedException e) {
            Logger.error("FelicaManipulator", "", e);
        }
        // If neither flag is set, as when errorOccurred ended the wait, nothing more is done here
        // because that handler has already reported failure.
        if (canContinue) {
            startProgress();
        } else if (timedOut) {
            // Only a disconnect is done here, because the chip was never opened.
            mFelicaHandler.disconnectFelica();
            mFelicaCallback.onFailure(new ApiException("felica connection timed out"));
        }
    }

    /**
     * FelicaServiceHandler の connectToFelica のコールバック
     */
    @Override
    public void finished() {
        // canContinue is set before threadStop, so once the loop sees threadStop false it also
        // sees canContinue true.
        canContinue = true;
        threadStop = false;
    }

    /**
     * FeliCa 領域をいったんクリアする共通処理
     *
     * @throws FelicaException Felica例外
     */
    protected void cleanFelica() throws FelicaException {
        // One all-zero RandomData is reused for every block. Blocks 0–2 and 11 go in the first
        // write and blocks 3–10 in the second.
        BlockDataList list = new BlockDataList();
        byte[] temp0 = new byte[BLOCKSIZE];
        RandomData data0 = new RandomData(temp0);
        for (int i = 0; i < 3; i++) {
            list.add(new BlockData(new Block(SERVICE_CODE, i), data0));
        }
        list.add(new BlockData(new Block(SERVICE_CODE, 11), data0));
        mFelicaHandler.writeFelice(list);

        list.clear();
        for (int i = 3; i < 11; i++) {
            list.add(new BlockData(new Block(SERVICE_CODE, i), data0));
        }
        mFelicaHandler.writeFelice(list);
    }

    /**
     * FelicaServiceHandler の errorOccurred のコールバック
     */
    @Override
    public void errorOccurred(int errorType, String message, AppInfo appInfo) {
        // Every error type takes the default branch. Clearing threadStop makes the wait in
        // startFelica end with canContinue still false, so startProgress is not run.
        switch (errorType) {
            default:
                mFelicaHandler.closeFelica();
                mFelicaHandler.disconnectFelica();
                mFelicaCallback.onFailure(new ApiException("felica error occuered when activate felica : " + errorType));
                threadStop = false;
                break;
        }
    }

    @Override
    public void handleFelicaException(FelicaException e) {
        mFelicaHandler.closeFelica();
        mFelicaHandler.disconnectFelica();
        mFelicaCallback.onFailure(new ApiException("felica error occuered : ", e));
        // Clearing threadStop only matters while startFelica is still waiting.
        threadStop = false;
    }

    @Override
    public void handleUnexpectedException(Exception e) {
        mFelicaHandler.closeFelica();
        mFelicaHandler.disconnectFelica();
        mFelicaCallback.onFailure(new ApiException("unexpected error " + e, e));
        threadStop = false;
    }

    /**
     * FeliCa IF コールバックの処理を UI スレッドで実行するためのコールバック
     * クラスでラップします。
     */
    public class FelicaCallbackWrapper implements ApiResultCallback<FelicaResult> {
        private final ApiResultCallback<FelicaResult> mCallback;
        private final Handler mHandler;

        /**
         * Constructor.
         *
         * @param callback API コールバック
         */
        public FelicaCallbackWrapper(ApiResultCallback<FelicaResult> callback) {
            mCallback = callback;
            // The Handler is bound to the main looper, so the thread that builds the wrapper does
            // not matter.
            mHandler = new Handler(Looper.getMainLooper());
        }

        /**
         * onSuccess を UI スレッドで実行します。
         *
         * @param result FeliCa 処理結果
         */
        @Override
        public void onSuccess(final FelicaResult result) {
            // The result is posted, not run, so the caller returns before the callback executes.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSuccess(result);
                }
            });
        }

        /**
         * Exception を得て、UI スレッドで onFailure を実行します。
         *
         * @param e Exception
         */
        @Override
        public void onFailure(final Exception e) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFailure(e);
                }
            });
        }
    }
}
