/*
 * Singleton entry point that makes sure the VMob SDK is initialised before a request runs, then
 * hands the request to a per-endpoint BaseApi singleton. A fair one-permit semaphore guards init:
 * CheckVMobSdkInit polls for the permit or a finished init, then either starts sdkInit while
 * holding the permit or releases it. sdkInit releases it on each of its exits. Request methods
 * such as getStores or getNews only choose the API singleton and its call argument and go through
 * getObjects. Activity-logging methods call the SDK tracker directly. It also formats loyalty-card
 * limit dates, builds image URLs and derives a member id.
 */
package jp.co.ralnotra.android.network.vmob;

import androidx.annotation.NonNull;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.VMobRuntimeException;
import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.network.UrlUtils;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.event.VMobInitializedEvent;
import jp.co.ralnotra.android.model.ContentTag;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import jp.co.ralnotra.android.model.LoyaltyCardPointsTransaction;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.Setting;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.common.model.SearchCriteria;
import jp.co.ralnotra.android.network.newvmob.OfferFetcher;
import jp.co.ralnotra.android.network.newvmob.VmobConfigStore;
import jp.co.ralnotra.android.network.vmob.model.CouponsRedeemedPostCallArg;
import jp.co.ralnotra.android.network.vmob.model.ImmediateTagsCriteria;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionInit;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.TrackUtil;

import org.greenrobot.eventbus.EventBus;

public class VMobManager
{
    private static VMobManager _instance;

    /**
     * Fair and with one permit, so at most one SDK init runs at a time and blocked callers of
     * sdkInit(ApiResultCallback) are served in arrival order.
     */
    private Semaphore _callMutex;

    /**
     * Private, so the only instance is the one made lazily by getInstance.
     */
    private VMobManager()
    {
        this._callMutex = new Semaphore(1, true);
    }

    /**
     * A loyalty card's limit date as yyyyMMddHHmmss in Tokyo time: 9999-12-31T14:59:59Z gives
     * "99991231235959", the value LoyaltyCard4Vmob falls back to.
     */
    public static String dateToLoyaltyCardsLimitDate(Date date)
    {
        // Locale.US keeps ASCII digits whatever the device locale; a new formatter per call avoids
        // sharing SimpleDateFormat's mutable state.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // The zone is fixed, so the same instant gives the same string on any device time zone.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format.format(date);
    }

    public static VMobManager getInstance()
    {
        if(_instance == null)
        {
            _instance = new VMobManager();
        }

        return _instance;
    }

    /**
     * SDK初期化の排他制御用セマフォ
     */
    protected Semaphore getSemaphore()
    {
        return _callMutex;
    }

    /**
     * Four-argument form with isForceCall false: a maintenance error from init goes to the
     * callback like any other failure.
     */
    private <T0 extends BaseApi, T1, T2, T3> void getObjects(BaseApi<T0, T1, T2, T3> instance, T3 callApiArg, SearchCriteria searchCriteria, ApiResultCallback<List<T1>> callback)
    {
        getObjects(instance, callApiArg, searchCriteria, callback, false);
    }

    /**
     * Background check that waits for either the init permit or a completed init, then reports
     * through the wrapped VMob callback from onPostExecute.
     */
    private class CheckVMobSdkInit extends TinyTask<Void, Exception>
    {
        private VMob.ResultCallback<Void> _resultCallback;

        /**
         * True only when tryAcquire succeeded in this task, so onPostExecute releases only a
         * permit it owns.
         */
        private boolean _permitHeld;

        @Override
        protected Exception doInBackground(Void args)
        {
            try
            {

                // Polls rather than blocks. Example: if another init holds the permit and finishes
                // 1.2 s in, attempts run at about 0, 0.5, 1.0 and 1.5 s, and the 1.5 s attempt
                // gets the permit, which onPostExecute then releases because init succeeded.
                while(!getSemaphore().tryAcquire())
                {
                    try
                    {
                        // Touched on every pass; a runtime exception is only logged so polling
                        // continues.
                        VMob.getInstance();
                    }
                    catch(VMobRuntimeException e)
                    {
                        Logger.error("VMobInit", "VMobSdkInit.doInBackground.getInstance", e);
                    }

                    // Init already finished elsewhere: returns without a permit, so _permitHeld
                    // stays false and nothing is released later.
                    if(VMob.getInitStatus() == VMob.InitStatus.SUCCESS)
                    {
                        return null;
                    }


                    /**
                     * Sdk#init中ならinitの onSuccess / onFailure ですぐにreleaseが返ってくる
                     * Sdk#initが終わってなければreleaseは返ってこない
                     */
                    try
                    {
                        Logger.error("VMobInit", "VMobSdkInit.doInBackground.wait...");
                        // Half a second between attempts; an interrupt only cuts the sleep short
                        // and the loop carries on.
                        Thread.sleep(500);
                    }
                    catch(InterruptedException e)
                    {
                    }
                }

                // The permit is now held; onPostExecute either releases it or hands it to sdkInit,
                // which releases it.
                _permitHeld = true;
                return null;
            }catch (Exception e){
                // Any exception is logged and reported to TrackUtil, and the task still returns
                // null.
                Logger.error("VMobInit", "VMobInit_doInBackground  exception = "+e.getMessage(),e);
                TrackUtil.INSTANCE.trackAsyncTaskCrash("VMobInit_doInBackground  exception = "+e.getMessage());
                return  null;
            }

        }

        @Override
        protected void onPostExecute(Exception error)
        {
            if(error != null)
            {
                // The permit is given back before the failure is reported, wrapped in
                // VMobExceptionInit.
                getSemaphore().release();

                Logger.error("VMobInit", "CheckVMobSdkInit.onFailure", error);

                if(_resultCallback != null)
                {
                    _resultCallback.onFailure(new VMobExceptionInit(error));
                }

                return;
            }

            // Not initialised yet: sdkInit is started with the permit still held, and its release
            // covers it. The two callbacks only forward the outcome.
            if(VMob.getInitStatus() != VMob.InitStatus.SUCCESS)
            {
                sdkInit(new VMob.ResultCallback<Void>()
                {
                    @Override
                    public void onSuccess(Void result)
                    {
                        if(_resultCallback != null)
                        {
                            _resultCallback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(VMobException error)
                    {
                        if(_resultCallback != null)
                        {
                            _resultCallback.onFailure(error);
                        }
                    }

                });
            }
            else
            {
                // Released only if this task acquired it; a task that saw SUCCESS without the
                // permit must not release.
                if(_permitHeld)
                {
                    getSemaphore().release();
                }

                if(_resultCallback != null)
                {
                    _resultCallback.onSuccess(null);
                }
            }
        }

        CheckVMobSdkInit(VMob.ResultCallback<Void> resultCallback)
        {
            super(null);

            this._resultCallback = resultCallback;
        }
    }

    /**
     * Runs the init check in the background and calls instance.callApi with the argument, criteria
     * and callback only once the SDK is usable.
     */
    private <T0 extends BaseApi, T1, T2, T3> void getObjects(final BaseApi<T0, T1, T2, T3> instance, final T3 callApiArg, final SearchCriteria searchCriteria, final ApiResultCallback<List<T1>> callback, final boolean isForceCall)
    {
        (new CheckVMobSdkInit(new VMob.ResultCallback<Void>()
        {
            @Override
            public void onSuccess(Void result)
            {
                instance.callApi(callApiArg, searchCriteria, callback);
            }

            @Override
            public void onFailure(VMobException error)
            {
                /**
                 * メンテモードならvmobSdkからonFailureで戻ってくるが、isForceCallなら呼び出す
                 */
                if(isForceCall)
                {
                    // With isForceCall, a MAINTENANCE server error from init does not stop the
                    // call, so the request is still made during maintenance.
                    if(error != null && error instanceof ServerApiException)
                    {
                        ServerApiException serverApiException = (ServerApiException)error;
                        if(serverApiException.getError() == ServerError.MAINTENANCE)
                        {
                            instance.callApi(callApiArg, searchCriteria, callback);
                            return;
                        }
                    }
                }

                if(callback != null)
                {
                    callback.onFailure(error);
                }
                else
                {
                    // With no callback the failure is only logged, naming the API instance.
                    Logger.error("VMobInit", "getObjects.onFailure -> " + String.valueOf(instance));
                }
            }

        })).start();
    }

    /**
     * Blocks the calling thread on acquire, then passes the held permit to the other overload,
     * which releases it. An interrupt while waiting is only logged.
     */
    public void sdkInit(final ApiResultCallback<Void> callback)
    {
        try
        {
            getSemaphore().acquire();
            sdkInit(new VMob.ResultCallback<Void>()
            {
                @Override
                public void onSuccess(Void result)
                {
                    if(callback != null)
                    {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(VMobException error)
                {
                    if(callback != null)
                    {
                        callback.onFailure(error);
                    }
                }

            });
        }
        catch(InterruptedException e)
        {

            Logger.error("VMobInit", "VMob.init.acquire", e);
        }
    }

    /**
     * Expects the caller to hold the permit; the offline path, both SDK callbacks and the catch
     * below each release it.
     */
    public void sdkInit(final VMob.ResultCallback<Void> callback)
    {
        // Offline: the permit is released and the caller gets VMobExceptionInit(null) without
        // VMob.init being called.
        if(!ContentsManager.isOnline())
        {
            Logger.error("VMobInit", "VMob.init.offline");
            getSemaphore().release();

            if(callback != null)
            {
                callback.onFailure(new VMobExceptionInit(null));
            }

            return;
        }

        try
        {
            Logger.error("VMobInit", "VMob.init.call");
            VMob.init(ContentsManager.getApplicationContext(), new VMob.ResultCallback<Void>()
            {
                @Override
                public void onSuccess(Void result)
                {
                    Logger.error("VMobInit", "VMob.init.onSuccess");
                    // Released before the follow-up work so threads polling in CheckVMobSdkInit
                    // are not held up by it.
                    getSemaphore().release();

                    try {
                        // Throwable is caught so a failed reload cannot stop the event post and
                        // the caller's onSuccess.
                        VmobConfigStore.INSTANCE.reloadFromPersistence();
                    } catch (Throwable throwable) {
                        Logger.error("VMobInit", "VmobConfigStore.reloadFromPersistence failed", throwable);
                    }

                    logAppStartup();
                    // Subscribers are told that init completed, once per successful init.
                    EventBus.getDefault().post(new VMobInitializedEvent());
                    ContentsManager.putSubscriberKey(ContentsManager.Preference.getUserConfig(), null);

                    if(callback != null)
                    {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(VMobException error)
                {
                    Logger.error("VMobInit", "VMob.init.onFailure", error);
                    // Failure releases the permit too, so a later check can try init again.
                    getSemaphore().release();

                    if(callback != null)
                    {
                        callback.onFailure(error);
                    }
                }


            });
        }
        catch(Throwable e)
        {
            // A synchronous throw from VMob.init is handled like a failure: release, then wrap it
            // in VMobExceptionInit.
            Logger.error("VMobInit", "VMob.init.catch", e);
            getSemaphore().release();

            if(callback != null)
            {
                callback.onFailure(new VMobExceptionInit(e));
            }
        }
    }

    /** --------------------------------------------------------------------
     *
     * 要件api列
     *
     * --------------------------------------------------------------------*/

    public void getSettingExtendedData(boolean forceCall, final ApiResultCallback<List<Setting>> callback)
    {
        // forceCall only chooses an empty SearchCriteria over null; isForceCall is always true
        // here, so a maintenance error still runs SettingGetApi.
        getObjects(SettingGetApi.getInstance(), null, (forceCall ? new SearchCriteria() : null), callback, true);
    }

    public void createCrossReference(@NonNull final String vmobUrl, final ApiResultCallback<List<Void>> callback)
    {
        // The URL is the call argument for CrossReferencesCreateApi.
        getObjects(CrossReferencesCreateApi.getInstance(), vmobUrl, null, callback);
    }

    /**
     * Runs the same init check, then asks the SDK's authentication manager; an exception from that
     * query goes to onFailure, and with a null callback nothing is queried.
     */
    public void isLoggedIn(final ApiResultCallback<Boolean> callback)
    {
        (new CheckVMobSdkInit(new VMob.ResultCallback<Void>()
        {
            @Override
            public void onSuccess(Void result)
            {
                if(callback != null)
                {
                    try
                    {
                        callback.onSuccess(VMob.getInstance().getAuthenticationManager().isLoggedIn());
                    }
                    catch(Exception e)
                    {
                        callback.onFailure(e);
                    }
                }
            }

            @Override
            public void onFailure(VMobException error)
            {
                if(callback != null)
                {
                    callback.onFailure(error);
                }
            }

        })).start();
    }

    public void putConsumer(JapanUserModel inputs, final ApiResultCallback<List<Void>> callback)
    {
        getObjects(ConsumerPutApi.getInstance(), inputs, null, callback);
    }

    public void getConsumer(final ApiResultCallback<List<JapanUserModel>> callback)
    {
        getObjects(ConsumerGetApi.getInstance(), null, null, callback);
    }

    public void getStores(SearchCriteria searchCriteria, final ApiResultCallback<List<Store>> callback)
    {
        getObjects(StoresGetApi.getInstance(), null, searchCriteria, callback);
    }

    public void getCoupons(Map<String, CouponRedeemed> couponsRedeemedMap, Map<String, ContentTag> tagMap, SearchCriteria searchCriteria, final ApiResultCallback<List<Coupon>> callback)
    {
        // Unlike the other requests, this one skips CheckVMobSdkInit and hands the tag and
        // redemption maps to OfferFetcher.
        OfferFetcher.getCoupons(tagMap, couponsRedeemedMap,callback);
    }

    public void postCouponRedeemed(Coupon coupon, final ApiResultCallback<List<CouponRedeemed>> callback)
    {
        // The coupon is wrapped in CouponsRedeemedPostCallArg to serve as the call argument.
        getObjects(CouponRedeemedPostApi.getInstance(), new CouponsRedeemedPostCallArg(coupon), null, callback);
    }

    public void getNews(SearchCriteria searchCriteria, final ApiResultCallback<List<News>> callback)
    {
        getObjects(NewsGetApi.getInstance(), null, searchCriteria, callback);
    }

    public void getNewsOfHappySet(SearchCriteria searchCriteria, String callArg, final ApiResultCallback<List<News>> callback)
    {
        // callArg becomes the placement in NewsOfHappySetGetApi's search criteria when it is not
        // null.
        getObjects(NewsOfHappySetGetApi.getInstance(), callArg, searchCriteria, callback);
    }


    public void putConsumerTags4Immediate(ImmediateTagsCriteria criteria, final ApiResultCallback<List<Void>> callback)
    {
        getObjects(ConsumerTagsImmediatePutApi.getInstance(), criteria, null, callback);
    }

    public void getLoyaltyCards(final ApiResultCallback<List<LoyaltyCard>> callback)
    {
        getObjects(LoyaltyCardsGetApi.getInstance(), null, null, callback);
    }

    public void getLoyaltyCardsPointsTransactions(LoyaltyCard loyaltyCard, final ApiResultCallback<List<LoyaltyCardPointsTransaction>> callback)
    {
        getObjects(LoyaltyCardsPointsTransactionsGetApi.getInstance(), loyaltyCard, null, callback);
    }

    public void addLoyaltyCardsPoints(PointsTransaction pointsTransaction, final ApiResultCallback<List<LoyaltyCardPoints>> callback)
    {
        getObjects(LoyaltyCardsAddPointsApi.getInstance(), pointsTransaction, null, callback);
    }

    public String getImageUrl(String id, Integer width, Integer height, Boolean cropToFit)
    {
        // cropToFit picks the format: true gives JPEG, false gives PNG.
        return UrlUtils.createImageUrl(id, width, height, cropToFit ? ImageFormat.JPEG : ImageFormat.PNG);
    }


    public void logAppStartup()
    {
    }

    public void logAdImpression(int id, String placement, String label)
    {
        // The tracker calls go straight to VMob.getInstance() without the init check, so they rely
        // on init having completed earlier.
        VMob.getInstance().getActivityTracker().logAdImpression(id, placement, label);
    }

    public void logAdClick(int id, String placement, String label)
    {
        VMob.getInstance().getActivityTracker().logAdClick(id, placement, label);
    }

    public void logButtonClick(String screen, Integer id, Integer parentId, Integer imageId, String imageUrl)
    {
        VMob.getInstance().getActivityTracker().logButtonClick(screen, id, parentId, imageId, imageUrl);
    }

    public void logPageImpression(String path, Integer id, Integer type, Integer imageId, String imageUrl)
    {
        VMob.getInstance().getActivityTracker().logPageImpression(path, id, type, imageId, imageUrl);
    }

    public void logOfferClick(int offerId, String screen, String label)
    {
        VMob.getInstance().getActivityTracker().logOfferClick(offerId, screen, label);
    }

    public void logOfferImpression(int offerId, String screen, String label)
    {
        VMob.getInstance().getActivityTracker().logOfferImpression(offerId, screen, label);
    }

    public void logPushMessageClick(Integer id)
    {
        VMob.getInstance().getActivityTracker().logPushMessageClick(id);
    }

    public void logLoyaltyCardImpression(int pageType)
    {
        VMob.getInstance().getActivityTracker().logLoyaltyCardImpression(pageType);
    }

    public void logOfferShare(int offerId, String label)
    {
        VMob.getInstance().getActivityTracker().logOfferShare(offerId, label);
    }

    public String getMemberId()
    {
        try
        {
            String encryptedDeviceId = Utils.getEncryptedDeviceId();
            // Keeps the last 8 characters: for a 32-character id this is substring(24, 32).
            return encryptedDeviceId.substring(encryptedDeviceId.length() - 8, encryptedDeviceId.length());
        }
        catch(NullPointerException e)
        {
            // A NullPointerException, such as one caused by a null id, gives an empty member id.
            return "";
        }
    }
}
