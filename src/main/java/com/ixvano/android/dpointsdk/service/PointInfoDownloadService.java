/*
 * Refreshes point information for one command: onHandleCommand starts an authentication check,
 * then blocks for up to five seconds on a one-count latch. Whichever asynchronous step ends the
 * chain counts that latch down. A successful auth check starts a PointDownloader, whose callbacks
 * lead to the card-number check, the online card-number download and finally the contract
 * download. Failure branches may pass through an OTT check that restarts the auth check. The async
 * tasks hold the service weakly, and each ending step either saves and broadcasts an update type
 * or only releases the latch.
 */
package com.ixvano.android.dpointsdk.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.dpointsdk.download.AuthAsyncTask;
import com.ixvano.android.dpointsdk.download.ContractAsyncTask;
import com.ixvano.android.dpointsdk.download.OnlineCardNoAsyncTask;
import com.ixvano.android.dpointsdk.download.OttAsyncTask;
import com.ixvano.android.dpointsdk.download.OttAuthManager;
import com.ixvano.android.dpointsdk.download.PointDownloader;
import com.ixvano.android.dpointsdk.repository.PointInfoRepository;
import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.session.AppSession;
import com.ixvano.android.dpointsdk.model.PointInfo;
import com.ixvano.android.dpointsdk.result.ApiResultCode;
import com.ixvano.android.dpointsdk.result.CardNoKind;
import com.ixvano.android.dpointsdk.result.PointInfoUpdateType;
import com.ixvano.android.dpointsdk.storage.AppPreferences;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * ポイント情報の再取得コマンドを処理するサービス。
 */
public class PointInfoDownloadService extends CommandService {
    private static final String TAG = PointInfoDownloadService.class.getSimpleName();
    /**
     * Recreated, together with pointDownloader, by each startPointDownload call and bound to that
     * command's latch.
     */
    private PointDownloadListener pointDownloadListener;
    private PointDownloader pointDownloader;
    /**
     * True only while onHandleCommand waits on its latch, and isIdle reports its negation. It is
     * reset in a finally block, so a timeout or an interruption also clears it.
     */
    private boolean handlingCommand = false;
    /**
     * Supplies the client id for each auth check. A successful OTT check replaces it with the
     * manager that check returns, and onClubNumberChecked reads its authorization state.
     */
    private OttAuthManager ottAuthManager = new OttAuthManager();

    public PointInfoDownloadService() {
        super(PointInfoDownloadService.class.getSimpleName());
    }

    private void onOttSucceeded() {
    }

    /**
     * Decides the next step from the auth call. A 200 response with a positive result starts the
     * point download. A 200 response with a negative result ends the command as FAILED_AT_AUTH,
     * after an OTT check when OTT is enabled. Any other HTTP status only releases the latch,
     * without saving or broadcasting.
     */
    private static class AuthCheckTask extends AuthAsyncTask {
        private final CountDownLatch latch;
        private final WeakReference<PointInfoDownloadService> serviceRef;

        AuthCheckTask(Context context, @NonNull String clientId,
                @NonNull PointInfoDownloadService service,
                @NonNull CountDownLatch latch) {
            super(context, clientId);
            this.latch = latch;
            // The service is held weakly, so if it is gone by onPostExecute nothing further
            // happens, not even the latch countdown.
            serviceRef = new WeakReference<>(service);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            PointInfoDownloadService s = null;
            if (serviceRef != null) {
                s = serviceRef.get();
            }
            if (s != null) {
                AppLog.debug(TAG,
                        "startAuthCheck:onPostExecute: mResult = " + this.result
                                + " mHttpResultCode = "
                                + httpResultCode);
                if (httpResultCode == HttpURLConnection.HTTP_OK) {
                    if (this.result) {
                        s.startPointDownload(latch);
                    }
                    else {
                        if (s.isOttEnabled()) {
                            s.startOttCheck(
                                PointInfoUpdateType.FAILED_AT_AUTH,
                                    latch);
                        }
                        else {
                            s.onContractCleared();
                            s.finishUpdate(PointInfoUpdateType.FAILED_AT_AUTH, latch);
                        }
                    }
                }
                else {
                    AppLog.warn(TAG, "errorMessageId:" + getErrorMessageId() + " dialogId:" + getDialogId());
                    latch.countDown();
                }
            }
            else {
                AppLog.warn(TAG, "startAuthCheck:onPostExecute: service was removed");
            }
        }
    }

    /**
     * Fetches the online card number and maps the API result to an update type before the contract
     * download. Example: API_RESULT_OK with a changed number gives CARD_NUMBER_CHANGED.
     * ERR_BUSINESS_PREMIUM clears the contract and gives CHANGED_TO_BUSINESS. A code not listed in
     * the switch ends the command with no contract download.
     */
    private static class CardNoDownloadTask extends OnlineCardNoAsyncTask {
        private final CountDownLatch latch;
        private final WeakReference<PointInfoDownloadService> serviceRef;
        /**
         * Set by onCardNumberReceived when the stored number differs from the received one, and
         * read in onPostExecute.
         */
        private boolean cardNumberChanged;

        private CardNoDownloadTask(Context context, @NonNull PointInfoDownloadService service,
                @NonNull CountDownLatch latch) {
            super(context);
            this.latch = latch;
            serviceRef = new WeakReference<>(service);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            PointInfoDownloadService s = null;
            if (serviceRef != null) {
                s = serviceRef.get();
            }
            if (s != null) {
                AppLog.debug(TAG, "startOnlineCardNoDownload:onPostExecute: mHttpResultCode = "
                        + httpResultCode);
                // The early exit applies whenever no API result code was parsed, whatever the HTTP
                // code. A non-200 response that carries an API result code still goes
                // through the switch below.
                if (apiResultCode == null) {
                    AppLog.warn(TAG,
                            "errorMessageId:" + getErrorMessageId()
                                    + " dialogId:"
                                    + getDialogId());
                    // Ends the card-number check and releases the latch without any broadcast, so
                    // listeners see no update for this run.
                    PointInfoRepository.onCardNumberCheckFinished();
                    latch.countDown();
                    return;
                }
                AppLog.debug(TAG,
                        "startOnlineCardNoDownload:onPostExecute: mApiResultCode = "
                                + apiResultCode);
                PointInfoUpdateType updateType = PointInfoUpdateType.UPDATE_SUCCESS;
                switch (apiResultCode) {
                    case API_RESULT_OK:
                        AppLog.debug(TAG,
                                "startOnlineCardNoDownload:onPostExecute: mCardNumberChanged = "
                                        + cardNumberChanged);
                        // onCardNumberCheckFinished is called only when the number is unchanged. A
                        // changed number goes on to the contract download with
                        // CARD_NUMBER_CHANGED.
                        if (cardNumberChanged) {
                            updateType = PointInfoUpdateType.CARD_NUMBER_CHANGED;
                            s.onCardNumberChanged();
                        }
                        else {
                            PointInfoRepository.onCardNumberCheckFinished();
                        }
                        break;
                    case ERR_NO_ONLINE_CARD:
                    case ERR_MIXED_CARD_NUMBER:
                        updateType = PointInfoUpdateType.CHANGED_TO_REGISTERED;
                        break;
                    case ERR_NO_MEMBER:
                    case ERR_BUSINESS_PREMIUM:
                        // Both codes clear the contract first. The ternary then picks
                        // CHANGED_TO_BUSINESS for ERR_BUSINESS_PREMIUM and CHANGED_TO_NO_MEMBER
                        // for ERR_NO_MEMBER.
                        s.onContractCleared();
                        updateType = ApiResultCode.ERR_BUSINESS_PREMIUM == apiResultCode ?
                                PointInfoUpdateType.CHANGED_TO_BUSINESS : PointInfoUpdateType.CHANGED_TO_NO_MEMBER;
                        break;
                    // Any other API result stops the chain here, with no contract download and no
                    // broadcast.
                    default:
                        PointInfoRepository.onCardNumberCheckFinished();
                        latch.countDown();
                        return;
                }
                // Reached only for the three handled groups. The contract download carries the
                // chosen update type on to the final broadcast.
                s.startContractDownload(latch, updateType);
            }
            else {
                AppLog.warn(TAG,
                        "startOnlineCardNoDownload:onPostExecute: service was removed");
            }
        }

        @Override
        protected void onCardNumberReceived(String newCardNumber) {
            AppPreferences preferences = AppSession.getInstance().getPreferences();
            String currentCardNumber = preferences.getCardNumber();
            // An empty stored number counts as no change, so a first-ever number never sets the
            // flag. Equal numbers also leave it false.
            if (!TextUtils.isEmpty(currentCardNumber) && !currentCardNumber.equals(newCardNumber)) {
                AppLog.debug(TAG, "CardNumber changed!");
                cardNumberChanged = true;
            }
        }
    }

    /**
     * Forwards PointDownloader results for one command to the service. Unlike the task classes, it
     * holds the service strongly. Every callback either counts down the latch or hands it to a
     * next step.
     */
    private static class PointDownloadListener implements PointDownloader.PointDownloadCallback {
        private final CountDownLatch latch;
        private final PointInfoDownloadService service;

        private PointDownloadListener(@NonNull CountDownLatch latch,
                @NonNull PointInfoDownloadService service) {
            this.latch = latch;
            this.service = service;
        }

        @Override
        public void onContractChanged(boolean cardNumberChanged) {
            // The mapping is easy to misread: cardNumberChanged true gives CHANGED_TO_NO_MEMBER,
            // and false gives CHANGED_TO_BUSINESS.
            PointInfoUpdateType updateType
                    = cardNumberChanged ? PointInfoUpdateType.CHANGED_TO_NO_MEMBER
                    : PointInfoUpdateType.CHANGED_TO_BUSINESS;
            if (service.isOttEnabled()) {
                service.startOttCheck(updateType, latch);
            }
            else {
                service.onContractCleared();
                service.startContractDownload(latch, updateType);
            }
        }

        @Override
        public void onClubNumberChecked(boolean cardNumberChanged, boolean forceUpdate) {
            AppPreferences preferences = AppSession.getInstance().getPreferences();
            // With OTT enabled, a changed club number goes to an OTT check and skips the
            // card-number check. Otherwise the preference change is recorded, OTT authorization is
            // recorded if the current manager reports it, and the flow continues in
            // handleCardNoCheck.
            if (cardNumberChanged) {
                if (service.isOttEnabled()) {
                    service.startOttCheck(
                        PointInfoUpdateType.CLUB_NUMBER_CHANGED, latch);
                    return;
                }
                preferences.onClubNumberChanged();
            }
            if (service.ottAuthManager.isAuthorized()) {
                preferences.onOttAuthorized();
            }
            service.handleCardNoCheck(cardNumberChanged, forceUpdate, latch);
        }

        @Override
        public void onSuccess(@NonNull PointInfo pointInfo,
                boolean cardNumberChanged) {
            // Notifies the success type and releases the latch, but unlike finishUpdate it does
            // not save or broadcast the type.
            service.notifyUpdateType(PointInfoUpdateType.getSuccessType());
            latch.countDown();
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Downloads contract information and finishes the command with the update type chosen earlier
     * in the chain. The broadcast also carries whether the contract actually changed.
     */
    private static class ContractDownloadTask extends ContractAsyncTask {
        private final WeakReference<PointInfoDownloadService> serviceRef;
        private final CountDownLatch latch;
        private final PointInfoUpdateType updateType;

        private ContractDownloadTask(@NonNull Context context,
                PointInfoDownloadService service, CountDownLatch latch,
                @Nullable List<String> dpointCardLabels,
                @NonNull PointInfoUpdateType updateType) {
            super(context, dpointCardLabels);
            serviceRef = new WeakReference<>(service);
            this.latch = latch;
            this.updateType = updateType;
        }

        private void finish(@NonNull PointInfoDownloadService service,
                boolean cardNumberChanged) {
            // Only the three CHANGED_TO_* types are notified here. Every type is then saved and
            // broadcast, and the latch released, by broadcastUpdate.
            if (updateType == PointInfoUpdateType.CHANGED_TO_BUSINESS
                    || updateType == PointInfoUpdateType.CHANGED_TO_NO_MEMBER
                    || updateType == PointInfoUpdateType.CHANGED_TO_REGISTERED) {
                service.notifyUpdateType(updateType);
            }
            service.broadcastUpdate(latch, updateType, cardNumberChanged);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            PointInfoDownloadService s = null;
            if (serviceRef != null) {
                s = serviceRef.get();
            }
            // A missing response is handled like a vanished service: the latch is released with no
            // broadcast.
            if (s != null && getResponse() != null) {
                if (httpResultCode == HttpURLConnection.HTTP_OK
                        && apiResultCode == ApiResultCode.API_RESULT_OK) {
                    // contractUnchanged comes from the base task. Only a real change marks
                    // preferences and the repository, and the broadcast flag is its negation.
                    // Example: a changed contract after UPDATE_SUCCESS broadcasts UPDATE_SUCCESS
                    // with true.
                    if (!contractUnchanged) {
                        AppPreferences preferences = AppSession.getInstance().getPreferences();
                        preferences.markContractUpdated();
                        PointInfoRepository.onContractUpdated();
                    }
                    finish(s, !contractUnchanged);
                }
                else {
                    AppLog.warn(TAG,
                            "ServiceOrderContractDownloadTask:onPostExecute: result NG");
                    // A failed request still broadcasts the chosen update type, with the changed
                    // flag false.
                    finish(s, false);
                }
            }
            else {
                AppLog.warn(TAG,
                        "ServiceOrderContractDownloadTask:onPostExecute: service was removed");
                latch.countDown();
            }
        }
    }

    /**
     * Runs the OTT check. A non-null updateType marks the call as a retry and is passed to the
     * base task as a boolean. If the call is not a retry, or the result is authorized, the
     * returned manager replaces the service's and the auth check restarts with the same latch. A
     * retry that stays unauthorized ends the command with updateType.
     */
    private static class OttCheckTask extends OttAsyncTask {
        private final WeakReference<PointInfoDownloadService> serviceRef;
        private final CountDownLatch latch;
        private final PointInfoUpdateType updateType;

        OttCheckTask(@NonNull Context context,
                @Nullable PointInfoUpdateType updateType,
                @NonNull PointInfoDownloadService service,
                @NonNull CountDownLatch latch) {
            super(context, updateType != null);
            serviceRef = new WeakReference<>(service);
            this.latch = latch;
            this.updateType = updateType;
        }

        @Override
        protected void onPostExecute(OttAuthManager ottAuthManager) {
            super.onPostExecute(ottAuthManager);
            PointInfoDownloadService s = null;
            if (serviceRef != null) {
                s = serviceRef.get();
            }
            if (s != null) {
                if (ottAuthManager != null) {
                    // 再試行でない、またはOTT認証済みなら認証チェックからやり直す
                    if (updateType == null || ottAuthManager.isAuthorized()) {
                        s.onOttSucceeded();
                        s.ottAuthManager = ottAuthManager;
                        s.startAuthCheck(latch);
                    }
                    else {
                        AppLog.warn(TAG, "second ott retry failed");
                        if (updateType
                            != PointInfoUpdateType.CLUB_NUMBER_CHANGED) {
                            s.onContractCleared();
                        }
                        s.finishUpdate(updateType, latch);
                    }
                }
                else {
                    AppLog.warn(TAG,
                            "startAuthCheck:onPostExecute: service was removed");
                    // A null manager ends the command without a broadcast.
                    latch.countDown();
                }
            }
            else {
                AppLog.warn(TAG, "startAuthCheck:onPostExecute: service was removed");
            }
        }
    }

    private void notifyUpdateType(@NonNull PointInfoUpdateType updateType) {

    }

    private void startAuthCheck(CountDownLatch latch) {
        // The client id comes from the current ottAuthManager, so a restart after a successful OTT
        // check uses the replacement manager.
        new AuthCheckTask(getApplicationContext(), ottAuthManager.getClientId(getApplicationContext()),
                this, latch).executeOnExecutor(executor, new Void[0]);
    }

    private void startContractDownload(@NonNull CountDownLatch latch, @NonNull PointInfoUpdateType updateType) {
        // When this is disabled, the command finishes directly with updateType, which is saved and
        // broadcast without contract data.
        if (isContractDownloadEnabled()) {
            AppLog.debug(TAG, "startContractInfoDownload");
            new ContractDownloadTask(getApplicationContext(), this, latch, null, updateType)
                .executeOnExecutor(executor, new Void[0]);
        }
        else {
            finishUpdate(updateType, latch);
        }
    }

    private void startOnlineCardNoDownload(CountDownLatch latch) {
        AppLog.enter(TAG, "startOnlineCardNoDownload");
        new CardNoDownloadTask(getApplicationContext(), this, latch).executeOnExecutor(executor, new Void[0]);
        AppLog.exit(TAG, "startOnlineCardNoDownload");
    }

    /**
     * ポイント情報再取得を行う。
     *
     * @param latch ロック
     */
    private void startPointDownload(@NonNull CountDownLatch latch) {
        AppLog.enter(TAG, "startPointDownload:");
        // A fresh listener and downloader are built for each run, bound to this command's latch
        // and given the contract-download flag and the shared executor.
        pointDownloadListener = new PointDownloadListener(latch, this);
        pointDownloader
                = new PointDownloader(this, pointDownloadListener,
                isContractDownloadEnabled(), executor);
        pointDownloader.start();
        AppLog.exit(TAG, "startPointDownload:");
    }

    private boolean isOttEnabled() {
        return false;
    }

    private void startOttCheck(@Nullable PointInfoUpdateType updateType,
            @NonNull CountDownLatch latch) {
        AppLog.debug(TAG, "start OTT check:" + updateType);
        // Unlike the other tasks, this one runs on AsyncTask's default executor rather than the
        // shared executor.
        new OttCheckTask(getApplicationContext(), updateType, this, latch)
                .execute(new Void[0]);
    }

    private void onContractCleared() {

    }

    private void onCardNumberChanged() {

    }

    private long getCommandTimeoutMillis() {
        // Upper bound on how long onHandleCommand blocks. After 5000 ms it returns even if tasks
        // are still running, and their later countdowns have no effect.
        return 5000L;
    }

    @Override
    boolean isIdle() {
        return !handlingCommand;
    }

    /**
     * Common end point: notifies, saves and broadcasts updateType with the card-number flag false,
     * then releases the latch if one is given.
     */
    void finishUpdate(@NonNull PointInfoUpdateType updateType,
            @Nullable CountDownLatch latch) {
        notifyUpdateType(updateType);
        broadcastUpdate(latch, updateType, false);
    }

    /**
     * 契約情報の取得をこのサービス上で行うかどうか返す。
     */
    boolean isContractDownloadEnabled() {
        return true;
    }

    void handleCardNoCheck(boolean cardNumberChanged, boolean forceUpdate,
            @NonNull CountDownLatch latch) {
        notifyUpdateType(cardNumberChanged ?
                PointInfoUpdateType.CLUB_NUMBER_CHANGED
                : PointInfoUpdateType.UPDATE_SUCCESS);
        // Only a stored NON_REGISTERED kind without forceUpdate takes the online card-number
        // route. Any other kind, including a missing one (equals on null is false), goes straight
        // to the contract download.
        if (!forceUpdate && CardNoKind.NON_REGISTERED.getValue().equals(
                AppSession.getInstance().getPreferences().getCardNoKind())) {
            AppLog.debug(TAG, "getCardNoKind is NON_REGISTERED");
            startOnlineCardNoDownload(latch);
        }
        else {
            AppLog.debug(TAG, "getCardNoKind is REGISTERED");
            startContractDownload(latch, cardNumberChanged ?
                    PointInfoUpdateType.CLUB_NUMBER_CHANGED
                    : PointInfoUpdateType.UPDATE_SUCCESS);
        }
    }

    private void broadcastUpdate(@Nullable CountDownLatch latch,
            @NonNull PointInfoUpdateType updateType, boolean cardNumberChanged) {
        // The type is saved before broadcasting, and the latch is released last, so
        // onHandleCommand returns only after the broadcast is sent.
        PointInfoRepository.saveUpdateType(updateType);
        new PointInfoBroadcaster("com.ixvano.android.dpointsdk.action.pointInfoUpdate")
                .broadcast(updateType.getCode(), cardNumberChanged);
        if (latch != null) {
            latch.countDown();
        }
    }

    @Nullable
    @Override
    Bundle getCommandExtras(@NonNull Intent intent) {
        // Returns no extras, and onHandleCommand does not read its argument.
        return null;
    }

    @Override
    void onHandleCommand(@Nullable Bundle extras) {
        AppLog.enter(TAG, TAG + ".onHandleCommand:");
        handlingCommand = true;
        // One count, so the first step that ends the chain releases the wait. Countdowns from
        // later tasks change nothing.
        CountDownLatch latch = new CountDownLatch(1);
        startAuthCheck(latch);
        try {
            // The boolean returned by await is ignored, so a timeout and a completed chain take
            // the same path.
            latch.await(getCommandTimeoutMillis(), TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e) {
            AppLog.warn(TAG, "InterruptedException : " + e);
        }
        finally {
            handlingCommand = false;
        }
        AppLog.exit(TAG, TAG + ".onHandleCommand:");
    }
}
