/*
 * Drives an instant-win flow inside an activity. It reads launch arguments into shared fields
 * (prefix, consumerId, loyaltyCardsIndex, config), then runs a chain of InstantWinEvent stages
 * over EventBus: each stage starts an InstantWinJob request, and on success either reposts the
 * event under the next action type or calls a subclass hook. Outcomes become RIWControlEvent
 * screen commands, which onRIWControlEvent maps to the abstract show*Fragment methods that
 * subclasses implement. Screens sit on a back stack whose entries are tagged Fragment1st and
 * Fragment2nd, and the top entry decides the toolbar, the footer and whether back works. Failures
 * open a MaterialDialog whose buttons can retry the failed stage, close the activity or go back.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import co.braviria.sdk.network.AccessTokenUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the default prefix, the base URL, every screen and the stage-result hooks. The
 * remaining hooks (onCustomRIWControlEvent, onCustomInstantWinEvent, onCustomActivityResult,
 * onConfigGet and the two-argument permission callbacks) do nothing or return false by default, so
 * the base handling runs unless a subclass overrides them.
 */
public abstract class IWAbstractBaseActivity extends IWAbstractActivity {
    /**
     * Keys read from the argument bundle in onCreate. The last two are also written back by
     * onSaveInstanceStateMain, so the loaded config and a pending permission event survive
     * recreation of the activity.
     */
    class BundleKeys {
        static final String ConfigFile = "config";
        static final String Prefix = "lcpf";
        static final String ConsumerId = "cid";
        static final String LoyaltyCardsIndex = "wi";
        static final String Config = "IWActivity.config";
        static final String RequestPermissionsEvent = "IWActivity.RequestPermissionsEvent";
    }

    /**
     * The tags double as back-stack entry names, because every addToBackStack call below passes
     * the same string as the fragment tag. That is what lets getCurrentFragment find the top
     * fragment from the entry name alone.
     */
    class FragmentTags {
        static final String Fragment1st = "Fragment1st";
        static final String Fragment2nd = "Fragment2nd";
    }

    /**
     * Argument keys read by createWrapperDialog. The two 750 rates give a length as a share of the
     * visible frame width split into 750 units; the plain rates give a width-to-height ratio.
     */
    public class WrapperDialogBundleKeys {
        public static final String layoutRes = "WrapperDialog_layoutRes";

        public static final String widthRate750 = "WrapperDialog_widthRate750";
        public static final String heightMarginRate750 = "WrapperDialog_heightMarginRate750";
        public static final String widthRate = "WrapperDialog_widthRate";
        public static final String heightRate = "WrapperDialog_heightRate";
    }

    /**
     * Keys under which showErrorDialog packs the dialog arguments. onCreateDialog checks for the
     * titleResId key to tell an error dialog apart from other dialogs.
     */
    class DialogBundleKeys {
        class ErrorDialog {
            static final String dialogId = "ErrorDialog_dialogId";
            static final String titleResId = "ErrorDialog_titleResId";
            static final String messageString = "ErrorDialog_messageString";
            static final String positiveTextResId = "ErrorDialog_positiveTextResId";
            static final String negativeTextResId = "ErrorDialog_negativeTextResId";
            static final String instantWinEvent = "ErrorDialog_instantWinEvent";
        }
    }

    /**
     * Default texts for the failure dialog shown at the end of onInstantWinEvent. A stage may
     * change a field, usually the negative button, before the dialog is built. The button ids
     * matter: createErrorDialog compares them with the retry, close and back strings to choose the
     * click action.
     */
    public class ErrorMessage {
        protected ErrorMessage() {
        }

        @StringRes
        public int titleResId = R.string.dialog_iw_empty;
        @StringRes
        public int messageResId = R.string.dialog_iw_failure_connection;
        @StringRes
        public int positiveTextResId = R.string.dialog_iw_button_retry;
        @StringRes
        public int negativeTextResId = R.string.dialog_iw_button_ok;
    }

    /**
     * showToolbar sets its top margin to the action bar height, or to zero, so that content starts
     * below a visible toolbar.
     */
    @BindView(R.id.base_top_container)
    protected View baseTopContainer;

    @BindView(R.id.footerContainer)
    protected View footerContainer;

    /**
     * Config file name handed to InstantWinJob.getConfig. It defaults to config.json when the
     * argument is absent.
     */
    protected String configFile;

    protected String prefix;
    protected String consumerId;
    /**
     * Null means no fixed card, and stages then choose among all fetched cards. Otherwise only the
     * card at this position is considered, and an index outside the list selects no card at all.
     */
    protected Integer loyaltyCardsIndex;
    /**
     * Set from saved JSON in onCreate or by the getConfig success stage. Every stage that reads
     * loyaltyCardMax dereferences it without a null check, so it must be set before those stages
     * run.
     */
    protected InstantWinConfig config;
    /**
     * Event stashed while a permission request is in flight, so that the grant callback can hand
     * it to the subclass. It is consumed and cleared on grant.
     */
    protected InstantWinEvent requestPermissionsEvent;

    protected abstract String getDefaultPrefix();

    protected abstract String getBaseUrl();

    protected abstract void showIWTutorialFragment(RIWControlEvent riwControlEvent);

    protected abstract void showIWTopFragment(RIWControlEvent riwControlEvent);

    protected abstract void showIWInduceFragment(RIWControlEvent riwControlEvent);

    protected abstract void showIWInfoFragment(RIWControlEvent riwControlEvent);

    protected abstract void showIWResultFragment(RIWControlEvent riwControlEvent);

    protected abstract void showIWResultCompletionFragment(RIWControlEvent riwControlEvent);

    protected abstract void showIWRewordFragment(RIWControlEvent riwControlEvent);

    protected abstract void showIWRunFragment(RIWControlEvent riwControlEvent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArgs() is the same bundle that onSaveInstanceStateMain writes to, so restored config
        // and permission event come from there. When there is no bundle, every field stays null.
        BaseBundle bundle = getArgs();
        if (bundle != null) {
            // Launch values are read only when an intent is present. Missing keys fall back to the
            // subclass prefix, config.json, and the current legacy access token used as
            // consumerId.
            Intent intent = getIntent();
            if (intent != null) {
                prefix = bundle.getString(BundleKeys.Prefix, getDefaultPrefix());
                configFile = bundle.getString(BundleKeys.ConfigFile, "config.json");
                String token = AccessTokenUtils.getInstance().getLegacyCurrentToken();
                consumerId = bundle.getString(BundleKeys.ConsumerId, token);
                // The card index arrives as a string and is parsed here. A present but non-numeric
                // value throws NumberFormatException, and an absent key leaves the index null.
                loyaltyCardsIndex = bundle.containsKey(BundleKeys.LoyaltyCardsIndex)
                        ? Integer.valueOf(Integer.parseInt(bundle.getString(BundleKeys.LoyaltyCardsIndex))) : null;
            }
            if (bundle.containsKey(BundleKeys.Config)) {
                Gson gson = new Gson();
                // A JSON parse failure is logged and leaves config null instead of aborting
                // creation; the same applies to the permission event below.
                try {
                    config = gson.fromJson(bundle.getString(BundleKeys.Config), InstantWinConfig.class);
                } catch (Throwable e) {
                    Logger.error("~!MCD(CPN_COMMON)", "NOOP(Exception)!!", e);
                }
            }
            if (bundle.containsKey(BundleKeys.RequestPermissionsEvent)) {
                Gson gson = new Gson();
                try {
                    requestPermissionsEvent = gson.fromJson(bundle.getString(BundleKeys.RequestPermissionsEvent), InstantWinEvent.class);
                } catch (Throwable e) {
                    Logger.error("~!MCD(CPN_COMMON)", "NOOP(Exception)!!", e);
                }
            }
        }

        // consumerId はアクセストークンの場合があるため値は出力しない
        Logger.error("~!MCD(CPN_COMMON)", "consumerId -> " + (consumerId != null ? "****" : null));
    }

    @Override
    protected void onSaveInstanceStateMain() {
        super.onSaveInstanceStateMain();
        // Serialized as JSON into the args bundle, so onCreate can rebuild it after recreation.
        if (config != null) {
            Gson gson = new Gson();
            getArgs().putString(BundleKeys.Config, gson.toJson(config));
        }
        if (requestPermissionsEvent != null) {
            Gson gson = new Gson();
            getArgs().putString(BundleKeys.RequestPermissionsEvent, gson.toJson(requestPermissionsEvent));
        } else if (getArgs().containsKey(BundleKeys.RequestPermissionsEvent)) {
            getArgs().remove(BundleKeys.RequestPermissionsEvent);
        }
    }

    @Override
    protected void sendEvent() {
        super.sendEvent();
        String screenName = null;
        String className = null;
        FirebaseEvent.setCurrentScreen(this, screenName, className);
    }

    @Override
    protected void onCameraDenied() {
        requestPermissions4Camera();
    }

    @Override
    protected void onCameraGranted(boolean isDeniedOnce) {
        super.onCameraGranted(isDeniedOnce);

        // The stashed event is taken and cleared before the hook runs. One check therefore
        // delivers it once, and a later grant with no new check passes null.
        InstantWinEvent instantWinEvent = requestPermissionsEvent;
        requestPermissionsEvent = null;
        onCameraGranted(isDeniedOnce, instantWinEvent);
    }

    /**
     * Receives the event stashed by checkCameraPermission(InstantWinEvent), or null if none was
     * stashed. It does nothing by default.
     */
    protected void onCameraGranted(boolean isDeniedOnce, InstantWinEvent instantWinEvent) {
    }

    @Override
    protected void onWriteExternalStorageDenied() {
        // Same re-request on denial as the camera path.
        requestPermissions4WriteExternalStorage();
    }

    @Override
    protected void onWriteExternalStorageGranted(boolean isDeniedOnce) {
        super.onWriteExternalStorageGranted(isDeniedOnce);

        InstantWinEvent instantWinEvent = requestPermissionsEvent;
        requestPermissionsEvent = null;
        onWriteExternalStorageGranted(isDeniedOnce, instantWinEvent);
    }

    protected void onWriteExternalStorageGranted(boolean isDeniedOnce, InstantWinEvent instantWinEvent) {
    }

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        // Adds to the superclass list so that both instant-win event types are registered
        // alongside the base ones.
        List<Class<? extends BaseEvent>> list = super.initSubscribers();
        list.addAll(Arrays.asList(
                InstantWinEvent.class,
                RIWControlEvent.class
        ));
        return list;
    }

    @Override
    protected void requestPermissions4Camera() {
        // Raises the superclass onResumeLock flag before asking the superclass for the system
        // permission prompt.
        onResumeLock = true;
        super.requestPermissions4Camera();
    }

    @Override
    protected void requestPermissions4WriteExternalStorage() {
        onResumeLock = true;
        super.requestPermissions4WriteExternalStorage();
    }

    protected void checkCameraPermission(InstantWinEvent instantWinEvent) {
        // The event is stashed before the check, so the grant path can pass it on to the
        // two-argument onCameraGranted.
        requestPermissionsEvent = instantWinEvent;
        checkCameraPermission();
    }

    protected void checkWriteExternalStoragePermission(InstantWinEvent instantWinEvent) {
        requestPermissionsEvent = instantWinEvent;
        checkWriteExternalStoragePermission();
    }

    @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
    public void onRIWControlEvent(RIWControlEvent event) {
        // Runs on the main thread at priority 200. A subclass can take over any event id by
        // returning true from onCustomRIWControlEvent, which skips the switch entirely.
        Logger.error("~!MCD(CPN_COMMON)", "onRIWControlEvent -> " + event.getEventId());
        if (onCustomRIWControlEvent(event)) {
            return;
        }
        switch (event.getEventId()) {
            case RIWControlEvent.EventId.goRegistration: {
                // Leaving through a deep link clears the running-job flag first. The URL is the
                // urlScheme string resource followed by a fixed path.
                setIsJobRunning(false);
                ScreenTransitionUtil.onClickThroughUrl(MyApplication.getContext().getResources().getString(R.string.urlScheme) + "://registration", true);
            }
            break;
            case RIWControlEvent.EventId.goLogin: {
                setIsJobRunning(false);
                ScreenTransitionUtil.onClickThroughUrl(MyApplication.getContext().getResources().getString(R.string.urlScheme) + "://login", true);
            }
            break;
            case RIWControlEvent.EventId.goRun: {
                showIWRunFragment(event);
            }
            break;
            // Every outcome that has a reward type shares the result screen, and onAddLoyaltyCard
            // decides which of these ids to post.
            case RIWControlEvent.EventId.goResultHighValue:
            case RIWControlEvent.EventId.goResultValue:
            case RIWControlEvent.EventId.goResultCoupon:
            case RIWControlEvent.EventId.goResultNone:
            case RIWControlEvent.EventId.goResultUnknown: {
                showIWResultFragment(event);
            }
            break;
            case RIWControlEvent.EventId.goResultFailed: {
                showIWResultCompletionFragment(event);
            }
            break;
            case RIWControlEvent.EventId.goTrailer: {
                showIWTrailerFragment(event);
            }
            break;
            case RIWControlEvent.EventId.goMyCoupon: {
                setIsJobRunning(false);
                ScreenTransitionUtil.onClickThroughUrl(MyApplication.getContext().getResources().getString(R.string.urlScheme) + "://Mycoupons", true);
            }
            break;
            case RIWControlEvent.EventId.goTop: {
                // Passes along the carried InstantWinEvent, so the first fragment is updated
                // before the back stack is popped back to it.
                goTopLevelFragment(event.getEvent());
            }
            break;
            case RIWControlEvent.EventId.changeTop: {
                // Users who are not logged in get the induce screen. Logged-in users see the
                // tutorial until the terms-shown flag for this preferences key, prefix and
                // consumer is set, and the top screen after that.
                if (ContentsManager.Preference.getLoginType() != ContentsManager.Preference.LoginType.LoggedIn) {
                    // ログイン以外
                    showIWInduceFragment(event);
                } else {
                    // ログイン
                    if (!ContentsManager.Preference.getInstantWinTermsShown(event.getEvent().getPreferencesKey(), prefix, consumerId)) {
                        showIWTutorialFragment(event);
                    } else {
                        // 利用約款図示済み
                        showIWTopFragment(event);
                    }
                }
            }
            break;
            case RIWControlEvent.EventId.showReword: {
                // Resets the batch flag to 0 before showing rewards. The getLoyaltyCardsResult
                // stage sets it to 1 when a newly gained coupon has a non-zero reward type.
                ContentsManager.Preference.setInstantWinBatch(event.getEvent().getPreferencesKey(), prefix, consumerId, 0);
                showIWRewordFragment(event);
            }
            break;
            case RIWControlEvent.EventId.showInfo: {
                showIWInfoFragment(event);
            }
            break;
            case RIWControlEvent.EventId.showTop: {
                showIWTopFragment(event);
            }
            break;
        }
    }

    /**
     * Returning true stops the base switch for this event.
     */
    protected boolean onCustomRIWControlEvent(RIWControlEvent riwControlEvent) {
        return false;
    }

    /**
     * Defaults to the completion screen that goResultFailed uses. Override it to give the trailer
     * a screen of its own.
     */
    protected void showIWTrailerFragment(RIWControlEvent event) {
        showIWResultCompletionFragment(event);
    }

    /**
     * Called after the config field already holds the new config and before the next stage is
     * posted.
     */
    protected void onConfigGet(InstantWinEvent instantWinEvent) {
    }

    protected abstract void onInstantWinInitialized(InstantWinEvent instantWinEvent);

    protected abstract void onGetLoyaltyCard(InstantWinEvent instantWinEvent);

    protected abstract void onGetLoyaltyCardsTransactionId(InstantWinEvent instantWinEvent);

    protected abstract void onLoyaltyCardExecuted(InstantWinEvent instantWinEvent);

    protected abstract void onLoyaltyCardNotFound(InstantWinEvent instantWinEvent);

    protected abstract void onGetRewords(InstantWinEvent instantWinEvent);

    /**
     * Null by default. The listener is passed to every Rewords built in this class.
     */
    protected RewordCoupon.UpdateRewardTypeListener getUpdateRewardTypeListener() {
        return null;
    }

    /**
     * By default an expired card is handled the same way as an executed one.
     */
    protected void onLoyaltyCardExpired(InstantWinEvent instantWinEvent) {
        onLoyaltyCardExecuted(instantWinEvent);
    }

    /**
     * With prefix "abc" this yields "pareference_abcInstant_Win_key". The key depends on prefix,
     * so it is only meaningful after onCreate has set it.
     */
    protected String getPreferencesKey() {
        return "pareference_" + prefix + "Instant_Win_key";
    }

    /**
     * Copies the current prefix, consumerId, base URL, config reference and card index into a new
     * event. Later reassignments of these fields do not reach events that were already created.
     */
    protected InstantWinEvent createInstantWinEvent(int actionType) {
        String preferencesKey = getPreferencesKey();
        Logger.error("~!MCD(CPN_COMMON)", "getPreferencesKey -> " + preferencesKey);
        return new InstantWinEvent(
                "gacha", actionType,
                prefix, consumerId, getBaseUrl(), preferencesKey,
                config, loyaltyCardsIndex);
    }

    @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unchecked")
    public void onInstantWinEvent(InstantWinEvent event) {
        Logger.error("~!MCD(CPN_COMMON)", "onInstantWinEvent -> " + event.getActionType() + " >> " + event.getEventType());
        // Each event gets a fresh ErrorMessage. Stages and the custom hook may change it before
        // the shared ending uses it.
        ErrorMessage error = new ErrorMessage();

        // Event type 0 sets the running flag before the custom hook is called, so an event the
        // subclass intercepts still sets it.
        if (0 == event.getEventType()) {
            setIsJobRunning(true);
        }

        // Returning true hands the event wholly to the subclass, which then owns clearing the
        // running flag and showing any error.
        if (onCustomInstantWinEvent(event, error)) {
            return;
        }

        // Each action type is a stage. Type none starts the request through InstantWinJob and
        // returns; onSuccess consumes the result and either reposts under the next action or calls
        // a subclass hook. Unhandled types break out to the shared ending. Chains: getConfig →
        // putConsumerTags4ImmediatePh1; getRewords → putConsumerTags4ImmediatePh2;
        // addLoyaltyCardsPoints → getLoyaltyCardsResult → putConsumerTags4Immediate.
        switch (event.getActionType()) {
            case InstantWinEvent.ActionType.getConfig: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        // 設定ファイルの読み込み
                        InstantWinJob.getConfig(event, configFile, InstantWinConfig.class);
                        return;
                    }
                    // The config is stored on the activity before onConfigGet and before the next
                    // stage, because later stages read config.loyaltyCardMax.
                    case InstantWinEvent.EventType.onSuccess: {
                        // 更新のコンフィグを設定
                        config = event.getConfig();
                        onConfigGet(event);
                        // 初期化を呼ぶ
                        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.putConsumerTags4ImmediatePh1));
                        return;
                    }
                    case InstantWinEvent.EventType.onFailure: {
                        // A config failure offers a close button, and pressing it finishes the
                        // activity.
                        error.negativeTextResId = R.string.dialog_iw_button_close;
                    }
                    break;
                }
            }
            break;

            case InstantWinEvent.ActionType.putConsumerTags4ImmediatePh1: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        // Tags are sent only once the terms are marked shown for this key, prefix
                        // and consumer. Otherwise initialization completes without sending them.
                        if (ContentsManager.Preference.getInstantWinTermsShown(event.getPreferencesKey(), prefix, consumerId)) {
                            // すでに表示されている
                            InstantWinJob.putConsumerTags4Immediate(event);
                        } else {
                            // 未だに表示されていない
                            onInstantWinInitialized(event);
                        }
                        return;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        onInstantWinInitialized(event);
                        return;
                    }
                    case InstantWinEvent.EventType.onFailure: {
                        error.negativeTextResId = R.string.dialog_iw_button_close;
                    }
                    break;
                }
            }
            break;

            // This phase has no onFailure case. A failure therefore reaches the shared ending with
            // the default retry and OK buttons.
            case InstantWinEvent.ActionType.putConsumerTags4ImmediatePh2: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.putConsumerTags4Immediate(event);
                        return;
                    }
                    // Reached after the getRewords stage has posted here with the rewards attached
                    // to the event.
                    case InstantWinEvent.EventType.onSuccess: {
                        // タグ設定・証券取得
                        onGetRewords(event);
                        return;
                    }
                }
            }
            break;
            // This stage fetches cards through getLoyaltyCards; the rewards are derived from those
            // cards locally.
            case InstantWinEvent.ActionType.getRewords: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.getLoyaltyCards(event);
                        return;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // A null card list becomes an empty one. The loops below then simply skip,
                        // and every reward slot is filled as empty.
                        if (event.getLoyaltyCards() == null) {
                            event.setLoyaltyCards(new ArrayList<>());
                        }
                        List<LoyaltyCard> loyaltyCards = event.getLoyaltyCards();
                        // Expiry in this stage is judged against the device clock. The transaction
                        // stage below uses the server time carried by the points transaction
                        // instead.
                        Date serverTime = new Date();
                        event.setLoyaltyCard(null);

                        // Marks each card expired when its end date is at or before now, or when
                        // the campaign has ended. The flag is stored on the card for Rewords and
                        // for the checks below.
                        for (LoyaltyCard loyaltyCard : loyaltyCards) {
                            Logger.error("~!MCD(CPN_COMMON)", "loyaltyCard: " + loyaltyCard.getTitle());
                            boolean isExpire = (loyaltyCard.getPeriodEndDate() != null && loyaltyCard.getPeriodEndDate().compareTo(serverTime) <= 0);    // 終了
                            isExpire = isExpire || InstantWinJob.isCampaignEnd(event, serverTime);
                            loyaltyCard.setExpire(isExpire);
                        }
                        event.setLoyaltyCard(null);

                        // Without a fixed index, every card that is neither expired nor unstarted
                        // is assigned in turn, so the last such card in list order stays on the
                        // event. A card with no start date counts as not started.
                        if (loyaltyCardsIndex == null) {
                            for (LoyaltyCard loyaltyCard : loyaltyCards) {
                                boolean isExpire = loyaltyCard.isExpire();
                                isExpire = isExpire ||
                                        (loyaltyCard.getPeriodStartDate() == null || loyaltyCard.getPeriodStartDate().compareTo(serverTime) > 0);    // 未開始
                                if (!isExpire) {
                                    event.setLoyaltyCard(loyaltyCard);
                                }
                            }
                        } else if (loyaltyCardsIndex >= 0 && loyaltyCardsIndex < loyaltyCards.size()) {
                            LoyaltyCard loyaltyCard = loyaltyCards.get(loyaltyCardsIndex);
                            boolean isExpire = loyaltyCard.isExpire();
                            isExpire = isExpire ||
                                    (loyaltyCard.getPeriodStartDate() == null || loyaltyCard.getPeriodStartDate().compareTo(serverTime) > 0);    // 未開始
                            if (!isExpire) {
                                event.setLoyaltyCard(loyaltyCard);
                            }
                        }

                        // config must be non-null here, as it is after the getConfig success
                        // stage.
                        int loyaltyCardMax = config.loyaltyCardMax;
                        Rewords rewords = new Rewords(loyaltyCards, false, loyaltyCardMax, getUpdateRewardTypeListener());
                        // 残りの枠を空きで埋める
                        for (int i = loyaltyCards.size() + 1; i <= loyaltyCardMax; i++) {
                            rewords.getRewordCouponIds().add(new RewordInfo(i - 1, null, InstantWinJob.isCampaignEnd(event, new Date())));
                        }
                        event.setRewords(rewords);
                        // Moves on to the second tag phase, whose success calls onGetRewords.
                        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.putConsumerTags4ImmediatePh2));
                        return;
                    }
                }
            }
            break;
            case InstantWinEvent.ActionType.getLoyaltyCards: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.getLoyaltyCards(event);
                        return;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // A null or empty list clears the rewards and goes to
                        // onLoyaltyCardNotFound.
                        if (event.getLoyaltyCards() != null && event.getLoyaltyCards().size() > 0) {
                            int loyaltyCardMax = config.loyaltyCardMax;
                            // JSON経由でカードの複製を作成
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<LoyaltyCard>>() {
                            }.getType();
                            // The Gson round trip creates new card objects, so the Rewords built
                            // here shares no instances with the event's own card list.
                            List<LoyaltyCard> loyaltyCards = gson.fromJson(gson.toJson(event.getLoyaltyCards()), type);
                            event.setRewords(new Rewords(loyaltyCards, true, loyaltyCardMax, getUpdateRewardTypeListener()));
                            onGetLoyaltyCard(event);
                            return;
                        }
                        event.setRewords(null);
                        onLoyaltyCardNotFound(event);
                        return;
                    }
                }
            }
            break;
            case InstantWinEvent.ActionType.getLoyaltyCardsTransactionId:
            case InstantWinEvent.ActionType.reGetLoyaltyCardsTransactionId: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.getLoyaltyCardsTransactionId(event);
                        return;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // isExpire stays true only if no card passes both the start and the expiry
                        // checks. It turns false once an active card is found that has no points
                        // left.
                        boolean isExpire = true;
                        List<LoyaltyCard> loyaltyCards = event.getLoyaltyCards();
                        PointsTransaction pointsTransaction = event.getPointsTransaction();
                        // Dates here are compared with the server time from the points
                        // transaction, so a successful event must carry one.
                        Date serverTime = pointsTransaction.getServerTime();
                        for (LoyaltyCard loyaltyCard : loyaltyCards) {
                            Logger.error("~!MCD(CPN_COMMON)", "loyaltyCard: " + loyaltyCard.getTitle());
                            boolean _isExpire = (loyaltyCard.getPeriodEndDate() != null && loyaltyCard.getPeriodEndDate().compareTo(serverTime) <= 0)    // 終了
                                    || InstantWinJob.isCampaignEnd(event, serverTime);
                            loyaltyCard.setExpire(_isExpire);
                        }
                        event.setLoyaltyCard(null);

                        Logger.error("~!MCD(CPN_COMMON)", "loyaltyCardsIndex: " + loyaltyCardsIndex);
                        if (loyaltyCardsIndex == null) {
                            // Without a fixed index, the first active card with points left wins.
                            // Its id is written into the transaction, and processing continues in
                            // onGetLoyaltyCardsTransactionId.
                            for (LoyaltyCard loyaltyCard : loyaltyCards) {
                                boolean isExpire2 = loyaltyCard.isExpire();
                                isExpire2 = isExpire2 ||
                                        (loyaltyCard.getPeriodStartDate() == null || loyaltyCard.getPeriodStartDate().compareTo(serverTime) > 0);    // 未開始
                                if (isExpire2) {
                                    continue;
                                }
                                pointsTransaction.setLoyaltyCardId(loyaltyCard.getId());
                                event.setLoyaltyCard(loyaltyCard);

                                // Remaining points are capacity minus points allocated. With 3
                                // instances at 10 points and 20 allocated, remain is 30 − 20 = 10,
                                // so the card can still take points. At 30 allocated, remain is 0
                                // and the loop moves on.
                                int remain = loyaltyCard.getMaxInstances() * loyaltyCard.getPointsRequired() - loyaltyCard.getPointsAllocated();
                                Logger.error("~!MCD(CPN_COMMON)", "remain: " + remain);
                                if (remain > 0) {
                                    Logger.error("~!MCD(CPN_COMMON)", "loyaltyCard >> " + event.getLoyaltyCard().getTitle());
                                    // 処理続行
                                    onGetLoyaltyCardsTransactionId(event);
                                    return;
                                }
                                // 終了
                                isExpire = false;
                            }
                        } else if (loyaltyCardsIndex >= 0 && loyaltyCardsIndex < loyaltyCards.size()) {
                            // Same checks as above, but applied only to the card at the fixed
                            // index.
                            LoyaltyCard loyaltyCard = loyaltyCards.get(loyaltyCardsIndex);
                            boolean isExpire2 = loyaltyCard.isExpire();
                            isExpire2 = isExpire2 ||
                                    (loyaltyCard.getPeriodStartDate() == null || loyaltyCard.getPeriodStartDate().compareTo(serverTime) > 0);    // 未開始
                            if (!isExpire2) {
                                pointsTransaction.setLoyaltyCardId(loyaltyCard.getId());
                                event.setLoyaltyCard(loyaltyCard);

                                int remain = loyaltyCard.getMaxInstances() * loyaltyCard.getPointsRequired() - loyaltyCard.getPointsAllocated();
                                Logger.error("~!MCD(CPN_COMMON)", "remain: " + remain);
                                if (remain > 0) {
                                    Logger.error("~!MCD(CPN_COMMON)", "loyaltyCard >> " + loyaltyCard.getTitle());
                                    // 処理続行
                                    onGetLoyaltyCardsTransactionId(event);
                                    return;
                                }
                                // 終了
                                isExpire = false;
                            }
                        }

                        // Three outcomes are possible here. No active card gives
                        // onLoyaltyCardExpired with the rewards cleared. An active but full card,
                        // the last one checked when there is no index, gives
                        // onLoyaltyCardExecuted. The branches above return early when a card still
                        // has points.
                        if (isExpire) {
                            event.setRewords(null);
                            onLoyaltyCardExpired(event);
                        } else {
                            Logger.error("~!MCD(CPN_COMMON)", "loyaltyCard >> " + event.getLoyaltyCard().getTitle());
                            onLoyaltyCardExecuted(event);
                        }
                        return;
                    }
                }
            }
            break;
            // After points are added, the cards are fetched again, so the result stage can compare
            // them with the card held before.
            case InstantWinEvent.ActionType.addLoyaltyCardsPoints: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.addLoyaltyCardsPoints(event);
                        return;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsResult));
                        return;
                    }
                    case InstantWinEvent.EventType.onFailure: {
                        // A failure to add points offers OK as the negative button and keeps retry
                        // as the positive one.
                        error.negativeTextResId = R.string.dialog_iw_button_ok;
                    }
                    break;
                }
            }
            break;
            case InstantWinEvent.ActionType.getLoyaltyCardsResult: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.getLoyaltyCards(event);
                        return;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // The card kept on the event since the transaction stage is the
                        // before-state. Its id locates the refreshed copy in the newly fetched
                        // list.
                        LoyaltyCard oldLoyaltyCard = event.getLoyaltyCard();
                        List<LoyaltyCard> loyaltyCards = event.getLoyaltyCards();
                        int loyaltyCardId = oldLoyaltyCard.getId();
                        Map<Integer, Integer> cnt = new HashMap<>();

                        int loyaltyCardMax = config.loyaltyCardMax;
                        Logger.error("~!MCD(CPN_COMMON)", "Instances >> " + oldLoyaltyCard.getInstances().size());
                        // If the refreshed list lacks that id, rewords stays equal to oldRewords
                        // and cardPos stays 0. The difference below is then empty, and the flow
                        // ends in onLoyaltyCardExecuted.
                        Rewords oldRewords = new Rewords(Collections.singletonList(oldLoyaltyCard), true, loyaltyCardMax, getUpdateRewardTypeListener());

                        int pointsRequired = oldLoyaltyCard.getPointsRequired();

                        int cardPos = 0;
                        int size = loyaltyCards.size() - 1;
                        Rewords rewords = oldRewords;
                        for (int i = 0; i <= size; i++) {
                            LoyaltyCard loyaltyCard = loyaltyCards.get(i);
                            if (loyaltyCardId == loyaltyCard.getId()) {
                                cardPos = i;
                                Logger.error("~!MCD(CPN_COMMON)", "Instances << " + loyaltyCard.getInstances().size());
                                event.setLoyaltyCard(loyaltyCard);
                                rewords = new Rewords(Collections.singletonList(loyaltyCard), true, loyaltyCardMax, getUpdateRewardTypeListener());
                            }
                        }

                        // Counts how often each coupon id appears in the refreshed card's rewards,
                        // then subtracts the occurrences from the old card, leaving only the
                        // coupons this play gained. For example, new ids 5, 5, 7 against old ids
                        // 5, 7 leave {5: 1}.
                        for (RewordInfo rewordInfo : rewords.getRewordCouponIds()) {
                            int c = 0;
                            if (cnt.containsKey(rewordInfo.getCouponId())) {
                                c = cnt.get(rewordInfo.getCouponId());
                            }
                            cnt.put(rewordInfo.getCouponId(), c + 1);
                        }

                        for (int couponId : cnt.keySet()) {
                            Logger.error("~!MCD(CPN_COMMON)", "couponId(New)" + couponId + " = " + cnt.get(couponId));
                        }

                        for (RewordInfo rewordInfo : oldRewords.getRewordCouponIds()) {
                            if (cnt.containsKey(rewordInfo.getCouponId())) {
                                int c = cnt.get(rewordInfo.getCouponId());
                                c--;

                                if (c == 0) {
                                    cnt.remove(rewordInfo.getCouponId());

                                } else {
                                    cnt.put(rewordInfo.getCouponId(), c);
                                }
                            }
                        }

                        for (int couponId : cnt.keySet()) {
                            Logger.error("~!MCD(CPN_COMMON)", "couponId(Rem) " + couponId + " = " + cnt.get(couponId));
                        }

                        // If any gained coupon has a non-zero reward type, the batch flag is set
                        // to 1 once and the loop stops. showReword clears the flag again.
                        for (int couponId : cnt.keySet()) {
                            if (rewords.getRewordCoupons().containsKey(couponId)) {
                                int rewardType = rewords.getRewordCoupons().get(couponId).getRewardType();
                                if (rewardType != 0) {
                                    ContentsManager.Preference.setInstantWinBatch(event.getPreferencesKey(), prefix, consumerId, 1);
                                    break;
                                }
                            }
                        }

                        // The first gained coupon that the refreshed card knows, in HashMap
                        // iteration order, becomes a single-entry Rewords at cardPos. It is then
                        // sent on to putConsumerTags4Immediate.
                        for (int couponId : cnt.keySet()) {
                            if (rewords.getRewordCoupons().containsKey(couponId)) {
                                // Rebuilding from the full card list gives the win tags logged
                                // below. Its generated coupon entries are then cleared and
                                // replaced by the one gained coupon.
                                rewords = new Rewords(loyaltyCards, false, loyaltyCardMax, getUpdateRewardTypeListener());
                                for (String winTag : rewords.getWinTags()) {
                                    Logger.error("~!MCD(CPN_COMMON)", "winTag: " + winTag);
                                }
                                rewords.getRewordCouponIds().clear();
                                RewordInfo rewordInfo = new RewordInfo(cardPos, couponId, null);
                                rewords.getRewordCouponIds().add(rewordInfo);

                                event.setRewords(rewords);
                                EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.putConsumerTags4Immediate));
                                return;
                            }
                        }

                        // No gained coupon means the play produced no reward.
                        onLoyaltyCardExecuted(event);
                        return;
                    }
                }
            }
            break;
            case InstantWinEvent.ActionType.putConsumerTags4Immediate: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.putConsumerTags4Immediate(event);
                        return;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        Rewords rewords = event.getRewords();
                        RewordCoupon rewordCoupon = null;
                        // Only the first reward entry is looked up, which matches the single entry
                        // built in the result stage. A missing coupon falls back to
                        // onLoyaltyCardExecuted.
                        if (rewords != null && !rewords.getRewordCouponIds().isEmpty()) {
                            Integer couponId = rewords.getRewordCouponIds().get(0).getCouponId();
                            rewordCoupon = rewords.getRewordCoupons().get(couponId);
                        }

                        if (rewordCoupon != null) {
                            onAddLoyaltyCard(event, rewordCoupon);
                        } else {
                            onLoyaltyCardExecuted(event);
                        }
                        return;
                    }
                }
            }
            break;
        }

        // Every stage that broke out of the switch ends here. The running flag is cleared, and
        // only onFailure shows the dialog, using the texts gathered in error.
        setIsJobRunning(false);
        switch (event.getEventType()) {
            case InstantWinEvent.EventType.onFailure: {
                showErrorDialog(event, error.titleResId, error.messageResId, error.positiveTextResId, error.negativeTextResId);
            }
            break;
        }
    }

    protected boolean onCustomInstantWinEvent(InstantWinEvent instantWinEvent, ErrorMessage errorMessage) {
        return false;
    }

    /**
     * Maps the coupon's reward type to a result event, and any other type becomes goResultNone.
     * Every id posted here reaches showIWResultFragment through onRIWControlEvent.
     */
    protected void onAddLoyaltyCard(InstantWinEvent instantWinEvent, RewordCoupon rewordCoupon) {
        switch (rewordCoupon.getRewardType()) {
            case RewordCoupon.RewardType.Reward_HighValue:
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultHighValue, instantWinEvent));
                break;
            case RewordCoupon.RewardType.Reward_Value:
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultValue, instantWinEvent));
                break;
            case RewordCoupon.RewardType.Reward_Coupon:
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, instantWinEvent));
                break;
            case RewordCoupon.RewardType.Reward_Unknown:
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultUnknown, instantWinEvent));
                break;
            default:
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultNone, instantWinEvent));
                break;
        }
    }

    /**
     * Entry names equal fragment tags throughout this class. Returns null when the stack is empty
     * or the top fragment is not an IWBaseFragment.
     */
    public IWBaseFragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(count - 1);
            Fragment f = fragmentManager.findFragmentByTag(backStackEntry.getName());
            if (f instanceof IWBaseFragment) {
                return (IWBaseFragment) f;
            }
        }
        return null;
    }

    @Override
    protected void onBackStackChanged() {
        super.onBackStackChanged();

        // With no fragment, the toolbar is shown and the footer hidden. Otherwise the top fragment
        // decides both.
        IWBaseFragment baseFragment = getCurrentFragment();
        showToolbar(baseFragment == null || baseFragment.isVisibleToolbar());
        showFooter(baseFragment != null && baseFragment.isVisibleFooter());
    }

    @Override
    public void doBackPressed(boolean force) {
        // ツールバーを表示しないビューでは戻るボタンを無効化する。
        IWBaseFragment baseFragment = getCurrentFragment();

        // force skips the check. The error dialog's back button relies on it, so back still works
        // on screens without a toolbar.
        if (force || baseFragment == null || baseFragment.isVisibleToolbar()) {
            super.doBackPressed(force);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A subclass that returns true keeps the result away from the superclass handling.
        if (onCustomActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected boolean onCustomActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    protected void goTopLevelFragment(InstantWinEvent instantWinEvent) {
        // Runs on the UI thread; when already on it, runOnUiThread executes at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                int count = fragmentManager.getBackStackEntryCount();
                if (count > 0) {
                    // The event is applied to the first fragment before popping, so it already
                    // holds the new data when it becomes the top. Popping with flag 0 keeps
                    // Fragment1st and removes every entry above it.
                    IWBaseFragment baseFragment = (IWBaseFragment) fragmentManager.findFragmentByTag(FragmentTags.Fragment1st);
                    if (instantWinEvent != null && baseFragment != null) {
                        baseFragment.updateInstantWinEvent(instantWinEvent);
                    }
                    fragmentManager.popBackStackImmediate(FragmentTags.Fragment1st, 0);
                    // Initialization only runs when the stack was not empty.
                    InitJob.init(false);
                }
            }
        });
    }

    protected void setFragments(IWBaseFragment baseFragment1st, IWBaseFragment baseFragment2nd) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The inclusive pop removes Fragment1st and everything above it, so the stack is
                // rebuilt as first then second. Back from the second fragment then returns to the
                // first.
                fragmentManager.popBackStackImmediate(FragmentTags.Fragment1st, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction()
                        .replace(R.id.container, baseFragment1st, FragmentTags.Fragment1st)
                        .addToBackStack(FragmentTags.Fragment1st)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commit();

                fragmentManager.beginTransaction()
                        .replace(R.id.container, baseFragment2nd, FragmentTags.Fragment2nd)
                        .addToBackStack(FragmentTags.Fragment2nd)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commit();
            }
        });
    }

    protected void set1stFragment(IWBaseFragment baseFragment1st) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Checked before the pop, because the pop removes the fragment. An existing first
                // fragment means this is a jump, and InitJob.init runs after the replace.
                boolean isJump = null != fragmentManager.findFragmentByTag(FragmentTags.Fragment1st);
                fragmentManager.popBackStackImmediate(FragmentTags.Fragment1st, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction()
                        .replace(R.id.container, baseFragment1st, FragmentTags.Fragment1st)
                        .addToBackStack(FragmentTags.Fragment1st)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commit();

                if (isJump) {
                    InitJob.init(false);
                }
            }
        });
    }

    protected void set2ndFragment(IWBaseFragment baseFragment2nd) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // This pop is queued rather than immediate. It is queued before the following
                // commit, so it runs first and leaves Fragment1st under the new second fragment.
                fragmentManager.popBackStack(FragmentTags.Fragment1st, 0);
                fragmentManager.beginTransaction()
                        .replace(R.id.container, baseFragment2nd, FragmentTags.Fragment2nd)
                        .addToBackStack(FragmentTags.Fragment2nd)
                        .setTransition(FragmentTransaction.TRANSIT_NONE)
                        .commit();
                InitJob.init(false);
            }
        });
    }

    protected void clearFragment() {
        runOnUiThread(() -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Without a first fragment there is nothing to clear, and the stack is left as it is.
            if (fragmentManager.findFragmentByTag(FragmentTags.Fragment1st) != null) {
                fragmentManager.popBackStackImmediate(FragmentTags.Fragment1st, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    /**
     * The argument is a visibility flag despite its name, and null counts as hidden. INVISIBLE
     * keeps the toolbar's layout slot, while the zero top margin lets the container cover it.
     */
    protected void showToolbar(Boolean baseFragment) {
        ViewGroup.MarginLayoutParams layoutParams;
        layoutParams = (ViewGroup.MarginLayoutParams) baseTopContainer.getLayoutParams();
        boolean toolbar = (baseFragment != null && baseFragment.booleanValue());
        if (toolbar) {
            getToolbar().setVisibility(View.VISIBLE);
            layoutParams.topMargin = getActionBarHeight();
        } else {
            getToolbar().setVisibility(View.INVISIBLE);
            layoutParams.topMargin = 0;
        }
        baseTopContainer.setLayoutParams(layoutParams);
    }

    protected void showFooter(Boolean baseFragment) {
        // Null counts as hidden, and GONE also removes the footer from layout.
        boolean visible = baseFragment != null ? baseFragment.booleanValue() : false;
        if (visible) {
            footerContainer.setVisibility(View.VISIBLE);
        } else {
            footerContainer.setVisibility(View.GONE);
        }
    }

    private int getActionBarHeight() {
        // The action bar reports a height of 0 before it has been laid out. The theme's
        // actionBarSize is the fallback, and 0 is returned if that attribute cannot be resolved.
        int mActionBarSize = getSupportActionBar().getHeight();
        if (mActionBarSize != 0) {
            return mActionBarSize;
        }
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            mActionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return mActionBarSize;
    }

    @Override
    public Dialog onCreateDialog(WrapperDialogFragment dialogFragment, Bundle dialogFragmentBundle) {
        // Only argument bundles carrying a title id are error dialogs; any other dialog gets null
        // from here.
        if (dialogFragment.getArguments().containsKey(DialogBundleKeys.ErrorDialog.titleResId)) {
            return createErrorDialog(dialogFragment, dialogFragmentBundle);
        } else {
            return null;
        }
    }

    private Dialog createErrorDialog(WrapperDialogFragment dialogFragment, Bundle dialogFragmentBundle) {
        BaseBundle bundle = dialogFragment.getArguments();

        final MaterialDialog dialog;
        {
            final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.MaterialDialog_Cust);
            int dialogId = bundle.getInt(DialogBundleKeys.ErrorDialog.dialogId);
            int titleResId = bundle.getInt(DialogBundleKeys.ErrorDialog.titleResId);
            String messageString = bundle.getString(DialogBundleKeys.ErrorDialog.messageString, "");
            int positiveTextResId = bundle.getInt(DialogBundleKeys.ErrorDialog.positiveTextResId);
            int negativeTextResId = bundle.getInt(DialogBundleKeys.ErrorDialog.negativeTextResId);
            // The failed event travels as JSON in the arguments, so the retry button can repost it
            // even after the dialog has been recreated.
            String str = bundle.getString(DialogBundleKeys.ErrorDialog.instantWinEvent);
            Gson gson = new Gson();
            InstantWinEvent instantWinEvent = gson.fromJson(str, InstantWinEvent.class);

            String positiveText = getResources().getString(positiveTextResId);
            String negativeText = getResources().getString(negativeTextResId);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper)
                    .title(getResources().getString(titleResId))
                    .content(messageString)
                    .canceledOnTouchOutside(false);
            // A button whose resolved text is empty is left out of the dialog.
            if (!positiveText.isEmpty()) {
                builder.positiveText(positiveText);
            }
            if (!negativeText.isEmpty()) {
                builder.negativeText(negativeText);
            }
            dialog = builder.build();
            // Neither an outside touch nor the back key dismisses the dialog, so the user must
            // choose a button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            if (!positiveText.isEmpty()) {
                // These listeners replace the builder's default button handling and are wrapped by
                // the click guard. Each one dismisses the dialog before acting.
                dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Only the retry text reposts the event. Resetting it to type none makes
                        // onInstantWinEvent reissue the same stage's request.
                        if (positiveTextResId == R.string.dialog_iw_button_retry) {
                            EventBus.getDefault().post(instantWinEvent.updateEventType(InstantWinEvent.EventType.none));
                        }
                    }
                }));
            }
            if (!negativeText.isEmpty()) {
                dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Close finishes the activity, and back forces a back press past the
                        // toolbar check. Any other negative text only dismisses the dialog.
                        if (negativeTextResId == R.string.dialog_iw_button_close) {
                            finish();
                        } else if (negativeTextResId == R.string.dialog_iw_button_back) {
                            doBackPressed(true);
                        }
                    }
                }));
            }

            // Subclasses may adjust or replace the built dialog per dialogId.
            return onCreateErrorDialog(dialogId, dialog, instantWinEvent);
        }
    }

    protected Dialog onCreateErrorDialog(int dialogId, MaterialDialog dialog, InstantWinEvent instantWinEvent) {
        return dialog;
    }

    protected void showErrorDialog(InstantWinEvent instantWinEvent, @StringRes int titleResId, @StringRes int messageResId, @StringRes int positiveTextResId, @StringRes int negativeTextResId) {
        // Short form that resolves the message resource now and uses the normal dialog id.
        showErrorDialog(R.id.instant_win_dialog_id_normal, instantWinEvent, titleResId, getResources().getString(messageResId), positiveTextResId, negativeTextResId);
    }

    protected void showErrorDialog(int dialogId, InstantWinEvent instantWinEvent, @StringRes int titleResId, String messageString, @StringRes int positiveTextResId, @StringRes int negativeTextResId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle dialogFragmentBundle = new Bundle();
                WrapperDialogFragment dialogFragment = WrapperDialogFragment.newInstance(IWAbstractBaseActivity.this);
                dialogFragmentBundle.putInt(DialogBundleKeys.ErrorDialog.dialogId, dialogId);
                dialogFragmentBundle.putInt(DialogBundleKeys.ErrorDialog.titleResId, titleResId);
                dialogFragmentBundle.putString(DialogBundleKeys.ErrorDialog.messageString, messageString);
                dialogFragmentBundle.putInt(DialogBundleKeys.ErrorDialog.positiveTextResId, positiveTextResId);
                dialogFragmentBundle.putInt(DialogBundleKeys.ErrorDialog.negativeTextResId, negativeTextResId);
                Gson gson = new Gson();
                dialogFragmentBundle.putString(DialogBundleKeys.ErrorDialog.instantWinEvent, gson.toJson(instantWinEvent));
                dialogFragment.setArguments(dialogFragmentBundle);

                // Any dialog under the shared tag is dismissed first, so at most one instant-win
                // dialog is shown at a time.
                dismissWrapperDialog();
                dialogFragment.show(getSupportFragmentManager(), "Dialog_InstantWin");
            }
        });
    }

    protected void showWrapperDialog(final Bundle bundle, @LayoutRes final int layoutRes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WrapperDialogFragment dialogFragment = WrapperDialogFragment.newInstance(IWAbstractBaseActivity.this);
                // Writes the layout id into the caller's bundle, which then becomes the dialog's
                // arguments.
                bundle.putInt(WrapperDialogBundleKeys.layoutRes, layoutRes);
                dialogFragment.setArguments(bundle);

                dismissWrapperDialog();
                dialogFragment.show(getSupportFragmentManager(), "Dialog_InstantWin");
            }
        });
    }

    protected MaterialDialog createWrapperDialog(WrapperDialogFragment dialogFragment, final Bundle bundle) {
        int layoutRes = bundle.getInt(WrapperDialogBundleKeys.layoutRes);
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.MaterialDialog_Cust);
        final MaterialDialog dialog = new MaterialDialog.Builder(contextThemeWrapper)
                .customView(layoutRes, false)
                .canceledOnTouchOutside(false)
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        onBackStackChanged();
                    }
                })
                .build();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The default size is 84% of the visible frame in each direction.
        int width = (int) (rect.width() * 0.84);
        int height = (int) (rect.height() * 0.84);
        if (bundle.containsKey(WrapperDialogBundleKeys.widthRate750)) {
            // Width becomes rate/750 of the frame width, and height keeps the same total side
            // margin. A 1080 × 1920 frame with rate 650 gives width 936 and height 1920 + 936 −
            // 1080 = 1776.
            width = (int) (rect.width() * bundle.getFloat(WrapperDialogBundleKeys.widthRate750) / 750);
            height = rect.height() + width - rect.width();
        }
        if (bundle.containsKey(WrapperDialogBundleKeys.heightMarginRate750)) {
            // Height becomes the frame height minus rate/750 of the frame width. With rate 150 on
            // a 1080-wide, 1920-high frame, that is 1920 − 216 = 1704.
            height = rect.height() - (int) (rect.width() * bundle.getFloat(WrapperDialogBundleKeys.heightMarginRate750) / 750);
        }
        // With both rates given, the box is shrunk to that aspect ratio. w is the width the
        // current height allows, h the height the current width allows, and whichever is smaller
        // than the current side replaces it. Width 936, height 1704 and rates 3:4 give w = 1278
        // (width stays 936) and h = 1248, so height becomes 1248.
        if (bundle.containsKey(WrapperDialogBundleKeys.widthRate) && bundle.containsKey(WrapperDialogBundleKeys.heightRate)) {
            float wideRate = bundle.getFloat(WrapperDialogBundleKeys.widthRate);
            float heightRate = bundle.getFloat(WrapperDialogBundleKeys.heightRate);
            int w = (int) Math.ceil(height * wideRate / heightRate);
            int h = (int) Math.ceil(width * heightRate / wideRate);
            if (w < width) {
                width = w;
            } else if (h < height) {
                height = h;
            }
        }

        Window window = dialog.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // The decor's first child takes the computed size and is centred in the window.
        View root = decor.getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        root.setLayoutParams(lp);
        // If the dialog root is present, its background is made transparent so the custom layout
        // alone is visible.
        root = root.findViewById(R.id.md_root);
        if (root != null) {
            root.setBackgroundColor(0x00000000);
        }
        // The custom layout must contain a view with id container, because its layout params are
        // set without a null check.
        root = dialog.findViewById(R.id.container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        root.setLayoutParams(layoutParams);
        // The close button is optional; when present, it only dismisses the dialog.
        if (dialog.findViewById(R.id.closeButton) != null) {
            dialog.findViewById(R.id.closeButton).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }));
        }
        // A transparent window background means nothing is drawn outside the sized root.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    protected void dismissWrapperDialog() {
        dismissWrapperDialog("Dialog_InstantWin");
    }

    protected void dismissWrapperDialog(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once the
        // activity state has been saved.
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

}
