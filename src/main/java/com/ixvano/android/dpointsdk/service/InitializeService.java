/*
 * Runs an initialization command on a background worker. It checks the intent extras and runs a
 * one-time card design migration. It then downloads the common and local store configurations in
 * parallel, saves them, refreshes the Android resource package when the server copy is newer, and
 * downloads card design animations. Each download runs as a task on the inherited executor and
 * reports back through a CountDownLatch that the calling thread waits on with a timeout. Results
 * go out as two broadcasts, one when initialization finishes and one when animations are
 * downloaded, while the state field tells shouldStop whether stopping is allowed and whether the
 * animation broadcast is still sent.
 */
package com.ixvano.android.dpointsdk.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;
import com.ixvano.android.dpointsdk.datamodel.StoreData;
import com.ixvano.android.dpointsdk.datamodel.StoreResourceData;
import com.ixvano.android.dpointsdk.download.AndroidResourceDownloadTask;
import com.ixvano.android.dpointsdk.download.CardDesignDownloadTask;
import com.ixvano.android.dpointsdk.download.CommonConfigDownloadTask;
import com.ixvano.android.dpointsdk.download.LocalConfigDownloadTask;
import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.migrate.CardDesignMigrator;
import com.ixvano.android.dpointsdk.network.NetworkAvailabilityChecker;
import com.ixvano.android.dpointsdk.result.InitializeResult;
import com.ixvano.android.dpointsdk.storage.AppPreferences;
import com.ixvano.android.dpointsdk.storage.CardDesignRepository;
import com.ixvano.android.dpointsdk.storage.LocalDataInitializer;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * ストア情報ダウンロードサービスクラス
 *
 */
public class InitializeService extends CommandService {

    /** Logging tag */
    private static final String TAG = InitializeService.class.getSimpleName();

    /**
     * Extra keys are built from the class's simple name plus a suffix. Callers put the common and
     * local URLs under the first two keys and an optional design name under the third.
     */
    public static final String EXTRA_COMMON_URL = TAG + "_001";
    public static final String EXTRA_LOCAL_URL = TAG + "_002";
    public static final String EXTRA_MIGRATE_DESIGN = TAG + "_003";

    /**
     * Parsed configurations written by the downloader callbacks on worker threads and read after
     * the latch wait; null means no usable 200 response has been stored.
     */
    private StoreData commonData;
    private StoreData localData;
    /**
     * -1 marks that no response code has been recorded yet; sendInitializeResult compares these
     * values against 200 and 404.
     */
    private int commonResponseCode = -1;
    private int localResponseCode = -1;
    /**
     * Read by shouldStop and moved between values by onHandleCommand, finishInitialize,
     * downloadGifFiles and notifyAnimationDownloaded.
     */
    private DownloadState state = DownloadState.STOPPED;
    /**
     * Design name from the third extra; it may be null or empty, in which case migrateCardDesign
     * does nothing.
     */
    private String designToMigrate;
    /**
     * Created in onHandleCommand only after both URL checks pass, so it is still null on the early
     * parameter-error returns.
     */
    private AppPreferences storage;

    /**
     * デフォルトコンストラクタ
     */

    public InitializeService() {
        super(TAG);
    }

    /**
     * 実行状態
     */
    private enum DownloadState {
        STOPPED,
        DOWNLOADING_CONFIG,
        /**
         * DOWNLOADING_GIF_WITH_NO_CALLBACK is entered only from shouldStop and makes
         * notifyAnimationDownloaded skip its broadcast.
         */
        DOWNLOADING_GIF,
        DOWNLOADING_GIF_WITH_NO_CALLBACK,
    }

    @Override
    @NonNull
    /* package */ Bundle buildBundleFromIntent(@NonNull Intent intent) {
        // A missing extra is copied as a null value, which onHandleCommand rejects for either URL.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COMMON_URL, intent.getStringExtra(EXTRA_COMMON_URL));
        bundle.putString(EXTRA_LOCAL_URL, intent.getStringExtra(EXTRA_LOCAL_URL));
        bundle.putString(EXTRA_MIGRATE_DESIGN, intent.getStringExtra(EXTRA_MIGRATE_DESIGN));
        return bundle;
    }

    /**
     * バックグランドで設定ファイルダウンロード処理を行う
     */

    @Override
    /* package*/ void onHandleCommand(@Nullable Bundle bundle) {
        AppLog.enter(TAG, ".onHandleCommand:");
        // Set before the checks so shouldStop refuses to stop while configuration work is under
        // way; each error path below resets it to STOPPED through finishInitialize.
        state = DownloadState.DOWNLOADING_CONFIG;
        // 共通設定情報取得
        if (bundle == null) {
            AppLog.error(TAG, "commonUrl is empty");
            finishInitialize(InitializeResult.ERROR_PARAM_INVALID);
            AppLog.leave(TAG, ".onHandleCommand:");
            return;
        }

        String commonUrl = bundle.getString(EXTRA_COMMON_URL);
        if (TextUtils.isEmpty(commonUrl)) {
            AppLog.error(TAG, "commonUrl is empty");
            finishInitialize(InitializeResult.ERROR_PARAM_INVALID);
            AppLog.leave(TAG, ".onHandleCommand:");
            return;
        }

        // ローカル店舗情報取得
        String localUrl = bundle.getString(EXTRA_LOCAL_URL);
        if (TextUtils.isEmpty(localUrl)) {
            AppLog.error(TAG, "localUrl is empty");
            finishInitialize(InitializeResult.ERROR_PARAM_INVALID);
            AppLog.leave(TAG, ".onHandleCommand:");
            return;
        }

        designToMigrate = bundle.getString(EXTRA_MIGRATE_DESIGN);

        storage = new AppPreferences(getApplicationContext());
        // The flag is set only after migrate returns, so an exception thrown inside migrate leaves
        // it unset and the migration is attempted again on the next command.
        if (!storage.isMigrationDone()) {
            CardDesignMigrator migrator = new CardDesignMigrator(this, storage);
            migrator.migrate();
            storage.markMigrationDone();
        }
        // 設定ファイルダウンロード.
        runStoreDownload(commonUrl, localUrl);

        // GifAnimation取得
        downloadGifFiles();
        // Animations are fetched even when the configuration step reported an error; resetting to
        // STOPPED here lets a later shouldStop end the service.
        state = DownloadState.STOPPED;
        AppLog.exit(TAG, ".onHandleCommand:");
    }

    @Override
    /* package */ boolean shouldStop() {
        AppLog.debug(TAG, "mState:" + state);
        // Defaults to stopping. STOPPED and any unlisted value allow it, DOWNLOADING_CONFIG blocks
        // it, and DOWNLOADING_GIF allows it but first switches to the no-callback state so the
        // pending animation broadcast is suppressed.
        boolean shouldFinish = true;
        switch (state) {
            case STOPPED:
                // through
                break;
            case DOWNLOADING_CONFIG:
                // ここへきたら設定ファイルダウンロードは失敗
                shouldFinish = false;
                break;
            case DOWNLOADING_GIF:
                state = DownloadState.DOWNLOADING_GIF_WITH_NO_CALLBACK;
                break;
            default:
                break;
        }
        return shouldFinish;
    }

    /**
     * ストア情報ダウンロード<br>
     * タイムアウトは、ココで待機時間を設定する。
     */
    private void runStoreDownload(@NonNull String commonUrl, @NonNull String localUrl) {
        AppLog.enter(TAG, "runStoreDownload:");
        // Only commonData is cleared before a new run; localData and both response codes keep
        // whatever values this instance already held.
        commonData = null;
        // Without a network nothing is downloaded and sendInitializeResult decides from stored
        // data and recorded codes. For example, with no saved store data and both codes still at
        // -1, it reports ERROR_FIRST_AND_NO_NETWORK.
        if (!new NetworkAvailabilityChecker().isAvailable(getApplicationContext())) {
            sendInitializeResult();
            AppLog.leave(TAG, "runStoreDownload:no download:");
            return;
        }
        // Count of two shared by both downloaders; each of their response callbacks counts it
        // down.
        CountDownLatch latch = new CountDownLatch(2);

        AppLog.info(TAG, "commonUrl:" + commonUrl + " localUrl:" + localUrl);

        // 共通情報ダウンロード
        downloadCommonConfig(commonUrl, latch);

        // ローカル店舗情報ダウンロード
        downloadLocalConfig(localUrl, latch);

        try {
            // Waits up to 10 seconds. Only when the count reaches zero in time are the results
            // saved, the resource refreshed and the result broadcast; otherwise the save is
            // skipped and a worker timeout error is sent.
            if (latch.await(10000, TimeUnit.MILLISECONDS)) {
                saveDownloadData();
                downloadAndroidResource();
                sendInitializeResult();
            } else {
                AppLog.error(TAG, "runStoreDownload: timeout");
                finishInitialize(InitializeResult.ERROR_TIMEOUT_OF_WORKER_THREAD);
            }
        } catch (InterruptedException e) {
            // An interrupted wait is reported with the same worker timeout result.
            AppLog.enter(TAG, "runStoreDownload: waiting failed", e);
            finishInitialize(InitializeResult.ERROR_TIMEOUT_OF_WORKER_THREAD);
        }
        AppLog.exit(TAG, "runStoreDownload:");
    }

    private void downloadCommonConfig(@NonNull String commonUrl, CountDownLatch latch) {
        // Runs on the executor inherited from CommandService, so this thread can block on the
        // latch in the meantime.
        new CommonConfigDownloader(getApplicationContext(), commonUrl, this, latch)
            .executeOnExecutor(executor);
    }

    /**
     * Holds the service weakly so the pending task does not keep it reachable. If the service is
     * gone, both callbacks return without touching its fields or counting the latch down.
     */
    private static class CommonConfigDownloader extends CommonConfigDownloadTask {
        private final WeakReference<InitializeService> serviceRef;
        private final CountDownLatch latch;

        private CommonConfigDownloader(Context context, String url,
                                       @NonNull InitializeService service,
                                       @NonNull CountDownLatch latch) {
            super(context, url);
            serviceRef = new WeakReference<>(service);
            this.latch = latch;
        }
        @Override
        protected void onResponseCode(int responseCode) {
            // Records the task's responseCode field as read after the superclass handler ran, then
            // counts the shared latch down.
            super.onResponseCode(responseCode);
            InitializeService service = serviceRef != null ? serviceRef.get() : null;
            if (service == null) {
                AppLog.error(TAG, "downloadCommonConfigFile failed because service removed");
                return;
            }
            service.commonResponseCode = this.responseCode;
            latch.countDown();
        }

        @Override
        protected void onResponse(HttpURLConnection connection) {
            super.onResponse(connection);
            InitializeService service = serviceRef != null ? serviceRef.get() : null;
            if (service == null) {
                AppLog.error(TAG, "downloadCommonConfigFile failed because service removed");
                return;
            }

            // The code is stored again here. commonData is set only for a 200 with parsed data, so
            // any other response leaves it unchanged and logs the code.
            service.commonResponseCode = responseCode;
            if (responseCode == HttpURLConnection.HTTP_OK && responseData != null) {
                service.commonData = responseData;
            } else {
                AppLog.error(TAG, "downloadCommonConfigFile failed resultCode:" + responseCode);
            }
            latch.countDown();
        }
    }

    /**
     * Collects each task's preference data in list order, whether or not that download finished,
     * converts it through CardDesignRepository and stores it. It then checks the design to migrate
     * against the new set; an empty list still passes the converted empty result to
     * setCardDesigns.
     */
    private void saveCardDesigns(@NonNull List<CardDesignDownloadTask> downloads) {
        List<CardDesignPreferenceData> datas = new LinkedList<>();
        for(CardDesignDownloadTask task : downloads) {
            datas.add(task.getPreferenceData());
        }
        storage.setCardDesigns(this, new CardDesignRepository(storage).convertForStorage(datas));
        migrateCardDesign();
    }
    
    private void downloadLocalConfig(@NonNull String localUrl, CountDownLatch latch) {
        new LocalConfigDownloader(getApplicationContext(), localUrl, this, latch).executeOnExecutor(executor);
    }

    /**
     * Mirrors CommonConfigDownloader for the local store file, writing localData and
     * localResponseCode instead.
     */
    private static class LocalConfigDownloader extends LocalConfigDownloadTask {
        private final CountDownLatch latch;
        private final WeakReference<InitializeService> serviceRef;

        private LocalConfigDownloader(Context context, String url,
                                      @NonNull InitializeService service,
                                      @NonNull CountDownLatch latch) {
            super(context, url);
            this.latch = latch;
            serviceRef = new WeakReference<>(service);
        }
        @Override
        protected void onResponseCode(int responseCode) {
            super.onResponseCode(responseCode);
            InitializeService service = serviceRef != null ? serviceRef.get() : null;
            if (service == null) {
                AppLog.error(TAG, "downloadLocalConfigFile: service was removed");
                return;
            }
            service.localResponseCode = this.responseCode;
            latch.countDown();
        }

        @Override
        protected void onResponse(HttpURLConnection connection) {
            super.onResponse(connection);
            InitializeService service = serviceRef != null ? serviceRef.get() : null;
            if (service == null) {
                AppLog.error(TAG, "downloadLocalConfigFile: service was removed");
                return;
            }
            service.localResponseCode = responseCode;
            // localData is set only for a 200 with parsed data; otherwise it keeps its earlier
            // value and the code is logged.
            if (service.localResponseCode == HttpURLConnection.HTTP_OK
                && responseData != null) {
                service.localData = responseData;
            } else {
                AppLog.error(TAG, "downloadLocalConfigFile: failed responseCode:"
                        + service.localResponseCode);
            }
            latch.countDown();
        }
    }

    private boolean deleteDownloadedFiles() {
        // Uses a fresh AppPreferences, so it works on the early error paths where storage is still
        // null.
        return (new AppPreferences(getApplicationContext())).deleteFiles(this);
    }

    /**
     * Refreshes the Android resource package only when the downloaded local data carries a date
     * newer than the stored last-modified date.
     */
    private void downloadAndroidResource() {
        if (localData == null) {
            return;
        }
        Date serverLastUpdateDate = getStoreModifiedDate(localData);
        // With no usable server date (missing or invalid resource data, or an unparseable string),
        // local resource data is reset instead of downloaded.
        if (serverLastUpdateDate == null) {
            new LocalDataInitializer(storage, this).initialize();
            storage.resetLocalData();
            return;
        }

        Date localLastUpdateDate = parseDate(storage.getLastModifiedDate());
        // A missing or unparseable stored date leads to a download. Equal server and stored times
        // skip it, while a server time one minute later downloads.
        if (localLastUpdateDate != null
                && serverLastUpdateDate.getTime() <= localLastUpdateDate.getTime()) {
            return;
        }

        CountDownLatch latch = new CountDownLatch(1);

        new AndroidResourceDownloader(this,
                localData.getStoreResourceData().getStoreResourceOSInfo().getAndroidResource(),
                latch).executeOnExecutor(executor);

        try {
            // Waits at most 5 seconds; the await result is not used, so a slow download simply
            // lets the run continue.
            latch.await(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            AppLog.error(TAG, "runStoreDownload: timeout");
        }
    }

    private static class AndroidResourceDownloader extends AndroidResourceDownloadTask {
        private final CountDownLatch latch;

        AndroidResourceDownloader(@NonNull Context context,
                                         @NonNull StoreResourceData data,
                                         @NonNull CountDownLatch latch) {
            super(context, data);
            this.latch = latch;
        }

        /**
         * Counts down inside doInBackground after the superclass work, on the worker thread, so
         * the waiting thread is released without waiting for onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {
            super.doInBackground(params);
            latch.countDown();
            return null;
        }
    }

    /**
     * Selects between the first-download and update branches in saveDownloadData and
     * sendInitializeResult.
     */
    private boolean isStoreDataMissing() {
        return !storage.isStoreDataSaved();
    }

    /**
     * Marks the design as migrated only when a name was given and the repository, rebuilt from
     * storage after the designs were saved, contains it.
     */
    private void migrateCardDesign() {
        if (TextUtils.isEmpty(designToMigrate)) {
            return;
        }

        CardDesignRepository designs = new CardDesignRepository(storage);
        if (designs.hasDesign(designToMigrate)) {
            AppLog.info(TAG, "migrate app card design:" + designToMigrate);
            storage.markCardDesignMigrated();
        }
    }

    private void downloadGifFiles() {
        // Set before work starts so shouldStop can switch it to the no-callback state during the
        // wait below.
        state = DownloadState.DOWNLOADING_GIF;
        List<CardDesignDownloadTask> downloads
            = new CardDesignRepository(storage).getDownloadTargets(this);
        // With no targets, an empty design list is saved and the broadcast reports zero
        // animations.
        if (downloads.isEmpty()) {
            saveCardDesigns(downloads);
            notifyAnimationDownloaded(0);
            AppLog.debug(TAG, "runGifFileDownload no download file");
            return;
        }
        // One count per task, counted down by that task's finish listener.
        final CountDownLatch latch = new CountDownLatch(downloads.size());

        for (CardDesignDownloadTask task : downloads) {
            task.setFinishListener(new CardDesignDownloadTask.DownloadFinishListener() {
                @Override
                public void onFinish() {
                    latch.countDown();
                    AppLog.debug(TAG, "runGifFileDownload download finish rest:"
                            + latch.getCount());
                }
            });
            AppLog.debug(TAG, "runGifFileDownload start download" + task.getPreferenceData().getUrl());
            task.executeOnExecutor(executor);
        }

        try {
            // Allows five seconds per task, so three tasks wait at most 15 seconds. Afterwards the
            // designs are saved and the number of started tasks is broadcast, whether or not every
            // task finished.
            latch.await(downloads.size()*5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            AppLog.enter(TAG, "runGifFileDownload: waiting failed", e);
        }
        saveCardDesigns(downloads);
        notifyAnimationDownloaded(downloads.size());
    }

    private void notifyAnimationDownloaded(int animationCount) {
        // Broadcasts only while the state is still DOWNLOADING_GIF; if shouldStop moved it on, the
        // broadcast is skipped. Either way the state ends as STOPPED.
        if (state == DownloadState.DOWNLOADING_GIF) {
            new PointInfoBroadcaster("com.ixvano.android.dpointsdk.action.ANIM_DOWNLOADED")
                    .send(InitializeResult.NORMAL.getCode(), animationCount);
        } else {
            AppLog.debug(TAG, "stopped download GIF Animation and no callback");
        }
        state = DownloadState.STOPPED;
    }

    /**
     * On first download both configurations must be present and are saved with the three-argument
     * overload. On update each configuration that is present is saved on its own with the
     * two-argument overload, so one bad file does not block the other.
     */
    private void saveDownloadData() {
        AppLog.enter(TAG, "saveDownloadData:");
        if (isStoreDataMissing()) {
            if (commonData != null && localData != null) {
                // 新規ダウンロード
                storage.saveStoreData(commonData, false, true);
                storage.saveStoreData(localData, false, false);
            } else {
                AppLog.error(TAG, "saveDownloadData:failed to save download data with data invalidation");
            }
        } else {
            // アップデート時ダウンロード
            if (commonData != null) {
                storage.saveStoreData(commonData,true);
            } else {
                AppLog.error(TAG, "saveDownloadData:common data file is invalid");
            }
            if (localData != null) {
                storage.saveStoreData(localData, false);
            } else {
                AppLog.error(TAG, "saveDownloadData:local data file is invalid");
            }
        }
        AppLog.exit(TAG, "saveDownloadData:");
    }

    /**
     * Picks one result and broadcasts it through finishInitialize, checked in this order. A 404
     * for the local file wins first. With no saved store data, the result is either a file error
     * or timeout (both codes 200) or ERROR_FIRST_AND_NO_NETWORK. With saved data, the store state
     * is reset, and an unavailable store gives its own error; otherwise the result is NORMAL.
     */
    private void sendInitializeResult() {
        AppLog.enter(TAG, "sendInitializeResult:");
        InitializeResult result = InitializeResult.NORMAL;
        if (localResponseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            AppLog.error(TAG, "sendInitializeResult: 404 response");
            finishInitialize(InitializeResult.ERROR_PARAM_INVALID);
            AppLog.leave(TAG, "sendInitializeResult: 404 error");
            return;
        }

        if (isStoreDataMissing()) {
            if (localResponseCode == HttpURLConnection.HTTP_OK
                && commonResponseCode == HttpURLConnection.HTTP_OK) {
                if (localData == null) {
                    AppLog.error(TAG, "sendInitializeResult local config file is invalid");
                    result = InitializeResult.ERROR_LOCAL_FILE_ERROR;
                    finishInitialize(result);
                    AppLog.leave(TAG, "sendInitializeResult: " + result.name());
                    return;
                }

                if (commonData == null) {
                    AppLog.error(TAG, "sendInitializeResult common config file is invalid");
                    result = InitializeResult.ERROR_COMMON_FILE_ERROR;
                    finishInitialize(result);
                    AppLog.leave(TAG, "sendInitializeResult: " + result.name());
                    return;
                }

                // file access timeout
                AppLog.error(TAG, "sendInitializeResult: file access timeout error");
                // Both files came back 200 and parsed, yet no store data is saved, so the save
                // step is reported as a worker timeout.
                result = InitializeResult.ERROR_TIMEOUT_OF_WORKER_THREAD;
                finishInitialize(result);
                AppLog.leave(TAG, "sendInitializeResult: " + result.name());
                return;
            } else {
                storage = new AppPreferences(getApplicationContext());
                AppLog.error(TAG, "sendInitializeResult: network error local:"
                        + localResponseCode + " common:" + commonResponseCode);
                result = InitializeResult.ERROR_FIRST_AND_NO_NETWORK;
                finishInitialize(result);
                AppLog.leave(TAG, "sendInitializeResult: " + result.name());
                return;
            }
        }

        if (storage != null) {
            storage.resetStoreState();
        }
        // Read through a fresh AppPreferences after resetStoreState has run.
        if (new AppPreferences(getApplicationContext()).isStoreNotAvailable()) {
            AppLog.error(TAG, "sendInitializeResult: ERROR_STORE_NOT_AVAILABLE");
            result = InitializeResult.ERROR_STORE_NOT_AVAILABLE;
            finishInitialize(result);
            AppLog.leave(TAG, "sendInitializeResult: selected store is not available");
            return;
        }
        AppLog.debug(TAG, "sendInitializeResult: " + result.name());
        finishInitialize(result);
        AppLog.exit(TAG, "sendInitializeResult");
    }

    private void finishInitialize(InitializeResult result) {
        // Downloaded files are deleted before every result broadcast; a failed delete is only
        // logged.
        if(!deleteDownloadedFiles()) {
            AppLog.warn(TAG, "failed to delete file");
        }
        (new PointInfoBroadcaster("com.ixvano.android.dpointsdk.action.INITIALIZE_FINISHED")).send(result.getCode());
        // NORMAL leaves the state at DOWNLOADING_GIF, so shouldStop allows stopping but suppresses
        // the animation broadcast; any error sets STOPPED.
        state = result == InitializeResult.NORMAL
                ? DownloadState.DOWNLOADING_GIF : DownloadState.STOPPED;
    }

    /**
     * Returns null when resource data is absent or invalid; otherwise it parses the Android
     * resource's last-modified string through parseDate.
     */
    @Nullable
    private Date getStoreModifiedDate(@NonNull StoreData data) {
        if (data.getStoreResourceData() == null) {
            return null;
        }

        if (!data.getStoreResourceData().isValid()) {
            return null;
        }
        return parseDate(data.getStoreResourceData().getStoreResourceOSInfo()
                .getAndroidResource().getLastModifiedDate());
    }

    /**
     * Parses minute-precision "yyyy-MM-dd HH:mm" text in the default time zone; empty, null or
     * unparseable input returns null instead of throwing.
     */
    @Nullable
    private Date parseDate(@Nullable String lastModifiedDate) {
        if (TextUtils.isEmpty(lastModifiedDate)) {
            return null;
        }
        SimpleDateFormat dateFormat
                = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN);
        try {
            return dateFormat.parse(lastModifiedDate);
        } catch (ParseException e) {
            return null;
        }
    }
}
