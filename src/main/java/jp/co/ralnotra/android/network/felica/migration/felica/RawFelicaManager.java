/*
 * Single shared entry point that turns each FeliCa request into a FelicaManipulator task and posts
 * it to one background HandlerThread, so each task's startFelica call runs off the caller's thread
 * and in posting order. getInstance creates the instance once and swaps in the caller's Context on
 * every call. All tasks are built from the current mFelicaModel, which setFelicaId, setFelicaModel
 * and requestFelicaNetwork change on the caller's thread before posting. Results go back through
 * the ApiResultCallback handed to each manipulator, while coupon validation in writeCouponToFelica
 * fails synchronously before anything is queued.
 */
package jp.co.ralnotra.android.network.felica.migration.felica;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.exception.ApiException;
import jp.co.ralnotra.android.network.common.model.FelicaCouponModel;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.FelicaCouponReader;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.FelicaCouponWriter;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.FelicaEmptyWriter;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.FelicaManipulator;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.FelicaReader;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.FelicaSupportChecker;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.network.FelicaNetworkCommunicate;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;
import jp.co.ralnotra.android.util.Logger;

/**
 * Manager to help access the FeliCa card features.
 *
 */
public class RawFelicaManager {

    /**
     * Created on the first getInstance call and never cleared here, so its HandlerThread and model
     * live for the process.
     */
    private static RawFelicaManager mFelicaManagerSingleton;

    private Context mContext;
    private FelicaSupportChecker supportChecker;

    // bundle to store the communication exchanges
    private FelicaModel mFelicaModel;

    // linear queue to execute felica functions.
    private Handler mQueue;

    /**
     * Each call replaces the stored Context, so tasks built after it use the most recent caller's
     * Context.
     */
    public static RawFelicaManager getInstance(Context context) {

        if (mFelicaManagerSingleton == null) {
            mFelicaManagerSingleton = new RawFelicaManager(context);
        }
        mFelicaManagerSingleton.setContext(context);
        return mFelicaManagerSingleton;
    }

    private RawFelicaManager(Context c) {
        this.mContext = c;
        mFelicaModel = new FelicaModel();

        // init the working queue
        HandlerThread handlerThread = new HandlerThread("FelicaThread");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread.start();
        mQueue = new Handler(handlerThread.getLooper());
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Changes the user id on the current model object rather than replacing the model.
     */
    public void setFelicaId(String id) {
        mFelicaModel.setUserId(id);

    }

    public void setFelicaModel(FelicaModel model) {
        mFelicaModel = model;

    }

    public FelicaModel getFelicaModel() {
        return mFelicaModel;
    }

    /**
     * Sends a request to retrieve the stored coupons from the card.
     *
     * @param listener listener to receive the card reading results.
     */
    public void readCouponFromFelica(String felicaId, ApiResultCallback<FelicaResult> listener) {

        // The id is stored on the shared model before the reader is built from it.
        setFelicaId(felicaId);

        FelicaCouponReader
                manipulator = new FelicaCouponReader(mContext, mFelicaModel, new ApiResultCallback<FelicaResult>() {
            @Override
            public void onSuccess(FelicaResult result) {
                RawFelicaManager.this.setFelicaModel(mFelicaModel);


                // A null listener is allowed here: success and failure are then silently dropped.
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Exception e) {

                if (listener != null) {
                    listener.onFailure(e);
                }

            }
        });

        queueTask(manipulator);

    }

    /**
     * Sends a request to read the card information.
     *
     * @param listener listener to receive the card reading results.
     */
    public void readFelicaInfo(ApiResultCallback<FelicaResult> listener) {

        // The listener goes straight to the reader, unwrapped and without a null check.
        queueTask(new FelicaReader(mContext, mFelicaModel, listener));
    }

    /**
     * Validation runs on the caller's thread; a null list throws NullPointerException in
     * isValidData before anything is queued.
     */
    public void writeCouponToFelica(String felicaId, List<FelicaCouponModel> coupons, ApiResultCallback<FelicaResult> listener) {

        setFelicaId(felicaId);

        FelicaManipulator manipulator;

        if (isValidData(coupons)) {

            // size() is never negative, so this branch means an empty list, which clears the card
            // like cleanFelicaCoupon.
            if (coupons.size() <= 0) {

                manipulator = new FelicaEmptyWriter(mContext, mFelicaModel, listener);
            } else {
                // Example: three valid coupons become a three-element array for
                // FelicaCouponWriter.
                FelicaCouponModel[] arrCoupons = new FelicaCouponModel[coupons.size()];
                coupons.toArray(arrCoupons);
                manipulator = new FelicaCouponWriter(mContext, mFelicaModel, arrCoupons, listener);
            }
            queueTask(manipulator);
        } else {
            Logger.error("FeliCa", "invalid coupon data to write felica");
            // Failure is reported synchronously on the caller's thread, and unlike the read path
            // the listener is not null-checked.
            listener.onFailure(new ApiException("invalid data"));
        }
    }

    /**
     * Sends a request to re-check the FeliCa support.
     *
     * @param listener listener to receive the card reading results.
     */
    public void reCheckFelicaSupport(final ApiResultCallback<FelicaResult> listener) {

        // The field keeps only the latest checker; each call replaces it.
        supportChecker = new FelicaSupportChecker(mContext, mFelicaModel, listener);
        queueTask(supportChecker);
    }


    /**
     * Requests a network communication to server
     *
     * @param listener listener to receive the communication results.
     */
    public void requestFelicaNetwork(String url, FelicaModel model, int reqCode, ApiResultCallback<FelicaResult> listener) {

        // The given model replaces the shared one, so later reads and writes are built from it.
        mFelicaModel = model;
        FelicaNetworkCommunicate network =
                new FelicaNetworkCommunicate(mContext, mFelicaModel, url, reqCode, listener);
        queueTask(network);
    }

    /**
     * Clears the coupons from the FeliCa card
     *
     * @param listener listener to receive the card writing results.
     */
    public void cleanFelicaCoupon(ApiResultCallback<FelicaResult> listener) {

        // Queues the same task type as an empty-list write, but sets no id and skips validation.
        queueTask(new FelicaEmptyWriter(mContext, mFelicaModel, listener));
    }

    /**
     * Returns false at the first coupon whose id is null or shorter than 9 characters, or whose
     * orderNumber or type is negative. Example: id "123456789" with order 0 and type 0 passes,
     * while an 8-character id fails. An empty list returns true.
     */
    public boolean isValidData(List<FelicaCouponModel> coupons) {

        boolean flag = false;
        for (FelicaCouponModel coupon : coupons) {

            if (coupon.felicaCouponId == null ||
                    coupon.felicaCouponId.length() < 9) {
                Logger.error("FeliCa", "invalid felica id :: is null " +
                        (coupon.felicaCouponId == null));
                return flag;
            } else if (coupon.orderNumber < 0) {

                Logger.error("FeliCa", "invalid order numb :: " + coupon.orderNumber);
                return flag;
            } else if (coupon.type < 0) {

                Logger.error("FeliCa", "invalid type :: " + coupon.type);
                return flag;
            }
        }

        flag = true;
        return flag;
    }

    private void queueTask(final FelicaManipulator manipulator) {

        // Posting, rather than calling startFelica directly, moves the work onto FelicaThread, and
        // the single looper keeps tasks in posting order.
        mQueue.post(new Runnable() {
            @Override
            public void run() {
                manipulator.startFelica();
            }
        });
    }
}
