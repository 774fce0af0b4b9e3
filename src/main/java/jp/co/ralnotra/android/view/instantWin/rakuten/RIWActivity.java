/*
 * Runs one instant-win campaign screen on top of IWAbstractSNSActivity, adding a point-card setup
 * flow, reward and campaign-end dialogs, a footer with a badge, and share and info links. Work
 * moves through EventBus: each step posts an InstantWinEvent with an action type, and
 * onCustomInstantWinEvent either starts the work (event type none) or moves to the next action on
 * onSuccess, so the flow is a chain of posts rather than direct calls. Point-card results arrive
 * as PointCardInitEvent and PointCardNumberUpdateEvent. Three inner subscriber objects, registered
 * only while a step waits, turn those results into InstantWinEvents. The doRPointInitialize and
 * isCheckedCampaignEnd flags survive recreation through the args bundle.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardInitEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardNumberUpdateEvent;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractSNSActivity;
import jp.co.ralnotra.android.view.instantWin.common.IWInduceFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.SNSShareEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowCampaignEndDialogEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowWebViewDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rakuten Instant Win Activity.
 *
 * <p>RIW - Rakuten Instant Win</p>
 */
public class RIWActivity extends IWAbstractSNSActivity {
    /**
     * Returned by getLogEventPrefix, so the base class can prefix this campaign's analytics event
     * names with it.
     */
    final static public String logEventPrefix = "CPN_RP_1906-";
    /**
     * Request code passed to InstantWinJob.showRPointCard on goRPoint; onCustomActivityResult
     * matches it to find the point-card screen's result.
     */
    final static private int REQUEST_RPOINT_SDK_BARCODE = 1001;

    @BindView(R.id.badgeText) TextView badgeText;
    @BindView(R.id.footerTopButton) View footerTopButton;
    @BindView(R.id.footerRewordButton) View footerRewordButton;
    @BindView(R.id.footerInfoButton) View footerInfoButton;

    /**
     * Set when the point-card screen returns RESULT_OK and cleared in onResume, which then starts
     * phase-two initialization; saved in onSaveInstanceStateMain so a recreated activity still
     * runs it.
     */
    boolean doRPointInitialize = false;
    /**
     * Set once a ShowCampaignEndDialogEvent arrives, then passed to RIWTopFragment; it is saved
     * and restored with the other flag.
     */
    boolean isCheckedCampaignEnd = false;

    /**
     * Separate subscriber objects let each wait be registered and unregistered on its own, apart
     * from the activity's own EventBus registration; only one init phase should listen at a time,
     * which unregisterOnPointCardInitEvent enforces.
     */
    OnPointCardInitEventPh1 onPointCardInitEventPh1 = new OnPointCardInitEventPh1();
    OnPointCardInitEventPh2 onPointCardInitEventPh2 = new OnPointCardInitEventPh2();
    OnPointCardNumberUpdateEvent onPointCardNumberUpdateEvent = new OnPointCardNumberUpdateEvent();

    /**
     * Fills in reward image asset names the coupon does not already carry, built from the reward
     * tier and a per-tier number.
     */
    RewordCoupon.UpdateRewardTypeListener updateRewardTypeListener = new RewordCoupon.UpdateRewardTypeListener() {
        @Override
        public void updateRewardType(@NonNull RewordCoupon rewordCoupon, @NonNull Coupon coupon, int rewardCouponIndex, boolean isBarcodeMode) {
            String footerImageName = rewordCoupon.getAssetsFooterImageName();
            String descImageName = rewordCoupon.getAssetsDescImageName();
            String headerImageName = rewordCoupon.getAssetsHeaderImageName();

            // Any reward type other than 10, 100 or 1000 keeps tier "none" and no number, so a
            // coupon of type 5 gets reword_header_none.png and reword_desc_none.png.
            String al = "none";
            int rt = rewordCoupon.getRewardType();
            int at = -1;
            switch (rt) {
                case 10:
                    al = "rare";
                    // Tier 10 numbers by list position, one-based: index 0 gives
                    // reword_desc_rare_1.png.
                    at = rewardCouponIndex + 1;
                    break;

                case 100:
                    al = "srare";
                    try {
                        // Higher tiers use the offer id as the number, so offer id "7" on type 100
                        // gives reword_desc_srare_7.png; a null or non-numeric id throws, the
                        // throw is swallowed, at stays -1 and the name becomes
                        // reword_desc_srare.png.
                        at = Integer.parseInt(rewordCoupon.getOfferId());
                    }
                    catch (Throwable t) {
                    }
                    break;

                case 1000:
                    al = "ssrare";
                    try {
                        at = Integer.parseInt(rewordCoupon.getOfferId());
                    }
                    catch (Throwable t) {
                    }
                    break;
            }

            // A non-empty name already on the coupon is kept; only null or empty names are
            // replaced.
            if (headerImageName == null || headerImageName.isEmpty()) {
                rewordCoupon.setAssetsHeaderImageName("reword_header_" + al + ".png");
            }
            if (descImageName == null || descImageName.isEmpty()) {
                // The number suffix is added only when at is 0 or more, so the -1 default leaves
                // it out.
                rewordCoupon.setAssetsDescImageName("reword_desc_" + al + (at >= 0 ? "_" + at : "") + ".png");
            }
            if (footerImageName == null || footerImageName.isEmpty()) {
                rewordCoupon.setAssetsFooterImageName("reword_footer_" + al + ".png");
            }
        }
    };

    /**
     * Argument keys under which each dialog gets its InstantWinEvent as Gson JSON; the show
     * methods write them and the create methods read them.
     */
    class DialogBundleKeys {
        class CampaignEndDialog {
            final static String instantWinEvent = "CampaignEndDialog_instantWinEvent";
        }

        class RewordDialog {
            final static String instantWinEvent = "RewordDialog_instantWinEvent";
        }
    }

    /**
     * Keys for the two persisted flags in the args bundle; onSaveInstanceStateMain writes them and
     * onCreate reads them back.
     */
    class BundleKeys {
        final static String DoRPointInitialize = "RIWActivity.doRPointInitialize";
        final static String isCheckedCampaignEnd = "RIWActivity.isCheckedCampaignEnd";
    }

    /**
     * Phase one runs after instant-win setup. The subscriber removes itself before relaying, so
     * one PointCardInitEvent yields one doPointCardInitializePh1 result: onSuccess for
     * initSuccess, otherwise a failure with a null exception.
     */
    public class OnPointCardInitEventPh1 {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPointCardInitEvent(final PointCardInitEvent event) {
            unregisterOnPointCardInitEvent();
            Logger.error("~!MCD(CPN_RP1Y2)", "OnPointCardInitEventPh1 -> " + event.getEventId());

            if (event.getEventId() == PointCardInitEvent.EventId.initSuccess) {
                InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitializePh1).updateEventType(InstantWinEvent.EventType.onSuccess);
                EventBus.getDefault().post(instantWinEvent);
            }
            else {
                InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitializePh1).updateException(null);
                EventBus.getDefault().post(instantWinEvent);
            }
        }
    }

    /**
     * Phase two runs after the point-card screen returns OK; onResume registers it. It relays the
     * init outcome as doPointCardInitialize onSuccess or failure, which continues to
     * doPointCardResult.
     */
    public class OnPointCardInitEventPh2 {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPointCardInitEvent(final PointCardInitEvent event) {
            unregisterOnPointCardInitEvent();
            Logger.error("~!MCD(CPN_RP1Y2)", "OnPointCardInitEventPh2 -> " + event.getEventId());

            if (event.getEventId() == PointCardInitEvent.EventId.initSuccess) {
                InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize).updateEventType(InstantWinEvent.EventType.onSuccess);
                EventBus.getDefault().post(instantWinEvent);
            }
            else {
                InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize).updateException(null);
                EventBus.getDefault().post(instantWinEvent);
            }
        }
    }

    public class OnPointCardNumberUpdateEvent {
        /**
         * Priority 200 lets this subscriber see a PointCardNumberUpdateEvent before lower-priority
         * subscribers. Registration is handled in onCustomInstantWinEvent, not here:
         * doPointCardResult none registers it, and onSuccess or onFailure unregisters it.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
        public void onPointCardNumberUpdateEvent(final PointCardNumberUpdateEvent event) {
            Logger.error("~!MCD(CPN_RP1Y2)", "onPointCardNumberUpdateEvent -> " + event);

            // Only registSuccess counts as success; any other event id becomes a doPointCardResult
            // failure.
            if (event.getEventId() == PointCardNumberUpdateEvent.EventId.registSuccess) {
                InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardResult).updateEventType(InstantWinEvent.EventType.onSuccess);
                EventBus.getDefault().post(instantWinEvent);
            } else {
                InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardResult).updateException(null);
                EventBus.getDefault().post(instantWinEvent);
            }
        }
    }

    // region -> implement methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the flags that onSaveInstanceStateMain stored; with no args both stay false.
        Bundle args = this.getArgs();
        if (args != null) {
            doRPointInitialize = args.getBoolean(BundleKeys.DoRPointInitialize, false);
            isCheckedCampaignEnd = args.getBoolean(BundleKeys.isCheckedCampaignEnd, false);
        }

        // Footer views may be absent from the layout, so only the non-null ones are passed to
        // McdClickGuard.guard.
        List<View> ll = Arrays.asList(footerTopButton, footerRewordButton, footerInfoButton);
        for (View l : ll) {
            if (l != null) {
                McdClickGuard.guard(l);
            }
        }
    }

    private Dialog createCampaignEndDialog(@NonNull WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {
        // region -> bundle
        Bundle args = dialogFragment.getArguments();
        Gson gson = new Gson();
        // The event was serialized by showCampaignEndDialog; Gson builds a new object here, so
        // changes to it do not reach the posted event.
        InstantWinEvent instantWinEvent = gson.fromJson(args.getString(DialogBundleKeys.CampaignEndDialog.instantWinEvent), InstantWinEvent.class);
        // endregion

        MaterialDialog dialog = (MaterialDialog) createWrapperDialog(dialogFragment, args);

        // region -> materialDialog
        ImageView messageImage = (ImageView) dialog.findViewById(R.id.messageImage);

        // The image comes from the campaign config's endMessage; onShowCampaignEndDialogEvent
        // opens this dialog only when that value is non-null.
        Uri messageImageName = InstantWinJob.getImagePath(instantWinEvent, instantWinEvent.getConfig().campaign.endMessage);
        ImageUtil.noCacheLoadWithResize(messageImageName, messageImage, null);
        // endregion

        return dialog;
    }

    private Dialog createRewordDialog(@NonNull WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {
        // region -> bundle
        Bundle args = dialogFragment.getArguments();
        // Size values go into the arguments before createWrapperDialog receives them. Width is
        // fixed at 630.
        args.putFloat("WrapperDialog_widthRate", 630.0f);
        // Height grows with the number of loyalty cards: with loyaltyCardMax 3 it is 282 × 3 + 86
        // = 932.
        args.putFloat("WrapperDialog_heightRate", 282.f * config.loyaltyCardMax + 86.0f);

        Gson gson = new Gson();
        InstantWinEvent instantWinEvent = gson.fromJson(args.getString(DialogBundleKeys.RewordDialog.instantWinEvent), InstantWinEvent.class);
        // endregion

        MaterialDialog dialog = (MaterialDialog) createWrapperDialog(dialogFragment, args);

        // region -> recycler view
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        RIWRewordAdapter adapter = new RIWRewordAdapter(instantWinEvent);
        recyclerView.setAdapter(adapter);

        // Clearing the adapter on dismiss detaches RIWRewordAdapter from the RecyclerView once the
        // dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                recyclerView.setAdapter(null);
            }
        });
        // endregion

        return dialog;
    }

    private void showCampaignEndDialog(@NonNull InstantWinEvent instantWinEvent) {
        Bundle args = new Bundle();

        // region -> instant win event
        Gson gson = new Gson();
        // Dialogs are built later in onCreateDialog from arguments only, so the event travels as
        // JSON under the dialog's key and the layout id chooses the builder.
        args.putString(DialogBundleKeys.CampaignEndDialog.instantWinEvent, gson.toJson(instantWinEvent));
        // endregion

        showWrapperDialog(args, R.layout.dialog_rakuten_instant_win_campaign_end);
    }

    private void showRewordDialog(@NonNull InstantWinEvent instantWinEvent) {
        // The display event is logged each time the reward dialog is requested, before it is
        // built.
        logEvent("campaignPresent-Display", null);

        // region -> bundle
        Bundle args = new Bundle();

        // region -> instant win event
        Gson gson = new Gson();
        args.putString(DialogBundleKeys.RewordDialog.instantWinEvent, gson.toJson(instantWinEvent));
        // endregion
        // endregion

        showWrapperDialog(args, R.layout.dialog_rakuten_instant_win_reword);
    }

    @Override
    protected @LayoutRes
    int getContentId() {
        return R.layout.activity_rakuten_instant_win;
    }

    @Override
    protected String getBaseUrl() {
        return getResources().getString(R.string.riw_storage_url);
    }

    @Override
    protected String getDefaultPrefix() {
        return "Rakuten_1906_";
    }

    @Override
    protected String getShareTag() {
        return config.shareHashTag;
    }

    @Override
    protected String getLogEventPrefix() {
        return logEventPrefix;
    }

    @Override
    protected RewordCoupon.UpdateRewardTypeListener getUpdateRewardTypeListener() {
        return updateRewardTypeListener;
    }

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        // Adds this screen's five event types to the base list, so the base class subscribes for
        // them too.
        List<Class<? extends BaseEvent>> subscribers = super.initSubscribers();
        subscribers.addAll(Arrays.asList(SNSShareEvent.class, ShowWebViewDialogEvent.class, ShowCampaignEndDialogEvent.class, PointCardInitEvent.class, PointCardNumberUpdateEvent.class));
        return subscribers;
    }

    @Override
    protected boolean onCustomActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_RPOINT_SDK_BARCODE:
                // The processing flag is cleared for every result code of this request before the
                // code branches.
                PointCardJob.setIsProcessingRPoint(false);

                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Initialization is not started here; onResume reads the flag and starts
                        // it, after the activity is running again.
                        doRPointInitialize = true;
                        break;

                    case Activity.RESULT_CANCELED:
                        // back from the rpoint application
                        setIsJobRunning(Boolean.FALSE);
                        break;

                    default:
                        // Any result other than OK or canceled is reported as a
                        // doPointCardInitialize failure with a null exception.
                        InstantWinEvent mcdEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize).updateException(null);
                        EventBus.getDefault().post(mcdEvent);
                        break;
                }

                return true;
        }

        return super.onCustomActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean onCustomInstantWinEvent(@NonNull InstantWinEvent instantWinEvent, @NonNull IWAbstractBaseActivity.ErrorMessage errorMessage) {
        switch (instantWinEvent.getActionType()) {
            // Phase one: none starts initialization; onSuccess moves to the top screen; onFailure
            // sets only the negative button text and falls through to return false.
            case InstantWinEvent.ActionType.doPointCardInitializePh1:
            {
                switch (instantWinEvent.getEventType()) {
                    case InstantWinEvent.EventType.none:
                        // Stale init subscribers are removed first so only phase one receives the
                        // coming PointCardInitEvent.
                        unregisterOnPointCardInitEvent();

                        if (InstantWinJob.isSupportedRPointCard()) {
                            EventBus.getDefault().register(onPointCardInitEventPh1);
                            PointCardJob.initialize(this);
                        }
                        else {
                            // Without point-card support, initialization is skipped and reported
                            // as success, so the screen still reaches the top.
                            EventBus.getDefault().post(instantWinEvent.updateEventType(InstantWinEvent.EventType.onSuccess));
                        }

                        return true;

                    case InstantWinEvent.EventType.onSuccess:
                        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, instantWinEvent));
                        return true;

                    case InstantWinEvent.EventType.onFailure:
                        errorMessage.negativeTextResId = R.string.common_ok;
                        break;
                }

                break;
            }

            // Phase two: here none only calls initialize; the phase-two subscriber that relays the
            // result was registered by onResume before this action was posted.
            case InstantWinEvent.ActionType.doPointCardInitialize:
            {
                switch (instantWinEvent.getEventType()) {
                    case InstantWinEvent.EventType.none:
                        if (InstantWinJob.isSupportedRPointCard()) {
                            PointCardJob.initialize(this);
                        }
                        else {
                            EventBus.getDefault().post(instantWinEvent.updateEventType(InstantWinEvent.EventType.onSuccess));
                        }

                        return true;

                    // A successful second initialization goes straight on to registering the card
                    // number via doPointCardResult.
                    case InstantWinEvent.EventType.onSuccess:
                        EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.doPointCardResult));
                        return true;
                }

                break;
            }

            // Action type 200 is what doPointCardResult posts on success. Its none case fetches
            // the card number; its onSuccess case decides the next step.
            case 200:
            {
                switch (instantWinEvent.getEventType()) {
                    case InstantWinEvent.EventType.none:
                        if (InstantWinJob.isSupportedRPointCard()) {
                            InstantWinJob.getRPointCardNumber(instantWinEvent);
                        }
                        else {
                            // An unsupported device fails this step with
                            // UnsupportedOperationException, which the onFailure case turns into a
                            // dedicated dialog.
                            EventBus.getDefault().post(instantWinEvent.updateException(new UnsupportedOperationException()));
                        }

                        return true;

                    case InstantWinEvent.EventType.onSuccess:
                    {
                        JapanUserModel userModel = ContentsManager.Preference.getUserConfig();

                        // A card number plus a non-null registered flag means a usable card; if
                        // either is missing, the card-guidance fragment is shown instead.
                        if (instantWinEvent.getCardNumber() != null && userModel.getRegisteredRPoint() != null) {
                            // An unregistered card is sent back through doPointCardResult to
                            // register; a registered one goes on to fetch loyalty cards.
                            if (!userModel.getRegisteredRPoint()) {
                                EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.doPointCardResult));
                            } else {
                                EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
                            }
                        } else {
                            EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goInduceCard, instantWinEvent));
                        }

                        return true;
                    }

                    case InstantWinEvent.EventType.onFailure:
                        // Only the unsupported case gets custom title, body and positive text;
                        // other failures fall through with the error message as set by the base
                        // class.
                        if (instantWinEvent.getException() instanceof UnsupportedOperationException) {
                            errorMessage.titleResId = R.string.dialog_unsupported_point_card_rakuten_title;
                            errorMessage.messageResId = R.string.dialog_unsupported_point_card_rakuten_body;
                            errorMessage.positiveTextResId = R.string.dialog_iw_empty;
                            return false;
                        }

                        break;
                }

                break;
            }

            case InstantWinEvent.ActionType.doPointCardResult: {
                switch (instantWinEvent.getEventType()) {
                    case InstantWinEvent.EventType.none:
                        // Guarded so that repeated posts of this action leave exactly one
                        // registration.
                        if (!EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
                            Logger.error("~!MCD(CPN_RP1Y2)", "register -> onPointCardNumberUpdateEvent");
                            EventBus.getDefault().register(onPointCardNumberUpdateEvent);
                        }

                        // The result comes back asynchronously as a PointCardNumberUpdateEvent to
                        // the subscriber just registered.
                        InstantWinJob.doPointCardResult("gacha");
                        return true;

                    case InstantWinEvent.EventType.onSuccess:
                        if (EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
                            Logger.error("~!MCD(CPN_RP1Y2)", "unregister -> onPointCardNumberUpdateEvent");
                            EventBus.getDefault().unregister(onPointCardNumberUpdateEvent);
                        }

                        // When the point-card select type is 0 it is set to 2 before the flow
                        // moves on; other values are left unchanged.
                        int selectType = PointCardJob.getSelectType();
                        if (selectType == 0) {
                            PointCardJob.changeSelectType(null, 2);
                        }

                        // Moves to action type 200 to read the card number now that registration
                        // succeeded.
                        EventBus.getDefault().post(instantWinEvent.updateActionType(200));
                        return true;

                    // The waiting subscriber is dropped on failure too, then break leads to return
                    // false.
                    case InstantWinEvent.EventType.onFailure:
                        if (EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
                            Logger.error("~!MCD(CPN_RP1Y2)", "unregister -> onPointCardNumberUpdateEvent");
                            EventBus.getDefault().unregister(onPointCardNumberUpdateEvent);
                        }

                        break;
                }

                break;
            }
        }

        return false;
    }

    @Override
    protected boolean onCustomRIWControlEvent(RIWControlEvent riwControlEvent) {
        // Only goInduceCard and goRPoint are handled here; other ids return false.
        switch (riwControlEvent.getEventId()) {
            case RIWControlEvent.EventId.goInduceCard:
                set2ndFragment(RIWInduceCardFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_rakuten_instant_win_induce_card));

                return true;

            case RIWControlEvent.EventId.goRPoint:
                // Opens the point-card screen for a result; its reply comes back through
                // onCustomActivityResult under the same request code.
                InstantWinJob.showRPointCard(riwControlEvent.getEvent(), this, REQUEST_RPOINT_SDK_BARCODE);

                return true;

            default:
                break;
        }

        return false;
    }

    @Override
    protected void showFooter(Boolean show) {
        super.showFooter(show);

        // A null show is treated as hide. The badge shows only when the stored instant-win batch
        // count for this preferences key, prefix and consumer is non-zero.
        if (show != null && show) {
            int iwBatchCount = ContentsManager.Preference.getInstantWinBatch(getPreferencesKey(), prefix, consumerId);
            badgeText.setVisibility(iwBatchCount != 0 ? View.VISIBLE : View.INVISIBLE);
        }
        else {
            badgeText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void showIWInduceFragment(RIWControlEvent riwControlEvent) {
        set1stFragment(IWInduceFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_rakuten_instant_win_induce));
    }

    @Override
    protected void showIWTopFragment(RIWControlEvent riwControlEvent) {
        // Passes isCheckedCampaignEnd so the top fragment knows whether the campaign-end event was
        // already handled.
        set1stFragment(RIWTopFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_rakuten_instant_win_top, R.layout.fragment_rakuten_instant_win_top_oom, isCheckedCampaignEnd));
    }

    @Override
    protected void showIWTutorialFragment(RIWControlEvent riwControlEvent) {
        set1stFragment(RIWTutorialFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_rakuten_instant_win_tutorial));
    }

    @Override
    protected void showIWRunFragment(RIWControlEvent riwControlEvent) {
        set2ndFragment(RIWRunFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_rakuten_instant_win_run, R.layout.fragment_rakuten_instant_win_run_oom));
    }

    @Override
    protected void showIWResultCompletionFragment(RIWControlEvent riwControlEvent) {
        set2ndFragment(RIWResultCompletionFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_rakuten_instant_win_result_completion));
    }

    @Override
    protected void showIWResultFragment(RIWControlEvent riwControlEvent) {
        set2ndFragment(RIWResultFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_rakuten_instant_win_result));
    }

    @Override
    protected void showIWRewordFragment(RIWControlEvent riwControlEvent) {
        // The job-running flag is cleared before the reward and info screens open, since they open
        // as a dialog and as a URL.
        setIsJobRunning(Boolean.FALSE);
        showRewordDialog(riwControlEvent.getEvent());
    }

    @Override
    protected void showIWInfoFragment(RIWControlEvent riwControlEvent) {
        setIsJobRunning(Boolean.FALSE);
        // With no info URL configured, the footer info button only clears the running flag.
        if (config.infoUrl != null) {
            logEvent("campaignInfo-Display", null);
            ScreenTransitionUtil.onClickThroughUrl(config.infoUrl, Boolean.FALSE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (doRPointInitialize) {
            // The flag is cleared before posting so a later resume does not start initialization
            // twice.
            doRPointInitialize = false;

            InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.doPointCardInitialize);
            unregisterOnPointCardInitEvent();
            // Any phase-one subscriber is removed first, so only phase two relays this init
            // result.
            if (!EventBus.getDefault().isRegistered(onPointCardInitEventPh2)) {
                EventBus.getDefault().register(onPointCardInitEventPh2);
            }
            EventBus.getDefault().post(instantWinEvent);
        }
    }

    @Override
    protected void onInstantWinInitialized(InstantWinEvent instantWinEvent) {
        // Point-card phase one starts as soon as instant-win setup finishes.
        EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.doPointCardInitializePh1));
    }

    @Override
    protected void onGetLoyaltyCard(InstantWinEvent instantWinEvent) {
        // Getting loyalty cards leads on to preparing the points transaction.
        EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsTransactionId));
    }

    @Override
    protected void onAddLoyaltyCard(InstantWinEvent instantWinEvent, RewordCoupon rewordCoupon) {
        // Adding a loyalty card leads to the run screen.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goRun, instantWinEvent));
    }

    @Override
    protected void onLoyaltyCardExecuted(InstantWinEvent instantWinEvent) {
        // Executed, not-found and expired loyalty cards all end on the failed-result screen.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultFailed, instantWinEvent));
    }

    @Override
    protected void onLoyaltyCardNotFound(InstantWinEvent instantWinEvent) {
        onLoyaltyCardExecuted(instantWinEvent);
    }

    @Override
    protected void onLoyaltyCardExpired(InstantWinEvent instantWinEvent) {
        onLoyaltyCardExecuted(instantWinEvent);
    }

    @Override
    protected void onGetLoyaltyCardsTransactionId(InstantWinEvent instantWinEvent) {
        String cardNumber = instantWinEvent.getCardNumber();

        // region -> set uuid
        instantWinEvent.getPointsTransaction().setEncriptId(UUID.randomUUID().toString());
        // endregion

        // region -> set extended data
        String extendedData = "{\"Rakuten OTB\":\"" + cardNumber + "\"}";
        // The extended data is a one-key JSON object whose value is the card number, inserted
        // as-is; a fresh random UUID is set as the transaction id on each call, then the flow
        // moves to adding points.
        instantWinEvent.getPointsTransaction().setExtendedData(extendedData);
        // endregion

        EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.addLoyaltyCardsPoints));
    }

    @Override
    protected void onGetRewords(InstantWinEvent instantWinEvent) {
        // The reward list is shown through a control event that leads to showIWRewordFragment and
        // its dialog.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showReword, instantWinEvent));
    }

    @Override
    protected boolean setUpActivity() {
        // When the base setup returns false, the config is requested; either way the activity
        // reports itself set up.
        if (!super.setUpActivity()) {
            InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.getConfig);
            EventBus.getDefault().post(instantWinEvent);
        }

        return true;
    }
    // endregion -> implement methods

    // region -> butterKnife
    @OnClick(R.id.footerTopButton)
    void onClickFooterTopButton(View view) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goTop));
    }

    @OnClick(R.id.footerRewordButton)
    void onClickFooterRewordButton(View view) {
        EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.getRewords));
    }

    @OnClick(R.id.footerInfoButton)
    void onClickFooterInfoButton(View view) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showInfo));
    }
    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    public void onSNSShareEvent(@NonNull SNSShareEvent event) {
        String url = event.getUrl();

        // A share already in progress makes this event a no-op; only the two listed SNS types are
        // handled.
        if (isRequestSns) return;

        switch (event.getSnsType()) {
            case SNSShareEvent.SNSType.facebook:
                showFacebook(url);
                break;

            case SNSShareEvent.SNSType.twitter:
                showTwitter(url);
                break;
        }

        return;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    public void onShowWebViewDialogEvent(@NonNull ShowWebViewDialogEvent event) {
        String url = event.getUrl();

        // A null URL is ignored and nothing is logged.
        if (url != null) {
            logEvent("campaignTieUpInfo-Display", null);
            ScreenTransitionUtil.onClickThroughUrl(url, Boolean.FALSE);
        }

        return;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    public void onShowCampaignEndDialogEvent(@NonNull ShowCampaignEndDialogEvent event) {
        Logger.error("~!MCD(CPN_RP1Y2)", "onShowCampaignEndDialogEvent -> ");
        // The flag is set even when there is no end message and no dialog is shown.
        isCheckedCampaignEnd = true;

        if (event.getEvent().getConfig().campaign.endMessage != null) {
            showCampaignEndDialog(event.getEvent());
        }

        return;
    }

    @Override
    protected void onSaveInstanceStateMain() {
        super.onSaveInstanceStateMain();

        // Written into the args bundle, which onCreate reads back when the activity is recreated.
        this.getArgs().putBoolean(BundleKeys.DoRPointInitialize, doRPointInitialize);
        this.getArgs().putBoolean(BundleKeys.isCheckedCampaignEnd, isCheckedCampaignEnd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The number-update subscriber and the two init phases are removed.
        if (EventBus.getDefault().isRegistered(onPointCardNumberUpdateEvent)) {
            EventBus.getDefault().unregister(onPointCardNumberUpdateEvent);
        }
        unregisterOnPointCardInitEvent();
    }

    private void unregisterOnPointCardInitEvent() {
        // Both init-phase subscribers are checked because either may be registered; unregistering
        // only when registered keeps repeated calls harmless.
        List<Object> oo = Arrays.asList(onPointCardInitEventPh1, onPointCardInitEventPh2);
        for (Object o : oo) {
            if (EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().unregister(o);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {
        Bundle args = dialogFragment.getArguments();
        // Layouts other than the two dialogs here, or arguments with no layout key, go to the base
        // class.
        if (args.containsKey("WrapperDialog_layoutRes")) {
            int layoutRes = args.getInt("WrapperDialog_layoutRes");
            switch (layoutRes) {
                case R.layout.dialog_rakuten_instant_win_reword:
                    return createRewordDialog(dialogFragment, savedInstanceState);

                case R.layout.dialog_rakuten_instant_win_campaign_end:
                    return createCampaignEndDialog(dialogFragment, savedInstanceState);
            }
        }

        return super.onCreateDialog(dialogFragment, savedInstanceState);
    }
}
