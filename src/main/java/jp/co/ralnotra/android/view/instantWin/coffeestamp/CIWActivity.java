/*
 * Drives a coffee-stamp instant-win screen as a chain of InstantWinEvent steps on the default
 * EventBus. Each handler reacts to an action type and an event type, then reposts the same event
 * with the next action. For a logged-in user the chain runs point-card set-up, the consumer-tag
 * check, the R and D point card number checks, the point-card result and the loyalty-card lookup,
 * and it ends by posting a changeTop control event. Three inner subscriber objects are registered
 * only while a point-card initialization or a card-number update is pending, and are removed when
 * their answer arrives or the activity is destroyed. courseIndex and two flags are kept in the
 * activity's argument bundle across recreation, and two wrapper dialogs carry the event as Gson
 * JSON.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardInitEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardNumberUpdateEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardStartEvent;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.ImageUtilLoader;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowCampaignEndDialogEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowTutorialTermsDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Coffee Stamp Instant Win
 */
public class CIWActivity extends IWAbstractBaseActivity {

    /**
     * Public and static, so it can be read without an activity instance; getLogEventPrefix returns
     * this same value.
     */
    public static final String logEventPrefix = "CPN_CFSTMP_2002-";

    /**
     * Overrides
     */

    @LayoutRes
    @Override
    protected int getContentId() {
        // Layout resource handed to the base class as this screen's content id.
        return R.layout.activity_coffee_stamp_instant_win;
    }

    @Override
    protected String getDefaultPrefix() {
        // Default prefix supplied to the base class; it is a separate value from logEventPrefix.
        return "CFSTMP_2002_";
    }

    @Override
    protected String getBaseUrl() {
        // Read from string resources on each call, so the URL follows the current resource
        // configuration.
        return getResources().getString(R.string.ciw_storage_url);
    }

    @Override
    protected String getLogEventPrefix() {
        return logEventPrefix;
    }

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        // Appends five event types to the list obtained from the base class. The two dialog events
        // and PointCardStartEvent have subscriber methods on this class. The init and
        // number-update events are received by the inner subscriber objects.
        List<Class<? extends BaseEvent>> list = super.initSubscribers();

        list.addAll(Arrays.asList(
                ShowCampaignEndDialogEvent.class,
                ShowTutorialTermsDialogEvent.class,
                PointCardInitEvent.class,
                PointCardNumberUpdateEvent.class,
                PointCardStartEvent.class
        ));

        return list;
    }

    @Override
    protected boolean setUpActivity() {
        // When the base set-up returns false, the configuration is requested by posting a
        // getConfig event; the method reports true either way.
        if (!super.setUpActivity()) {
            InstantWinEvent event = createInstantWinEvent(InstantWinEvent.ActionType.getConfig);
            EventBus.getDefault().post(event);
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArgs();
        if (args != null) {
            // courseIndex stays null when the key is absent, which keeps an unset course apart
            // from index 0.
            courseIndex = args.containsKey(BundleKeys.CourseIndex) ? args.getInt(BundleKeys.CourseIndex) : null;
            doPointInitialize = args.getBoolean(BundleKeys.DoPointInitialize, false);
            isCheckedCampaignEnd = args.getBoolean(BundleKeys.isCheckedCampaignEnd, false);
        }

        // Clears the shared image loader cache. onConfigGet refills it through cacheImageContents,
        // and onDestroy clears it again.
        ImageUtilLoader.getInstance(this).clearCache();
    }

    @Override
    protected void onSaveInstanceStateMain() {
        super.onSaveInstanceStateMain();

        // Written only when set, so a missing course comes back as null in onCreate instead of 0.
        if (courseIndex != null) {
            getArgs().putInt(BundleKeys.CourseIndex, courseIndex);
        }

        // Both flags are always written, so a pending point-card initialization and the
        // campaign-end check survive recreation.
        getArgs().putBoolean(BundleKeys.DoPointInitialize, doPointInitialize);
        getArgs().putBoolean(BundleKeys.isCheckedCampaignEnd, isCheckedCampaignEnd);
    }

    @Override
    protected void onDestroy() {
        ImageUtilLoader.getInstance(this).clearCache();

        // Every inner subscriber that may still be registered is removed. As inner-class instances
        // they hold a reference to this activity, and EventBus would otherwise keep them.
        unregisterOnPointCardInitEvent();
        if (EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
            EventBus.getDefault().unregister(onPointCardNumberUpdateEvent);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set by a positive goDPoint dialog result or an OK result from the goRPoint
        // barcode screen. It is cleared first, so a later resume does not repeat the
        // initialization.
        if (doPointInitialize) {
            doPointInitialize = false;

            InstantWinEvent event = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize);
            // Only Ph2 should answer this initialization, so any Ph1 subscriber is dropped first.
            // The isRegistered check avoids registering Ph2 twice, which EventBus rejects with an
            // exception.
            unregisterOnPointCardInitEvent();
            if (!EventBus.getDefault().isRegistered(onPointCardInitEventPh2)) {
                EventBus.getDefault().register(onPointCardInitEventPh2);
            }
            // This event has no event type yet, so it matches the none step of the
            // doPointCardInitialize branch in onCustomInstantWinEvent.
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void showIWInfoFragment(RIWControlEvent event) {
        // No fragment is shown for the info step. The running-job flag is cleared and the config's
        // info URL is opened; a null URL does nothing more.
        setIsJobRunning(false);
        String url = config.infoUrl;

        if (url != null) {
            ScreenTransitionUtil.onClickThroughUrl(url, false);
        }
    }

    @Override
    protected void showIWTopFragment(RIWControlEvent event) {
        // Passes isCheckedCampaignEnd, which becomes true once onShowCampaignEndDialogEvent has
        // run in this activity.
        set1stFragment(CIWTopFragment.newInstance(event.getEvent(), R.layout.fragment_coffee_stamp_instant_win_top, isCheckedCampaignEnd));
    }

    @Override
    protected void showIWInduceFragment(RIWControlEvent event) {
        set1stFragment(CIWInduceFragment.newInstance(event.getEvent(), R.layout.fragment_coffee_stamp_instant_win_induce));
    }

    @Override
    protected void showIWTutorialFragment(RIWControlEvent event) {
        set1stFragment(CIWTutorialFragment.newInstance(event.getEvent(), R.layout.fragment_coffee_stamp_instant_win_tutorial));
    }

    /**
     * This screen has no run step, and the result, reword and result-completion steps below are
     * empty as well.
     */
    @Override
    protected void showIWRunFragment(RIWControlEvent event) {
        // Nothing
    }

    @Override
    protected void showIWResultFragment(RIWControlEvent event) {
        // Nothing
    }

    @Override
    protected void showIWRewordFragment(RIWControlEvent event) {
        // Nothing
    }

    @Override
    protected void showIWResultCompletionFragment(RIWControlEvent event) {
        // Nothing
    }

    @Override
    protected boolean onCustomRIWControlEvent(RIWControlEvent event) {
        // Handles the three card-related control ids and returns true for them. Any other id goes
        // to the base class, and its answer is returned.
        switch (event.getEventId()) {
            case RIWControlEvent.EventId.goInduceCard:
                set1stFragment(CIWInduceCardFragment.newInstance(event.getEvent(), R.layout.fragment_coffee_stamp_instant_win_induce_card));
                break;
            case RIWControlEvent.EventId.goRPoint:
                // changeSelectType gets 2 here and 1 for D point. The R point screen's result
                // returns under REQUEST_RPOINT_SDK_BARCODE in onCustomActivityResult.
                PointCardJob.changeSelectType(null, 2);
                InstantWinJob.showRPointCard(event.getEvent(), this, REQUEST_RPOINT_SDK_BARCODE);
                break;
            case RIWControlEvent.EventId.goDPoint:
                PointCardJob.changeSelectType(null, 1);
                // A positive result marks doPointInitialize for the next onResume and also
                // requests the point-card result at once. A result of 0 only clears the
                // running-job flag. Any other value posts doPointCardInitialize through
                // updateException(null).
                InstantWinJob.showDPointCard(event.getEvent(), (dialogResult) -> {
                    switch (dialogResult) {
                        case DialogInterface.BUTTON_POSITIVE:
                            doPointInitialize = true;
                            InstantWinJob.doPointCardResult("gacha");
                            break;
                        case 0: {
                            setIsJobRunning(false);
                        }
                        break;
                        default: {
                            EventBus.getDefault().post(
                                    createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize).updateException(null));
                        }
                    }
                });
                break;
            default:
                return super.onCustomRIWControlEvent(event);
        }

        return true;
    }

    @Override
    protected boolean onCustomInstantWinEvent(InstantWinEvent event, ErrorMessage message) {
        // True means the step was handled here. Failure branches only adjust the message and leave
        // this false, so the caller's handling applies with that message.
        boolean ret = false;
        switch (event.getActionType()) {
            case InstantWinEvent.ActionType.getConsumerTags: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.getConsumerTags(event);
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // When the consumer already has the campaign's win tag, the terms are
                        // recorded as shown and the flow jumps to the point-card result step.
                        if (event.getConsumerTags().contains(event.getConfig().coffeeStampData.winTag)) {
                            Logger.error("~!MCD(CFSTMP_2002)", "consumerTag found: " + event.getConfig().coffeeStampData.winTag);
                            ContentsManager.Preference.setInstantWinTermsShown(event.getPreferencesKey(), event.getPrefix(), event.getConsumerId());

                            EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.doPointCardResult));
                        } else {
                            Logger.error("~!MCD(CFSTMP_2002)", "consumerTag not found");
                            // Without the win tag, the terms are recorded as not shown and the
                            // flow moves to action 200, the R point card number step below.
                            ContentsManager.Preference.setInstantWinTermsShown(event.getPreferencesKey(), event.getPrefix(), event.getConsumerId(), false);

                            EventBus.getDefault().post(event.updateActionType(200));
                        }

                        ret = true;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            // Phase 1 of point-card set-up, started by onInstantWinInitialized for logged-in
            // users.
            case InstantWinEvent.ActionType.doPointCardInitializePh1: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        // Old init subscribers are removed before Ph1 is registered, so only Ph1
                        // handles the coming PointCardInitEvent. Without R point support the init
                        // is skipped by reposting this event as onSuccess.
                        unregisterOnPointCardInitEvent();
                        if (InstantWinJob.isSupportedRPointCard()) {
                            EventBus.getDefault().register(onPointCardInitEventPh1);
                            PointCardJob.initialize(this);
                        } else {
                            EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                        }
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // A successful phase 1 continues with the consumer-tag check.
                        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getConsumerTags));
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onFailure: {
                        // Only the negative button text changes; ret stays false.
                        message.negativeTextResId = R.string.dialog_iw_button_close;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case InstantWinEvent.ActionType.getDPointCardNumber: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.getDPointCardNumber(event);
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // The fetched number and the stored registered flag must both be non-null;
                        // otherwise the user is sent to card registration through goInduceCard.
                        // The null check also makes the later unboxing of getRegisteredDPoint
                        // safe.
                        JapanUserModel userConfig = ContentsManager.Preference.getUserConfig();
                        if (event.getCardNumber() != null && userConfig.getRegisteredDPoint() != null) {
                            // A card confirmed as registered by both PointCardJob and the user
                            // config skips to loyalty cards. Every other case goes through
                            // doPointCardResult first.
                            if (PointCardJob.isRegisteredDPointCardNumber() && userConfig.getRegisteredDPoint()) {
                                EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
                                ret = true;
                                break;
                            } else {
                                EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.doPointCardResult));
                                ret = true;
                                break;
                            }
                        } else {
                            // No registered card number yet: lead the user to card registration
                            EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goInduceCard, event));
                            ret = true;
                            break;
                        }
                    }
                    case InstantWinEvent.EventType.onFailure: {
                        // An unsupported D point card gets its own title, body and an empty
                        // positive text; other failures keep the message as given. The case then
                        // falls into default and ret stays false.
                        if (event.getException() instanceof UnsupportedOperationException) {
                            message.titleResId = R.string.dialog_unsupported_point_card_docomo_title;
                            message.messageResId = R.string.dialog_unsupported_point_card_docomo_body;
                            message.positiveTextResId = R.string.dialog_iw_empty;
                        }
                    }
                    default:
                        break;
                }
                break;
            }
            // Action 200 is the R point card number step. In this class it is entered only from
            // the getConsumerTags branch when the win tag is missing.
            case 200: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        InstantWinJob.getRPointCardNumber(event);
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        JapanUserModel userConfig = ContentsManager.Preference.getUserConfig();
                        // Follows the same rule as the D point step, except that a missing R point
                        // number or flag falls back to the D point step instead of registration.
                        // For example, no R card number leads to getDPointCardNumber, and then
                        // possibly to goInduceCard.
                        if (event.getCardNumber() != null && userConfig.getRegisteredRPoint() != null) {
                            if (PointCardJob.isRegisteredRPointCardNumber() && userConfig.getRegisteredRPoint()) {
                                EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));

                                ret = true;
                                break;
                            } else {
                                EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.doPointCardResult));
                                ret = true;
                                break;
                            }
                        } else {
                            EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getDPointCardNumber));
                            ret = true;
                            break;
                        }
                    }
                    case InstantWinEvent.EventType.onFailure: {
                        // Mirrors the D point failure branch, using the Rakuten strings.
                        if (event.getException() instanceof UnsupportedOperationException) {
                            message.titleResId = R.string.dialog_unsupported_point_card_rakuten_title;
                            message.messageResId = R.string.dialog_unsupported_point_card_rakuten_body;
                            message.positiveTextResId = R.string.dialog_iw_empty;
                        }
                    }
                    default:
                        break;
                }
                break;
            }
            case InstantWinEvent.ActionType.doPointCardResult: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        // The number-update subscriber is registered before the result is
                        // requested, so a PointCardNumberUpdateEvent raised by that request
                        // reaches it. The isRegistered check prevents double registration when the
                        // none step repeats.
                        if (!EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
                            Logger.error("~!MCD(CFSTMP_2002)", "register -> onPointCardNumberUpdateEvent");
                            EventBus.getDefault().register(onPointCardNumberUpdateEvent);
                        }
                        InstantWinJob.doPointCardResult("gacha");
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // The subscriber is removed on both success and failure, so it lives for
                        // one result request only.
                        if (EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
                            Logger.error("~!MCD(CFSTMP_2002)", "unregister -> onPointCardNumberUpdateEvent");
                            EventBus.getDefault().unregister(onPointCardNumberUpdateEvent);
                        }

                        // A successful result moves on to the loyalty-card lookup.
                        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onFailure: {
                        if (EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
                            Logger.error("~!MCD(CFSTMP_2002)", "unregister -> onPointCardNumberUpdateEvent");
                            EventBus.getDefault().unregister(onPointCardNumberUpdateEvent);
                        }
                    }
                    default:
                        break;
                }
                break;
            }
            // Second-phase initialization, posted from onResume after OnPointCardInitEventPh2 has
            // been registered there. Unlike phase 1, this step registers no subscriber itself.
            case InstantWinEvent.ActionType.doPointCardInitialize: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        if (InstantWinJob.isSupportedRPointCard()) {
                            PointCardJob.initialize(this);
                        } else {
                            // Without R point support, the init is skipped by reposting this event
                            // as onSuccess.
                            EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
                        }
                        ret = true;
                        break;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // A successful initialization leads to the point-card result step, which
                        // registers its own subscriber.
                        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.doPointCardResult));
                        ret = true;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case InstantWinEvent.ActionType.putConsumerTags4Immediate: {
                // Posted by the tutorial terms agree button after the win tag has been stored as
                // pending. Once that succeeds, the flow checks the consumer tags again.
                if (event.getEventType() == InstantWinEvent.EventType.onSuccess) {
                    EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getConsumerTags));
                    ret = true;
                }
                break;
            }
            case InstantWinEvent.ActionType.getLoyaltyCardsTransactionId: {
                switch (event.getEventType()) {
                    case InstantWinEvent.EventType.onSuccess: {
                        List<LoyaltyCard> list = event.getLoyaltyCards();
                        PointsTransaction transaction = event.getPointsTransaction();
                        for (LoyaltyCard card : list) {
                            // First pass: a card expires when its end date is not after the server
                            // time, or when the campaign has ended at that time. A null end date
                            // alone does not expire a card.
                            boolean isExpire = (card.getPeriodEndDate() != null && card.getPeriodEndDate().compareTo(transaction.getServerTime()) <= 0) ||
                                    InstantWinJob.isCampaignEnd(event, transaction.getServerTime());
                            card.setExpire(isExpire);
                        }
                        // Second pass: each card is tentatively made the event's card and the
                        // transaction's card id, and the loop stops at the first usable one. If
                        // none qualifies, the last card stays selected. With an empty list the
                        // event's card stays null and the transaction id is left as it was.
                        event.setLoyaltyCard(null);
                        for (LoyaltyCard card : list) {
                            // Stop at the first card that is within its period and still has points left
                            transaction.setLoyaltyCardId(card.getId());
                            event.setLoyaltyCard(card);
                            // Usable means unexpired, a non-null start date not after the server
                            // time, and points left = maxInstances × pointsRequired −
                            // pointsAllocated above 0. For example, 3 × 10 − 25 = 5 qualifies,
                            // while 2 × 10 − 20 = 0 does not.
                            if (!card.isExpire() && (card.getPeriodStartDate() != null &&
                                    card.getPeriodStartDate().compareTo(transaction.getServerTime()) <= 0) &&
                                    (card.getMaxInstances() * card.getPointsRequired() - card.getPointsAllocated()) > 0) {
                                break;
                            }
                        }
                        // The hook is called directly instead of through a posted event; it posts
                        // changeTop.
                        onGetLoyaltyCardsTransactionId(event);
                        ret = true;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }

        return ret;
    }

    @Override
    protected void onConfigGet(InstantWinEvent event) {
        super.onConfigGet(event);

        // After the base handling, the config's images are cached into the shared loader, which
        // onCreate and onDestroy clear.
        InstantWinJob.cacheImageContents(event, ImageUtilLoader.getInstance(this));
    }

    @Override
    protected void onInstantWinInitialized(InstantWinEvent event) {
        // Users who are not logged in go straight to the top screen. Logged-in users start
        // point-card set-up with phase 1.
        if (ContentsManager.Preference.getLoginType() != ContentsManager.Preference.LoginType.LoggedIn) {
            EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
        } else {
            EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.doPointCardInitializePh1));
        }
    }

    /**
     * No handling for rewards here; the card-adding, expiry and execution hooks below are empty
     * too.
     */
    @Override
    protected void onGetRewords(InstantWinEvent event) {
    }

    @Override
    protected void onGetLoyaltyCard(InstantWinEvent event) {
        // A loyalty card result moves on to choosing the card and transaction id.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsTransactionId));
    }

    @Override
    protected void onLoyaltyCardNotFound(InstantWinEvent event) {
        // Without a loyalty card, the top screen is still shown.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
    }

    @Override
    protected void onGetLoyaltyCardsTransactionId(InstantWinEvent event) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
    }

    @Override
    protected void onAddLoyaltyCard(InstantWinEvent event, RewordCoupon coupon) {
    }

    @Override
    protected void onLoyaltyCardExpired(InstantWinEvent event) {
    }

    @Override
    protected void onLoyaltyCardExecuted(InstantWinEvent event) {
    }

    /**
     * Broadcasts
     */

    @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
    public void onShowCampaignEndDialogEvent(ShowCampaignEndDialogEvent event) {
        // Priority 200 lets this subscriber receive the event before lower-priority main-thread
        // subscribers. The campaign-end check is marked done before the dialog opens, and the flag
        // is saved in the bundle and passed to the top fragment.
        Logger.error("~!MCD(CFSTMP_2002)", "onShowCampaignEndDialogEvent -> ");
        isCheckedCampaignEnd = true;
        showCampaignEndDialog(event.getEvent());
    }

    @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
    public void onShowTutorialTermsDialogEvent(ShowTutorialTermsDialogEvent event) {
        Logger.error("~!MCD(CFSTMP_2002)", "onShowTutorialTermsDialogEvent -> ");
        // Shows the terms dialog, whose agree button stores the win tag and posts
        // putConsumerTags4Immediate.
        showTutorialTermsDialog(event.getEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardStartEvent(PointCardStartEvent event) {
        if (event.getPointCardType() == PointCardJob.PointCardType.dpoint) {
            // In restricted mode, a user not logged in to D point gets only the restricted-mode
            // dialog, which finishes the activity when closed.
            if (ContentsManager.Preference.isRestrictedModeOn() && !PointCardJob.isDPointLoggedIn()) {
                showRestrictedModeDialog(this::finish);
            } else {
                // A positive result requests the point-card result directly. Unlike goDPoint, it
                // does not set doPointInitialize.
                PointCardJob.showDPointCard(dialogResult -> {
                    switch (dialogResult) {
                        case DialogInterface.BUTTON_POSITIVE:
                            InstantWinJob.doPointCardResult("gacha");
                            break;
                        default:
                            break;
                    }
                });
            }
        } else if (event.getPointCardType() == PointCardJob.PointCardType.rpoint) {
            // The same restricted-mode rule applies to R point, using its own login check.
            if (ContentsManager.Preference.isRestrictedModeOn() && !PointCardJob.isRPointLoggedIn()) {
                showRestrictedModeDialog(this::finish);
            } else {
                // Uses REQUEST_RPOINT_SDK_BARCODE_F, whose OK result only requests the point-card
                // result and does not re-initialize.
                PointCardJob.showRPointCard(this, REQUEST_RPOINT_SDK_BARCODE_F);
            }
        }
    }

    @Override
    protected boolean onCustomActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_RPOINT_SDK_BARCODE: {
                // This is the result of the screen opened by goRPoint, and the processing flag is
                // cleared for every result code. OK defers re-initialization to onResume through
                // doPointInitialize. Cancel clears the running-job flag. Any other code posts
                // doPointCardInitialize through updateException(null).
                PointCardJob.setIsProcessingRPoint(false);
                switch (resultCode) {
                    case RESULT_OK: {
                        doPointInitialize = true;
                        break;
                    }
                    case RESULT_CANCELED: {
                        setIsJobRunning(false);
                        break;
                    }
                    default: {
                        EventBus.getDefault().post(
                                createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize).updateException(null));
                    }
                }
                return true;
            }
            case REQUEST_RPOINT_SDK_BARCODE_F: {
                // This is the result of the screen opened from PointCardStartEvent; only OK does
                // anything beyond clearing the processing flag. Both request codes are consumed
                // here and never reach the base class.
                PointCardJob.setIsProcessingRPoint(false);
                switch (resultCode) {
                    case RESULT_OK: {
                        InstantWinJob.doPointCardResult("gacha");
                        break;
                    }
                }
                return true;
            }
            default:
                break;
        }

        return super.onCustomActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Dialog onCreateDialog(WrapperDialogFragment fragment, Bundle savedInstanceState) {
        Bundle args = fragment.getArguments();
        // Dialogs are told apart by the layout resource stored under WrapperDialog_layoutRes.
        // Unknown layouts and arguments without that key fall through to the base class.
        if (args.containsKey("WrapperDialog_layoutRes")) {
            switch (args.getInt("WrapperDialog_layoutRes")) {
                case R.layout.dialog_coffee_stamp_instant_win_campaign_end: {
                    return createCampaignEndDialog(fragment);
                }
                case R.layout.dialog_coffee_stamp_instant_win_tutorial_terms: {
                    return createTutorialTermsDialog(fragment);
                }
            }
        }

        return super.onCreateDialog(fragment, savedInstanceState);
    }

    private void unregisterOnPointCardInitEvent() {
        // Each init-phase subscriber is checked on its own, so this can run whether none, one or
        // both are registered.
        for (Object subscriber : Arrays.asList(onPointCardInitEventPh1, onPointCardInitEventPh2)) {
            if (EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /**
     * Campaign End Dialog
     */

    private void showCampaignEndDialog(InstantWinEvent event) {
        Bundle args = new Bundle();
        // The event is stored as Gson JSON in the dialog arguments, so createCampaignEndDialog can
        // rebuild it even when the fragment is recreated from its saved arguments.
        args.putString(DialogBundleKeys.CampaignEndDialog.instantWinEvent, new Gson().toJson(event));

        showWrapperDialog(args, R.layout.dialog_coffee_stamp_instant_win_campaign_end);
    }

    private Dialog createCampaignEndDialog(WrapperDialogFragment fragment) {
        Bundle args = fragment.getArguments();
        InstantWinEvent tag = new Gson().fromJson(args.getString(DialogBundleKeys.CampaignEndDialog.instantWinEvent), InstantWinEvent.class);

        MaterialDialog dialog = createWrapperDialog(fragment, args);

        final ImageView messageImage = (ImageView) dialog.findViewById(R.id.messageImage);

        // The end-message image is loaded only when the config has a campaign with an end message;
        // otherwise the image view keeps what the layout gives it.
        if (tag.getConfig().campaign != null && tag.getConfig().campaign.endMessage != null) {
            Uri filePath = InstantWinJob.getImagePath(tag, tag.getConfig().campaign.endMessage);
            ImageUtil.noCacheLoadWithResize(filePath, messageImage, null);
        }

        return dialog;
    }

    /**
     * Tutorial Terms Dialog
     */

    private void showTutorialTermsDialog(InstantWinEvent event) {
        Bundle args = new Bundle();
        args.putString(DialogBundleKeys.TutorialTermsDialog.instantWinEvent, new Gson().toJson(event));

        showWrapperDialog(args, R.layout.dialog_coffee_stamp_instant_win_tutorial_terms);
    }

    private Dialog createTutorialTermsDialog(WrapperDialogFragment fragment) {
        Bundle args = fragment.getArguments();
        // These fixed size values are written into the arguments before they are passed to
        // createWrapperDialog.
        args.putFloat("WrapperDialog_widthRate750", 610f);
        args.putFloat("WrapperDialog_widthRate", 610f);
        args.putFloat("WrapperDialog_heightRate", 1010f);
        InstantWinEvent event = new Gson().fromJson(args.getString(DialogBundleKeys.TutorialTermsDialog.instantWinEvent), InstantWinEvent.class);

        MaterialDialog dialog = createWrapperDialog(fragment, args);
        ImageView bg = (ImageView) dialog.findViewById(R.id.messageImage);
        final ImageButton agreeButton = (ImageButton) dialog.findViewById(R.id.agreeButton);

        // The background is the termsMessages image from the deserialized event's coffeeStampData.
        ImageUtil.noCacheLoadWithResize(ImageUtilLoader.getInstance(this), InstantWinJob.getImagePath(event, event.getConfig().coffeeStampData.termsMessages), bg, null);
        agreeButton.setOnClickListener(McdClickGuard.wrap((v) -> {
            // The button is disabled at once, so taps during the maintenance check cannot start a
            // second one. doCancel re-enables it, and doNext dismisses the dialog instead.
            agreeButton.setEnabled(false);
            InstantWinJob.isMaintenance(event.getTag(), new InstantWinJob.JobRunnerEx() {
                @Override
                public void doNext() {
                    dialog.dismiss();
                    // The win tag is saved as this consumer's only pending tag, then
                    // putConsumerTags4Immediate is posted. Its success leads back to
                    // getConsumerTags.
                    String winTag = event.getConfig().coffeeStampData.winTag;
                    Logger.error("~!MCD(CFSTMP_2002)", "winTag selected: " + winTag);
                    List<String> tags = new ArrayList<>();
                    tags.add(winTag);
                    ContentsManager.Preference.setInstantWinPendingTag(event.getPreferencesKey(), event.getPrefix(), event.getConsumerId(), tags);
                    EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.putConsumerTags4Immediate));
                }

                @Override
                public void doCancel() {
                    agreeButton.setEnabled(true);
                }
            });
        }));

        return dialog;
    }

    /**
     * A separate subscriber object, registered only while a doPointCardResult request is open, so
     * the activity itself need not receive PointCardNumberUpdateEvent.
     */
    public class OnPointCardNumberUpdateEvent {
        @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
        public void onPointCardNumberUpdateEvent(PointCardNumberUpdateEvent event) {
            Logger.error("~!MCD(CFSTMP_2002)", "OnRPointCardNumberUpdateEvent -> " + event);
            // A completed registration and a skipped one both count as success of the result step.
            // Any other id posts the step through updateException(null).
            switch (event.getEventId()) {
                case registSuccess:
                case registSkip: {
                    EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.doPointCardResult).updateEventType(InstantWinEvent.EventType.onSuccess));
                    break;
                }
                default: {
                    EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.doPointCardResult).updateException(null));
                    break;
                }
            }
        }
    }

    /**
     * The phase-2 init subscriber, registered in onResume. On the first event it unregisters
     * itself and Ph1, so a later PointCardInitEvent is not handled again, then posts
     * doPointCardInitialize as onSuccess or through updateException(null).
     */
    public class OnPointCardInitEventPh2 {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPointCardInitEvent(PointCardInitEvent event) {
            unregisterOnPointCardInitEvent();
            Logger.error("~!MCD(CFSTMP_2002)", "OnPointCardInitEventPh2 -> " + event.getEventId());
            if (event.getEventId() == PointCardInitEvent.EventId.initSuccess) {
                EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize).updateEventType(InstantWinEvent.EventType.onSuccess));
            } else {
                EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize).updateException(null));
            }
        }
    }

    /**
     * The phase-1 init subscriber, registered in the none step of doPointCardInitializePh1. On
     * initSuccess it requests the point-card result and also reports phase 1 success, which
     * continues to getConsumerTags.
     */
    public class OnPointCardInitEventPh1 {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPointCardInitEvent(PointCardInitEvent event) {
            unregisterOnPointCardInitEvent();
            Logger.error("~!MCD(CFSTMP_2002)", "OnPointCardInitEventPh1 -> " + event.getEventId());
            if (event.getEventId() == PointCardInitEvent.EventId.initSuccess) {
                InstantWinJob.doPointCardResult("gacha");
                EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitializePh1).updateEventType(InstantWinEvent.EventType.onSuccess));
            } else {
                EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitializePh1).updateException(null));
            }
        }
    }

    /**
     * Keys into the activity's argument bundle, used by onCreate and onSaveInstanceStateMain.
     */
    class BundleKeys {
        static final String CourseIndex = "CIWActivity.courseIndex";
        static final String DoPointInitialize = "CIWActivity.doPointInitialize";
        static final String isCheckedCampaignEnd = "CIWActivity.isCheckedCampaignEnd";
    }

    /**
     * Argument keys holding the serialized event for each wrapper dialog.
     */
    class DialogBundleKeys {
        class CampaignEndDialog {
            static final String instantWinEvent = "CampaignEndDialog_instantWinEvent";
        }

        class TutorialTermsDialog {
            static final String instantWinEvent = "TutorialTermsDialog_instantWinEvent";
        }
    }

    /**
     * Request codes for the two R point screen launches. onCustomActivityResult tells the goRPoint
     * launch (1001) apart from the PointCardStartEvent launch (1002).
     */
    private static final int REQUEST_RPOINT_SDK_BARCODE = 1001;
    private static final int REQUEST_RPOINT_SDK_BARCODE_F = 1002;

    /**
     * Null means no course index was given; it is restored in onCreate and saved only when set.
     */
    Integer courseIndex;

    /**
     * True between a successful card dialog or screen and the next onResume, which clears it and
     * starts initialization.
     */
    boolean doPointInitialize = false;
    /**
     * Becomes true once the campaign-end dialog event arrives; it is passed to the top fragment.
     */
    boolean isCheckedCampaignEnd = false;

    /**
     * One instance of each subscriber per activity, so the same objects can be checked, registered
     * and unregistered on EventBus.
     */
    OnPointCardInitEventPh1 onPointCardInitEventPh1 = new OnPointCardInitEventPh1();
    OnPointCardInitEventPh2 onPointCardInitEventPh2 = new OnPointCardInitEventPh2();
    OnPointCardNumberUpdateEvent onPointCardNumberUpdateEvent = new OnPointCardNumberUpdateEvent();
}
