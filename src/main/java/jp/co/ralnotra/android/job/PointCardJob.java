/*
 * Coordinates two point-card back ends, the D point and R point managers, behind static methods.
 * It records which card the user has chosen and whether the card button shows, opens each card
 * screen, and registers the card number that screen produced. Results go out as EventBus events
 * (settings updates, init results, number-update results) rather than return values. The static
 * field showPointCardType carries state between calls: a show method sets it, and
 * doPointCardResult, called here from onPointCardInit after initialize succeeds, reads it to pick
 * which number to register and then resets it to none. Last and pending card numbers live in the
 * stored user config, which is read, changed and written back around each step.
 */
package jp.co.ralnotra.android.job;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.cache.AppCache;
import jp.co.ralnotra.android.event.ActivityOnResumeEvent;
import jp.co.ralnotra.android.event.NotLoginEvent;
import jp.co.ralnotra.android.event.UnsupportedPointCardEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardInitEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardNumberUpdateEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardSettingUpdateEvent;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.pointcard.DPointCardManager;
import jp.co.ralnotra.android.network.pointcard.RPointCardManager;
import jp.co.ralnotra.android.network.pointcard.VMobRPointManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.RemoteConfigManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointCardJob {

    /**
     * Which card screen was opened most recently, as a PointCardType value. It starts at zero
     * (none), and doPointCardResult resets it to none after each dispatch, so it only steers the
     * next registration.
     */
    private static int showPointCardType;
    public static String TAG = "PointCardJob";

    /**
     * Stores the show/hide flag and logs which way it went. It then posts a settings update
     * carrying the caller's tag, so listeners can tell who triggered it.
     */
    public static void changeDisplay(String tag, boolean isDisplay) {
        ContentsManager.Preference.setPointCardShowButton(isDisplay);

        if (isDisplay)
            Logger.info("logEvent(Flurry)", "Setting - Point Card Display Show");
        else
            Logger.info("logEvent(Flurry)", "Setting - Point Card Display Hide");

        PointCardSettingUpdateEvent updateEvent = new PointCardSettingUpdateEvent();
        updateEvent.setTag(tag);

        EventBus.getDefault().post(updateEvent);
    }

    /**
     * Saves the chosen PointCardType and posts a settings update. The internal callers pass a null
     * tag.
     */
    public static void changeSelectType(String tag, int selectType) {
        ContentsManager.Preference.setPointCardSelectType(selectType);

        PointCardSettingUpdateEvent updateEvent = new PointCardSettingUpdateEvent();
        updateEvent.setTag(tag);

        EventBus.getDefault().post(updateEvent);
    }

    /**
     * Derives the selection from login state, with D point taking priority: if both cards are
     * logged in, dpoint is chosen, and with neither, none. A settings update is always posted
     * through changeSelectType.
     */
    public static void checkSelectType() {
        if (isDPointLoggedIn())
            changeSelectType(null, PointCardType.dpoint);
        else if (isRPointLoggedIn())
            changeSelectType(null, PointCardType.rpoint);
        else
            changeSelectType(null, PointCardType.none);
    }

    /**
     * Removes both the last and pending D point numbers from the stored user config. The config
     * object is read, changed and written back as a whole.
     */
    public static void clearDPointNumber() {
        JapanUserModel user = ContentsManager.Preference.getUserConfig();
        user.setLastDCN(null);
        user.setPendingDCN(null);
        ContentsManager.Preference.setUserConfig(user);
    }

    public static void finalizeContext() {
        RPointCardManager manager = RPointCardManager.getInstance();
        manager.finalizeContext();
    }

    public static int getSelectType() {
        return ContentsManager.Preference.getPointCardSelectType();
    }

    /**
     * Starts R point manager setup. The listener maps onSuccess and onNotSupported both to an
     * initSuccess event, and onFailed to initError with a zero code, so the error code is not
     * passed on. Each result is first handled locally by onPointCardInit, which may start card
     * number registration, and only then posted on the EventBus.
     */
    public static void initialize(@NonNull Context context) {
        Logger.error("~!MCD(PointCard)", "initialize");

        class Initializer {
            Initializer() {
                initializeRPointCard();
            }

            private void initializeRPointCard() {
                RPointCardManager manager = RPointCardManager.getInstance();
                manager.initialize(context, new RPointCardManager.RPointCardInitializeListener() {
                    @Override
                    public void onFailed(int errorCode) {
                        onInitializeFailed();
                    }

                    @Override
                    public void onNotSupported() { onInitializeSuccess(); }

                    @Override
                    public void onSuccess() {
                        onInitializeSuccess();
                    }
                });
            }

            private void onInitializeFailed() {
                PointCardInitEvent event = new PointCardInitEvent(TAG, PointCardInitEvent.EventId.initError, 0);
                onPointCardInit(event);
                EventBus.getDefault().post(event);
            }

            private void onInitializeSuccess() {
                PointCardInitEvent event = new PointCardInitEvent(TAG, PointCardInitEvent.EventId.initSuccess, 0);
                onPointCardInit(event);
                EventBus.getDefault().post(event);
            }
        }

        if (RemoteConfigManager.INSTANCE.isRevertInit()) {
            new Initializer();
        } else {
            new Initializer();
        }
    }

    public static boolean isDisplay() {
        return ContentsManager.Preference.getPointCardShowButton();
    }

    public static boolean isDPointLoggedIn() {
        return DPointCardManager.getInstance().isLoggedIn();
    }

    /**
     * Returns true when either manager is a target but not supported, or when R point is supported
     * and already initialized. Example: D point as target and unsupported gives true whatever the
     * R point state. R point supported but not yet initialized, with no unsupported target, gives
     * false.
     */
    public static boolean isEnable() {
        DPointCardManager dPointCardManager = DPointCardManager.getInstance();
        RPointCardManager rPointCardManager = RPointCardManager.getInstance();

        if ((dPointCardManager.isTarget() && !dPointCardManager.isSupported())
                || (rPointCardManager.isTarget() && !rPointCardManager.isSupported())
                || (rPointCardManager.isSupported() && rPointCardManager.isInitialized())) {
            return true;
        }

        return false;
    }

    /**
     * Initialization state comes from the R point manager alone.
     */
    public static boolean isInitialized() {
        return RPointCardManager.getInstance().isInitialized();
    }

    public static boolean isRPointLoggedIn() {
        RPointCardManager manager = RPointCardManager.getInstance();
        return manager.isLoggedIn();
    }

    /**
     * Counts as registered when there is no card number to register (null or empty), or when the
     * current number equals the last stored D point number. Only a new, different number returns
     * false.
     */
    public static boolean isRegisteredDPointCardNumber() {
        String cardNumber = DPointCardManager.getInstance().getCardNumber();
        JapanUserModel user = ContentsManager.Preference.getUserConfig();

        if (cardNumber == null || cardNumber.isEmpty() || cardNumber.equals(user.getLastDCN())) {
            return true;
        }

        return false;
    }

    /**
     * Same rule as the D point check, compared against the last stored R point number.
     */
    public static boolean isRegisteredRPointCardNumber() {
        String cardNumber = RPointCardManager.getInstance().getCardNumber();
        JapanUserModel user = ContentsManager.Preference.getUserConfig();

        if (cardNumber == null || cardNumber.isEmpty() || cardNumber.equals(user.getLastRCN())) {
            return true;
        }

        return false;
    }

    /**
     * Both managers must be supported here, so one unsupported manager makes the result false.
     * isTarget below likewise requires both.
     */
    public static boolean isSupported() {
        DPointCardManager dPointCardManager = DPointCardManager.getInstance();
        RPointCardManager rPointCardManager = RPointCardManager.getInstance();
        return dPointCardManager.isSupported() && rPointCardManager.isSupported();
    }

    public static boolean isSupportedDPointCard() {
        return DPointCardManager.getInstance().isSupported();
    }

    public static boolean isSupportedRPointCard() {
        return RPointCardManager.getInstance().isSupported();
    }

    public static boolean isTarget() {
        DPointCardManager dPointCardManager = DPointCardManager.getInstance();
        RPointCardManager rPointCardManager = RPointCardManager.getInstance();
        return dPointCardManager.isTarget() && rPointCardManager.isTarget();
    }

    /**
     * Returns null when the user must log in first (a NotLoginEvent is then posted), when the
     * manager is not initialized, or when the manager throws. A non-null intent marks R point as
     * the card being shown and enters the processing state, which logs a show or
     * registration-start event. A null intent clears the processing flag directly, without the
     * logging done by setIsProcessingRPoint.
     */
    private static Intent getShowRPointCard(Context context) {
        if (showInduce(isRPointLoggedIn())) {
            return null;
        }

        RPointCardManager manager = RPointCardManager.getInstance();
        if (!manager.isInitialized()) {
            return null;
        }

        try {
            Intent intent = manager.getShowPointCard(context);
            if (intent != null) {
                showPointCardType = PointCardType.rpoint;
                setIsProcessingRPoint(true);
            } else {
                isProcessingRPoint = false;
            }

            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    public static void logEvent(String message) {
        ContentsManager.logEvent(message, null);
    }

    /**
     * Logs out of both cards, each of which recomputes the selection, then posts one untagged
     * settings update.
     */
    public static void logout() {
        logoutDPoint();
        logoutRPoint();

        EventBus.getDefault().post(new PointCardSettingUpdateEvent());
    }

    /**
     * Calls the manager logout only when D point is supported and logged in. The stored numbers
     * are cleared and the selection recomputed in every case, so local state resets even when the
     * manager call is skipped.
     */
    public static void logoutDPoint() {
        if(isSupportedDPointCard() && DPointCardManager.getInstance().isLoggedIn())
            DPointCardManager.getInstance().logout();

        clearDPointNumber();
        checkSelectType();
    }

    /**
     * Here the manager logout requires the R point manager to be initialized, not logged in. The
     * stored R point numbers are always cleared afterwards.
     */
    public static void logoutRPoint() {
        if(isSupportedRPointCard() && RPointCardManager.getInstance().isInitialized())
            RPointCardManager.getInstance().logout();

        JapanUserModel user = ContentsManager.Preference.getUserConfig();
        user.setLastRCN(null);
        user.setPendingRCN(null);
        ContentsManager.Preference.setUserConfig(user);

        checkSelectType();
    }

    /**
     * Acts only on initSuccess. When exactly one card is logged in, that card becomes the
     * selection. When both are, R point is chosen only if the app cached an R point registration
     * in progress (set by setIsProcessingRPoint), and that cache flag is then cleared; otherwise
     * the stored selection is kept. It then runs doPointCardResult, so a card screen shown earlier
     * gets its number registered.
     */
    public static void onPointCardInit(PointCardInitEvent event) {
        if(event.getEventId() != PointCardInitEvent.EventId.initSuccess) {
            return;
        }

        if (!isRPointLoggedIn() && isDPointLoggedIn()) {
            changeSelectType(null, PointCardType.dpoint);
        } else if (!isDPointLoggedIn() && isRPointLoggedIn()) {
            changeSelectType(null, PointCardType.rpoint);
        } else if (AppCache.INSTANCE.isAppRPointRegister() && isRPointLoggedIn()) {
            // An R point registration was started earlier and the user is now logged in.
            changeSelectType(null, PointCardType.rpoint);

            AppCache.INSTANCE.cacheAppRPointRegister(false);
        }

        doPointCardResult(TAG);
    }

    /**
     * Registers the D point card number with the server as a cross reference, then syncs the user
     * config so it records D point as registered. Progress is reported as a
     * PointCardNumberUpdateEvent with the given tag: registSkip when there is no number,
     * registError or registPending on failure, and registSuccess or duplicateCardNumber at the
     * end.
     */
    public static void registDPointCardNumber(String tag) {
        Logger.error("~!MCD(PointCard)", "registDPointCardNumber");
        Logger.error("~!MCD(PointCard)", "isSavedDateExpired: " + DPointCardManager.getInstance().isSavedDateExpired());

        // Drop an expired saved login.
        if(DPointCardManager.getInstance().hasLoginRecord() && DPointCardManager.getInstance().isSavedDateExpired()) {
            // Besides the manager logout, this clears the stored numbers and recomputes the
            // selection before the card number is read below.
            DPointCardManager.getInstance().logout();

            clearDPointNumber();
            checkSelectType();
        }

        // The constructor does the work: creating the object reads the card number, stores it and
        // starts the request, with this object as its own callback.
        class PostCardNumber implements ApiResultCallback<Void> {
            PostCardNumber() {
                String cardNumber = DPointCardManager.getInstance().getCardNumber();
                Logger.error("~!MCD(PointCard)", "registDPointCardNumber.cardNumber >> " + cardNumber);

                if (cardNumber == null || cardNumber.isEmpty()) {
                    PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registSkip);
                    EventBus.getDefault().post(event);
                    return;
                }

                JapanUserModel user = ContentsManager.Preference.getUserConfig();
                // Example: stored last number A and current number B give last B and pending B,
                // which the branch below sends. If the current number is still A, nothing is
                // written, and a pending value left from an earlier failed attempt is sent again.
                if(user.getLastDCN() == null || !user.getLastDCN().equals(cardNumber)) {
                    // A new card number is kept as pending until it is registered.
                    user.setLastDCN(cardNumber);
                    user.setPendingDCN(cardNumber);

                    ContentsManager.Preference.setUserConfig(user);
                }

                if(user.getLastDCN() != null) {
                    Logger.error("~!MCD(PointCard)", "registDPointCardNumber.LastDCN >> " + user.getLastDCN());
                    Logger.error("~!MCD(PointCard)", "registDPointCardNumber.PendingDCN >> " + user.getPendingDCN());

                    // When pending is null, the server call is skipped and onSuccess goes on to
                    // the config sync. An empty pending string instead leads onSuccess to its
                    // final skip branch.
                    if (user.getPendingDCN() != null && !user.getPendingDCN().isEmpty())
                        run(user.getPendingDCN());
                    else {
                        Logger.error("~!MCD(PointCard)", "registDPointCardNumber.createCrossReference.skip");

                        onSuccess(null);
                    }
                }
            }

            public void run(String cardNumber) {
                ContentsManager.createCrossReference(cardNumber, this);
            }

            @Override
            public void onFailure(Exception exception) {
                Logger.error("~!MCD(PointCard)", "registDPointCardNumber.createCrossReference.onFailure", exception);

                // A BAD_REQUEST whose description is exactly ConsumerCrossReferenceAlreadyInUse is
                // treated as success, so the sync step still runs. Every other failure posts
                // registError and leaves the pending number stored.
                if (exception instanceof ServerApiException) {
                    ServerApiException apiException = (ServerApiException) exception;
                    boolean skip = false;

                    if (apiException.getError() == ServerError.BAD_REQUEST) {
                        if (apiException.getErrorDescription() != null && "ConsumerCrossReferenceAlreadyInUse".compareTo(apiException.getErrorDescription()) == 0)
                            skip = true;

                        Logger.error("~!MCD(PointCard)", "BAD_REQUEST<" + skip + "> " + apiException.getErrorDescription());
                    }

                    if (skip) {
                        Logger.error("~!MCD(PointCard)", "registDPointCardNumber.alreadyUsed ");

                        onSuccess(null);
                        return;
                    }
                }

                PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registError);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(Void model) {
                Logger.error("~!MCD(PointCard)", "registDPointCardNumber.createCrossReference.onSuccess");

                final JapanUserModel user = ContentsManager.Preference.getUserConfig();
                // Goes on to clear pending and sync when pending is null or non-empty. Only an
                // empty pending string reaches the else branch, which reports registSuccess if the
                // config already marks D point as registered and duplicateCardNumber otherwise.
                if(user.getPendingDCN() == null || !user.getPendingDCN().isEmpty()) {
                    user.setPendingDCN(null);
                    ContentsManager.Preference.setUserConfig(user);

                    // The constructor again starts the work. If the config already marks D point
                    // as registered with the same number as the last D point number, the server
                    // update is skipped and onSuccess runs at once.
                    class SyncUserConfig implements ApiResultCallback<JapanUserModel> {
                        SyncUserConfig() {
                            if (user.getRegisteredDPoint() == Boolean.TRUE && user.getLastDCN().equals(user.getDPointNo())) {
                                onSuccess(null);
                            }
                            else {
                                run();
                            }
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            // A failed update reports registPending when restricted mode is on and
                            // registError otherwise. The pending number was already cleared before
                            // this step.
                            if (ContentsManager.Preference.isRestrictedModeOn()) {
                                PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registPending);
                                EventBus.getDefault().post(event);
                            } else {
                                Logger.error("", "", exception);

                                PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registError);
                                EventBus.getDefault().post(event);
                            }
                        }

                        public void run() {
                            // Fetches the current server config, marks D point as registered with
                            // the last D point number, and sends it back with updateConsumer. Its
                            // result comes back to this same object's onFailure or onSuccess.
                            ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
                                @Override
                                public void onSuccess(JapanUserModel model) {
                                    model.setRegisteredDPoint(Boolean.TRUE);
                                    model.setDPointNo(user.getLastDCN());

                                    ContentsManager.updateConsumer(true, model, SyncUserConfig.this);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(JapanUserModel v) {
                            // Rereads the stored config rather than using the argument, which is
                            // null on the skip path. It then marks the D point manager as logged
                            // in with the last number and the current time.
                            JapanUserModel user = ContentsManager.Preference.getUserConfig();

                            // Set Login status
                            DPointCardManager.getInstance().login(user.getLastDCN(), System.currentTimeMillis());

                            // Keeps an R point selection only while R point is logged in.
                            // Otherwise it recomputes the selection, which picks dpoint if the
                            // manager now reports D point as logged in.
                            if (!isRPointLoggedIn() || getSelectType() != PointCardType.rpoint) {
                                checkSelectType();
                            }

                            PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registSuccess);
                            EventBus.getDefault().post(event);
                        }
                    }
                    new SyncUserConfig();
                } else {
                    Logger.error("~!MCD(PointCard)", "registDPointCardNumber.skip >> RegisteredDPoint");

                    PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, user.getRegisteredDPoint() == Boolean.TRUE ? PointCardNumberUpdateEvent.EventId.registSuccess : PointCardNumberUpdateEvent.EventId.duplicateCardNumber);
                    EventBus.getDefault().post(event);
                }
            }

        }
        new PostCardNumber();
    }

    /**
     * R point counterpart of registDPointCardNumber. It returns without posting any event when R
     * point is unsupported or its manager is not initialized. Otherwise it requires an R point
     * login, sends the pending number through postRPointOTB, then marks R point as registered in
     * the server config.
     */
    private static void registRPointCardNumber(String tag) {
        Logger.error("~!MCD(PointCard)", "registRPointCardNumber");

        if(!isSupportedRPointCard())
            return;

        if(!RPointCardManager.getInstance().isInitialized())
            return;

        class PostCardNumber implements ApiResultCallback<String> {
            PostCardNumber() {
                Logger.error("~!MCD(PointCard)", "registRPointCardNumber.isRPointLoggedIn >> " + isRPointLoggedIn());

                if (!isRPointLoggedIn()) {
                    PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registSkip);
                    EventBus.getDefault().post(event);
                    return;
                }

                String cardNumber = RPointCardManager.getInstance().getCardNumber();
                Logger.error("~!MCD(PointCard)", "registRPointCardNumber.cardNumber >> " + cardNumber);

                if (cardNumber == null || cardNumber.isEmpty()) {
                    PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registSkip);
                    EventBus.getDefault().post(event);
                    return;
                }

                JapanUserModel user = ContentsManager.Preference.getUserConfig();
                // A number that differs from the stored last R point number, including when none
                // is stored, becomes both last and pending. An unchanged number keeps whatever
                // pending value is stored.
                if(!cardNumber.equals(user.getLastRCN())) {
                    // A new card number is kept as pending until it is registered.
                    user.setLastRCN(cardNumber);
                    user.setPendingRCN(cardNumber);

                    ContentsManager.Preference.setUserConfig(user);
                }

                Logger.error("~!MCD(PointCard)", "registRPointCardNumber.LastRCN >> " + user.getLastRCN());
                Logger.error("~!MCD(PointCard)", "registRPointCardNumber.PendingRCN >> " + user.getPendingRCN());

                // The last number is non-null here, because it equals the current number or was
                // just set. A null pending number skips the post, while an empty one is still
                // sent.
                if(user.getLastRCN() != null) {
                    if(user.getPendingRCN() != null)
                        run(user.getPendingRCN());
                    else {
                        Logger.error("~!MCD(PointCard)", "registRPointCardNumber.postRPointOTB.skip");

                        onSuccess(null);
                    }
                }
            }

            public void run(String cardNumber) {
                VMobRPointManager.getInstance().postRPointOTB(cardNumber, this);
            }

            @Override
            public void onFailure(Exception e) {
                Logger.error("~!MCD(PointCard)", "registRPointCardNumber.postRPointOTB.onFailure", e);

                PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registError);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(String postCardNumber) {
                Logger.error("~!MCD(PointCard)", "registDPointCardNumber.postRPointOTB.onSuccess");

                // Pending is cleared before syncing. If the sync then fails, a later attempt with
                // the same number skips the post and retries only the sync.
                final JapanUserModel user = ContentsManager.Preference.getUserConfig();
                user.setPendingRCN(null);
                ContentsManager.Preference.setUserConfig(user);

                class SyncUserConfig implements ApiResultCallback<JapanUserModel> {
                    SyncUserConfig() {
                        // Skips the server update when the config already marks R point as
                        // registered. Unlike the D point path, no manager login call follows.
                        if (user.getRegisteredRPoint() != Boolean.TRUE) {
                            run();
                        } else {
                            onSuccess(null);
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        if (ContentsManager.Preference.isRestrictedModeOn()) {
                            PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registPending);
                            EventBus.getDefault().post(event);
                        } else {
                            Logger.error("", "", exception);

                            PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registError);
                            EventBus.getDefault().post(event);
                        }
                    }

                    public void run() {
                        ContentsManager.syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
                            @Override
                            public void onSuccess(JapanUserModel model) {
                                model.setRegisteredRPoint(Boolean.TRUE);
                                ContentsManager.updateConsumer(true, model, SyncUserConfig.this);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(JapanUserModel v) {
                        PointCardNumberUpdateEvent event = new PointCardNumberUpdateEvent(tag, PointCardNumberUpdateEvent.EventId.registSuccess);
                        EventBus.getDefault().post(event);
                    }
                }
                new SyncUserConfig();
            }
        }
        new PostCardNumber();
    }

    /**
     * Records an R point number as already registered: it becomes the last number with nothing
     * pending. isRegisteredRPointCardNumber then returns true for it, and a later
     * registRPointCardNumber skips the post.
     */
    public static void registeredRPoint(String cardNumber) {
        JapanUserModel user = ContentsManager.Preference.getUserConfig();
        user.setLastRCN(cardNumber);
        user.setPendingRCN(null);
        ContentsManager.Preference.setUserConfig(user);
    }

    /**
     * Whether an R point card screen is in progress. setIsProcessingRPoint uses it to ignore
     * repeated calls with the same value.
     */
    private static boolean isProcessingRPoint = false;

    /**
     * Logs a transition and updates the R point register cache only when the value changes.
     * Example: starting while logged out gives mode 1 and caches a registration in progress, which
     * onPointCardInit later reads. Ending while logged in gives mode 2, and ending while still
     * logged out gives mode 3; both clear the cache. Starting while logged in is mode 0, which
     * only logs the show.
     */
    public static void setIsProcessingRPoint(boolean isProcessing) {
        if (isProcessingRPoint == isProcessing)
            return;

        // Bit 0: not logged in to R point, bit 1: processing has ended.
        int mode = 0x00;

        if (!isRPointLoggedIn())
            mode += 0x01;
        if (!isProcessing)
            mode += 0x02;

        switch (mode) {
            case 0x00: {
                logEvent("Point Card - Show R Point Card");
                new FirebaseEvent(FirebaseEvent.ContentType.point_card_rakuten, "clicked_show").logEvent();
            }
                return;
            case 0x01: {
                logEvent("Point Card - Start R Point Registration");
                AppCache.INSTANCE.cacheAppRPointRegister(true);

                new FirebaseEvent(FirebaseEvent.ContentType.point_card_rakuten, "show_start").logEvent();
            }
            break;
            case 0x02: {
                logEvent("Point Card - R Point Registration Completed");
                AppCache.INSTANCE.cacheAppRPointRegister(false);

                new FirebaseEvent(FirebaseEvent.ContentType.point_card_rakuten, "show_completed").logEvent();
            }
            break;
            case 0x03: {
                logEvent("Point Card - R Point Registration Failed");
                AppCache.INSTANCE.cacheAppRPointRegister(false);

                new FirebaseEvent(FirebaseEvent.ContentType.point_card_rakuten, "show_failed").logEvent();
            }
            break;
        }

        isProcessingRPoint = isProcessing;
    }

    /**
     * Posts NotLoginEvent and returns true only when neither the card login nor the app-wide
     * ContentsManager login is present. Callers stop when it returns true.
     */
    private static boolean showInduce(boolean isLoggedIn) {
        // Check login.
        if (!isLoggedIn && !ContentsManager.isLoggedIn()) {
            EventBus.getDefault().post(new NotLoginEvent());
            return true;
        }

        return false;
    }

    public static void showDPointCard() {
        showDPointCard(null);
    }

    /**
     * Reports through l, which may be null, whether a card number exists once the app resumes:
     * RESULT_OK when one does, RESULT_CANCELED otherwise.
     */
    public static void showDPointCard(final OnActivityResultListener l) {
        if (!isSupportedDPointCard()) {
            EventBus.getDefault().post(new UnsupportedPointCardEvent(PointCardType.dpoint));
            return;
        }

        if(showInduce(isDPointLoggedIn()))
            return;

        showPointCardType = PointCardType.dpoint;

        // Reports the result once when the app resumes after the card screen.
        EventBus.getDefault().register(new Object() {
            // Priority 200 puts this subscriber ahead of lower-priority ActivityOnResumeEvent
            // subscribers of the same thread mode. It unregisters on the first resume even when
            // showPointCardType has changed since, in which case l gets no result.
            @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
            public void onPointCardNumberUpdateEvent(ActivityOnResumeEvent event) {
                if (showPointCardType == PointCardType.dpoint) {
                    String cardNumber = DPointCardManager.getInstance().getCardNumber();
                    Logger.error("~!MCD(PointCard)", "showDPointCard.cardNumber >> " + cardNumber);

                    if (cardNumber != null && !cardNumber.isEmpty()) {
                        Logger.error("~!MCD(PointCard)", "showDPointCard.onOk");

                        if(l != null)
                            l.onActivityResult(Activity.RESULT_OK);
                    } else {
                        Logger.error("~!MCD(PointCard)", "showDPointCard.onCanceled");

                        if(l != null)
                            l.onActivityResult(Activity.RESULT_CANCELED);
                    }
                }

                EventBus.getDefault().unregister(this);
            }
        });

        // The subscriber is registered before the screen opens, so the resume that follows the
        // screen is caught.
        DPointCardManager.getInstance().showPointCard();
    }

    /**
     * Starts the R point screen for a result under the caller's request code. When
     * getShowRPointCard returns null nothing happens here, though a NotLoginEvent may already have
     * been posted.
     */
    public static void showRPointCard(Activity activity, int requestCode) {
        if(!isSupportedRPointCard()) {
            EventBus.getDefault().post(new UnsupportedPointCardEvent(PointCardType.rpoint));
            return;
        }

        Intent intent = getShowRPointCard(activity);
        if(intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public interface OnActivityResultListener {
        void onActivityResult(int resultCode);
    }

    /**
     * Int constants in a source-retained annotation, used as plain int values for the stored
     * selection and for showPointCardType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PointCardType {
        int error = -2;
        int hide = -1;
        int none = 0;
        int dpoint = 1;
        int rpoint = 2;
    }

    /**
     * Bit flags: no_header is 6 (D and R), and all is 7 (header, D and R).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PointCardButtonMode {
        int header = 0x01;

        int dpoint = 0x02;
        int rpoint = 0x04;

        int no_header = dpoint + rpoint;
        int all = header + dpoint + rpoint;
    }

    interface DPointCallback {
        void onCallback();
    }

    public static DPointCallback sDPointCallback;

    /**
     * Registers the number for the card shown last. With none, or any other value, both
     * registrations run and each posts its own events. Because the field is reset to none
     * afterwards, a second call without a new show tries both cards.
     */
    public static void doPointCardResult(String tag) {
        Logger.error("~!MCD(PointCard)", "doPointCardResult >> " + showPointCardType);

        switch (showPointCardType) {
            case PointCardType.dpoint: registDPointCardNumber(tag); break;
            case PointCardType.rpoint: registRPointCardNumber(tag); break;
            default: {
                registDPointCardNumber(tag);
                registRPointCardNumber(tag);
            }
        }

        showPointCardType = PointCardType.none;
    }
}
