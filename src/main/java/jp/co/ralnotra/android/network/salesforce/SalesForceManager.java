/*
 * Configures the ETPush SDK and gates the subscriber-key and push requests on that configuration.
 * A fair single-permit semaphore serves as the init lock: sdkInit and CheckSdkInit take it,
 * sdkInitMain releases it on every outcome, and isInitialized records success. Each put request
 * first compares the wanted value with the one stored in ContentsManager.Preference and reports
 * success at once when nothing changes. Otherwise getObjects runs CheckSdkInit, then the matching
 * BaseApi singleton, and the new value is stored only after that call succeeds.
 */
package jp.co.ralnotra.android.network.salesforce;

import android.os.Build;

import com.exacttarget.etpushsdk.ETException;
import com.exacttarget.etpushsdk.ETPush;
import com.exacttarget.etpushsdk.ETPushConfig;
import com.exacttarget.etpushsdk.ETPushConfigureSdkListener;
import com.exacttarget.etpushsdk.ETRequestStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.vmob.model.VMobExceptionInit;
import jp.co.ralnotra.android.util.Logger;

public class SalesForceManager {
    /**
     * Passed to setLocationEnabled, so the SDK is configured with location support off.
     */
    private final boolean isLocationEnabled = false;
    public boolean isEnabledWatchingLocation() {
        return enabledWatchingLocation;
    }
    public void setEnabledWatchingLocation(boolean enabledWatchingLocation) {
        this.enabledWatchingLocation = enabledWatchingLocation;
    }
    private boolean enabledWatchingLocation;
    public static SalesForceManager getInstance() {
        if (_instance == null) {
            _instance = new SalesForceManager();
        }
        return _instance;
    }

    /**
     * The flag ends true only when SDK_INT is below 23. On API level 23 or higher it starts false,
     * so the first start request there calls startWatchingLocation regardless of the current
     * watching state.
     */
    private SalesForceManager() {
        this.enabledWatchingLocation = true;
        setEnabledWatchingLocation( Build.VERSION.SDK_INT < 23);
    }

    private static SalesForceManager _instance;

    /**
     * The init lock has one permit. It is taken before SDK configuration starts and released by
     * sdkInitMain when configuration ends, and CheckSdkInit briefly takes and returns it once
     * initialization is done.
     */
    protected Semaphore getSemaphore() { return _callMutex; }
    private Semaphore _callMutex = new Semaphore(1, true);

    /**
     * Waits for SDK initialization, starting it if needed, then runs the given API with its
     * argument. An init failure skips the API call and goes straight to the caller, or is only
     * logged when there is no callback. BaseApi does not retry it.
     */
    private <Self extends BaseApi, Result, Source, Arg> void getObjects(final BaseApi<Self, Result, Source, Arg> instance, final Arg callApiArg, final ApiResultCallback<List<Result>> resultCallback) {
        new CheckSdkInit(new ApiResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                instance.callApi(callApiArg, resultCallback);
            }
            @Override
            public void onFailure(Exception e) {
                if (resultCallback != null) {
                    resultCallback.onFailure(e);
                } else {
                    Logger.error("SFInit", "getObjects.onFailure -> " + instance);
                }
            }}).start();
    }

    /**
     * Set only by a successful SDK configuration and never cleared, so after that CheckSdkInit
     * passes straight through.
     */
    private boolean isInitialized = false;

    /**
     * Decides in the background whether initialization must still run. In onPostExecute it then
     * either runs sdkInitMain while holding the lock or reports success at once.
     */
    private class CheckSdkInit extends TinyTask<Void, Exception> {
        private ApiResultCallback<Void> _resultCallback;

        CheckSdkInit(ApiResultCallback<Void> resultCallback) {
            super(null);
            _resultCallback = resultCallback;
        }

        @Override
        protected Exception doInBackground(Void v) {
            // wait until the init lock is free or the SDK is initialized
            boolean acquired;
            // Leaves the loop on winning the permit or, failing that, once another configuration
            // has set isInitialized. For example, while sdkInit holds the permit, this polls every
            // 500 ms until the SDK listener sets the flag and releases.
            while (!(acquired = getSemaphore().tryAcquire()) && !isInitialized) {
                try {
                    Logger.error("SFInit", "SFInit.doInBackground.wait...");
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    continue;
                }
            }
            // A permit won with isInitialized false is kept for sdkInitMain, which releases it.
            if (acquired && isInitialized) {
                getSemaphore().release();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception ex) {
            if (ex != null) {
                Logger.error("SFInit", "CheckSdkInit.onFailure", ex);
                if (_resultCallback != null) {
                    _resultCallback.onFailure(new VMobExceptionInit(ex));
                }
            } else if (!isInitialized) {
                sdkInitMain(new ApiResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (_resultCallback != null) {
                            _resultCallback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (_resultCallback != null) {
                            _resultCallback.onFailure(e);
                        }
                    }
                });
            } else {
                if (_resultCallback != null) {
                    _resultCallback.onSuccess(null);
                }
            }
        }
    }

    /**
     * Builds the SDK configuration from string resources and starts configureSdk. The caller must
     * hold the init lock, and every outcome (success, listener failure or a thrown exception)
     * releases it before the callback runs. Only success sets isInitialized, so after a failure
     * the next request tries again.
     */
    private void sdkInitMain(final ApiResultCallback<Void> resultCallback) {
        try {
            MyApplication context = ContentsManager.getApplicationContext();

            ETPushConfig config = new ETPushConfig.Builder(context)
                    .setEtAppId(context.getString(R.string.salesforce_et_app_id))
                    .setAccessToken(context.getString(R.string.salesforce_access_token))
                    .setGcmSenderId(context.getString(R.string.salesforce_gcm_sender_id))
                    .setCloudPagesEnabled(true)
                    .setLocationEnabled(isLocationEnabled)
                    .setAnalyticsEnabled(true)
                    .setWamaEnabled(false)
                    .setLogLevel(5)
                    .setNotificationResourceId(R.drawable.ic_notification)
                    .build();

            ETPush.configureSdk(config, new ETPushConfigureSdkListener() {
                @Override
                public void onETPushConfigurationSuccess(ETPush etPush, ETRequestStatus etRequestStatus) {
                    isInitialized = true;
                    getSemaphore().release();
                    if (resultCallback != null) {
                        resultCallback.onSuccess(null);
                    }
                }

                @Override
                public void onETPushConfigurationFailed(ETException exception) {
                    Logger.error("SFInit", "ETPush.onETPushConfigurationFailed", exception);
                    getSemaphore().release();
                    if (resultCallback != null) {
                        resultCallback.onFailure(exception);
                    }
                }
            });
        } catch (Exception e) {
            Logger.error("SFInit", "ETPush.configureSdk.catch", e);
            getSemaphore().release();
            if (resultCallback != null) {
                resultCallback.onFailure(e);
            }
        }
    }

    /**
     * Blocks the calling thread until the init lock is free, then configures the SDK even if it
     * was configured before. If the wait is interrupted, it only logs and the callback is not
     * called.
     */
    public void sdkInit(final ApiResultCallback<Void> apiResultCallback) {
        try {
            getSemaphore().acquire();
            sdkInitMain(new ApiResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if (apiResultCallback != null) {
                        apiResultCallback.onSuccess(aVoid);
                    }
                }
                @Override
                public void onFailure(Exception e) {
                    Logger.error("SFInit", "sdkInit:sdkInitMain.onFailure");
                    if (apiResultCallback != null) {
                        apiResultCallback.onFailure(e);
                    }
                }
            });
        } catch (InterruptedException e) {
            Logger.error("SFInit", "sdkInit", e);
        }
    }

    public void putSubscriberKey(final String memberId, final String email, final ApiResultCallback<List<Void>> apiResultCallback) {
        String orgMemberId = ContentsManager.Preference.getSFAttrMemberId();
        String orgEmail = ContentsManager.Preference.getSFAttrEmail();

        // Skips when nothing was stored and nothing is given, or when both stored values equal
        // both new ones. For example, stored id "A" with no stored email, and new "A" with no
        // email, matches neither test because orgEmail is null, so the API is called.
        if ((orgMemberId == null) && (memberId == null) && (orgEmail == null) && (email == null)) {
            // 未設定
            Logger.error("SFInit", "putSubscriberKey(skip)");
            if (apiResultCallback != null) {
                apiResultCallback.onSuccess(new ArrayList<Void>());
            }
        } else if ((orgMemberId != null) && orgMemberId.equals(memberId) && (orgEmail != null) && orgEmail.equals(email)) {
            // 設定済の場合
            Logger.error("SFInit", "putSubscriberKey(skip)");
            if (apiResultCallback != null) {
                apiResultCallback.onSuccess(new ArrayList<Void>());
            }
        } else {
            // The values travel as a list in the order id, email, which SubscriberKeyPutApi reads
            // by index.
            getObjects(SubscriberKeyPutApi.getInstance(), Arrays.asList(memberId, email), new ApiResultCallback<List<Void>>() {
                @Override
                public void onSuccess(List<Void> result) {
                    ContentsManager.Preference.setSFAttrMemberIdAndEmail(memberId, email);
                    if (apiResultCallback != null) {
                        apiResultCallback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(Exception ex) {
                    Logger.error("SFInit", "putSubscriberKey(onFailure)", ex);
                    if (apiResultCallback != null) {
                        apiResultCallback.onFailure(ex);
                    }
                }
            });
        }
    }

    public void putEnablePush(final boolean enable, final ApiResultCallback<List<Void>> apiResultCallback) {
        Boolean orgEnable = ContentsManager.Preference.getSFPush();
        
        // A missing stored value never matches, so the first request reaches the SDK.
        if ((orgEnable != null) && orgEnable.equals(enable)) {
            // 設定済の場合
            Logger.error("SFInit", "putEnablePush(skip)");
            if (apiResultCallback != null) {
                apiResultCallback.onSuccess(new ArrayList<Void>());
            }
        } else {
            getObjects(EnablePushPutApi.getInstance(), enable, new ApiResultCallback<List<Void>>() {
                @Override
                public void onSuccess(List<Void> result) {
                    ContentsManager.Preference.setSFPush(enable);
                    if (apiResultCallback != null) {
                        apiResultCallback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(Exception ex) {
                    Logger.error("SFInit", "putEnablePush(onFailure)", ex);
                    if (apiResultCallback != null) {
                        apiResultCallback.onFailure(ex);
                    }
                }
            });
        }
    }

    /**
     * Reports success with an empty list right away, without using enable or the SDK.
     */
    public void putEnableWatchingLocation(boolean enable, final ApiResultCallback<List<Void>> apiResultCallback) {
        if (apiResultCallback != null) {
            apiResultCallback.onSuccess(new ArrayList<Void>());
        }
    }
}
