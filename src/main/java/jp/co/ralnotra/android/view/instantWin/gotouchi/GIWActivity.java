/*
 * Runs the Gotouchi instant-win campaign screen on the shared instant-win base activity. It
 * supplies the layout, storage URL and prefixes, and picks the fragment for each page-control
 * request. Three footer buttons (top, run, info) drive the flow, and their list order doubles as
 * the tab index used for highlighting and current-tab lookups. Run checks expiry and terms, then
 * posts a camera-permission request that comes back through onCustomInstantWinEvent and
 * onCameraGranted before goRun is posted. Loyalty-card callbacks build a points request from
 * config.gotouchiData and end in a scan success or failure dialog.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.SystemFeatureUtil;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity;
import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;
import jp.co.ralnotra.android.view.instantWin.common.IWInduceFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.ScanEvent;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;

import org.greenrobot.eventbus.EventBus;

public class GIWActivity extends IWAbstractBaseActivity {

    /**
     * Returned by getLogEventPrefix as the prefix for this screen's logged events.
     */
    private static final String logEventPrefix = "CPN_GOTOUCHI-";
    /**
     * Ordered top, run, info as bound; a fragment's tab index is used as a position in this list,
     * so index 2 is the info button the terms tooltip anchors to.
     */
    @BindViews({R.id.footerTopButton, R.id.footerRunButton, R.id.footerInfoButton})
    List<ImageButton> footerButtons;
    /**
     * Shown only when showFooter is asked to animate, hidden otherwise.
     */
    @BindView(R.id.footerGuideContainer)
    View footerGuideContainer;

    @Override
    protected String getLogEventPrefix() {
        return logEventPrefix;
    }

    @LayoutRes
    @Override
    protected int getContentId() {
        return R.layout.activity_gotouchi_instant_win;
    }

    @Override
    protected String getBaseUrl() {
        return getResources().getString(R.string.giw_storage_url);
    }

    @Override
    protected String getDefaultPrefix() {
        return "Gotouchi_";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // highlight the touched tab while pressed, restore the current tab on release
        for (int i = footerButtons.size() - 1; i >= 0; --i) {
            View button = footerButtons.get(i);
            // The shared click guard is applied to each button before its touch listener is set.
            McdClickGuard.guard(button);
            // Copied into a final local so each anonymous listener captures its own button
            // position.
            final int tabIndex = i;
            button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        updateFooter(tabIndex);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        IWBaseFragment fragment = getCurrentTab();
                        // On release the highlight returns to the tab actually on screen; with no
                        // tab fragment, -1 leaves every button unhighlighted.
                        updateFooter(fragment == null ? -1 : fragment.getTabIndex());
                    }
                    // Returning false leaves the touch unconsumed, so the button's click handler
                    // still runs.
                    return false;
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceStateMain() {
        super.onSaveInstanceStateMain();
    }

    @Override
    protected boolean setUpActivity() {
        // Whatever the base setup returns, this reports true; on base failure it posts an event
        // created with code 900 instead.
        boolean superResult = super.setUpActivity();
        if (!superResult) {
            InstantWinEvent instantWinEvent = createInstantWinEvent(
                900);
            EventBus.getDefault().post(instantWinEvent);
        }
        return true;
    }

    @Override
    protected void showFooter(Boolean animation) {
        super.showFooter(animation);

        // A null Boolean counts as false, so only an explicit true shows the guide.
        boolean allowAnimation = (animation != null && animation);
        if (allowAnimation) {
            footerGuideContainer.setVisibility(View.VISIBLE);
        } else {
            footerGuideContainer.setVisibility(View.GONE);
        }
        // Re-syncs the button highlights with the visible tab each time the footer is shown.
        IWBaseFragment fragment = getCurrentTab();
        updateFooter(fragment == null ? -1 : fragment.getTabIndex());
    }

    @Override
    protected void onCameraGranted(boolean granted, InstantWinEvent event) {
        super.onCameraGranted(granted, event);

        // The camera-presence check runs first, so a device without a camera gets the rear-camera
        // message even when permission was granted.
        if (!SystemFeatureUtil.hasCamera(this)) {
            Logger.error("~!MCD(CPN_GOTOUCHI)", "onCameraGranted:no Camera");
            // Both failure paths clear the job flag, show an OK-only dialog and log the same
            // attempt event; only the message differs.
            setIsJobRunning(false);
            showErrorDialog(event,
                R.string.dialog_iw_empty,
                R.string.beacon_rear_camera_error,
                R.string.dialog_iw_empty,
                R.string.dialog_iw_button_ok);
            logEvent("campaignQr-Search-search-Attempted", null);
        } else if (!granted) {
            Logger.error("~!MCD(CPN_GOTOUCHI)", "onCameraGranted:not Granted");
            setIsJobRunning(false);
            showErrorDialog(event,
                R.string.dialog_iw_empty,
                R.string.beacon_camera_not_grant,
                R.string.dialog_iw_empty,
                R.string.dialog_iw_button_ok);
            logEvent("campaignQr-Search-search-Attempted", null);
        } else {
            Logger.error("~!MCD(CPN_GOTOUCHI)", "onCameraGranted:Granted");
            // On success the subscriber is resumed and the same event is posted again as
            // onSuccess, which onCustomInstantWinEvent turns into goRun.
            resumeSubscriber();
            EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
        }
    }

    /**
     * Gives the current fragment's event, or null when there is no fragment, its tab index is
     * outside the footer list, or the clicked view is the button of the tab already shown; callers
     * treat null as do nothing, so tapping the active tab is ignored.
     */
    private InstantWinEvent getCurrentEvent(View v) {
        IWBaseFragment fragment = getCurrentFragment();
        if (fragment == null) {
            return null;
        }
        int tabIndex = fragment.getTabIndex();
        if (tabIndex < 0 || tabIndex >= footerButtons.size() || v == footerButtons.get(tabIndex)) {
            return null;
        }
        return fragment.getEvent();
    }

    /**
     * Walks the back stack from the newest entry down, finding each fragment by using the entry
     * name as its tag, and returns the first IWBaseFragment whose tab index names a footer button;
     * other entries are skipped and an empty stack gives null.
     */
    private IWBaseFragment getCurrentTab() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackCount = fragmentManager.getBackStackEntryCount();
        while (backStackCount > 0) {
            --backStackCount;
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(backStackCount);
            Fragment baseFragment = fragmentManager.findFragmentByTag(entry.getName());
            if (baseFragment instanceof IWBaseFragment) {
                IWBaseFragment workFragment = (IWBaseFragment) baseFragment;
                int tabIndex = workFragment.getTabIndex();
                if (tabIndex < 0 || tabIndex >= footerButtons.size()) {
                    continue;
                }
                return workFragment;
            }
        }
        return null;
    }

    // region : event

    @OnClick(R.id.footerRunButton)
    void onClickFooterRunButton(View view) {
        InstantWinEvent event = getCurrentEvent(view);
        if (event == null) {
            return;
        }

        // Expiry is checked before terms, so an expired campaign shows the expiry message even if
        // the terms are unread.
        if (event.isCampaignExpire()) {
            showCampaignExpireDialog(event, R.string.dialog_iw_button_ok);
            return;
        }
        // Until the terms are recorded as shown for this key, prefix and consumer, running is
        // blocked and a tooltip over the info button points to them.
        if (!ContentsManager.Preference.getInstantWinTermsShown(
            event.getPreferencesKey(), event.getPrefix(), event.getConsumerId())) {
            showToolTip(event, footerButtons.get(2));
            return;
        }

        logEvent("campaignTop-Next", null);
        // Starts the camera flow: onCustomInstantWinEvent receives this action with event type
        // none and checks the permission.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.requestPermissions4Camera));
    }

    @OnClick(R.id.footerTopButton)
    void onClickFooterTopButton(View view) {
        InstantWinEvent event = getCurrentEvent(view);
        if (event == null) {
            return;
        }

        // Posts showTop with the current event; a click while top is already shown was filtered
        // out by getCurrentEvent.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showTop, event));
    }

    @OnClick(R.id.footerInfoButton)
    void onClickFooterTutorialButton(View view) {
        InstantWinEvent event = getCurrentEvent(view);
        if (event == null) {
            return;
        }

        if (event.isCampaignExpire()) {
            showCampaignExpireDialog(event, R.string.dialog_iw_button_ok);
            return;
        }
        // Opens the info page with a fixed false flag, unlike showIWInfoFragment, which passes
        // whether the terms are still unshown.
        set1stFragment(GIWInfoFragment.newInstance(event, R.layout.fragment_gotouchi_instant_win_info,
            false));
    }

    /**
     * Adds button handlers to the dialogs with the two scan ids and returns the same dialog; any
     * other id passes through unchanged.
     */
    @Override
    protected Dialog onCreateErrorDialog(int id, MaterialDialog dialog,
            InstantWinEvent event) {
        switch (id) {
            case R.id.instant_win_dialog_id_gotouch_scan_fail: {
                // The positive button dismisses and rescans by posting a ScanEvent for the same
                // event.
                View btn = dialog.getActionButton(DialogAction.POSITIVE);
                // A listener is set only when the dialog has that button.
                if (btn != null) {
                    btn.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new ScanEvent(event));
                        }
                    }));
                }
            }
            // The fail case has no break and runs on into this case, so both scan dialogs get this
            // negative handler that dismisses and posts showTop.
            case R.id.instant_win_dialog_id_gotouch_scan_success: {
                View btn = dialog.getActionButton(DialogAction.NEGATIVE);
                if (btn != null) {
                    btn.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showTop, event));
                        }
                    }));
                }
                break;
            }
            default:
                break;
        }
        return dialog;
    }

    /**
     * Shows the configured expiry message in the normal dialog, with the caller choosing the OK
     * label.
     */
    private void showCampaignExpireDialog(InstantWinEvent event, @StringRes int okResourceId) {
        showErrorDialog(R.id.instant_win_dialog_id_normal, event,
            R.string.dialog_iw_empty,
            event.getConfig().gotouchiData.expireMessage,
            R.string.dialog_iw_empty,
            okResourceId);
    }
    // endregion: event

    // region : beacon

    @Override
    protected void onGetRewords(InstantWinEvent event) {

    }

    @Override
    protected void onGetLoyaltyCard(final InstantWinEvent event) {
        // Asks for a transaction id; onLoyaltyCardExecuted sends this action type on to
        // onGetLoyaltyCardsTransactionId.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsTransactionId));
    }

    @Override
    protected void onLoyaltyCardExecuted(final InstantWinEvent event) {
        // The job flag is cleared before dispatching, whatever the action type.
        setIsJobRunning(false);
        int actionType = event.getActionType();

        switch (actionType) {
            case InstantWinEvent.ActionType.getLoyaltyCardsTransactionId: {
                onGetLoyaltyCardsTransactionId(event);
                break;
            }
            case InstantWinEvent.ActionType.reGetLoyaltyCardsTransactionId:
            case InstantWinEvent.ActionType.getLoyaltyCardsResult:
            // Re-fetch, result and immediate-tag actions all end in the scan result dialog.
            case InstantWinEvent.ActionType.putConsumerTags4Immediate: {
                InstantWinConfig.GotouchiData data = config.gotouchiData;
                int pointsAllocated = 0;
                // Points come from the event's points object; a missing object counts as zero,
                // which selects the failure dialog.
                if (event.getLoyaltyCardPoints() != null) {
                    pointsAllocated = event.getLoyaltyCardPoints().getPointsAllocated();
                }
                // Example: eventLimits 3 gives base 1000; card points 1204 leave 204, leading
                // digit 2, numberOfTrailingZeros(2) is 1, so messageIndex is 2; a leading 1 gives
                // 1 and a leading 4 gives 3. The zero test uses the event's points object, the
                // index the card's own points.
                int base = (int) Math.pow(10, data.eventLimits);
                // message index follows the leading digit of the card's points within the event range
                int messageIndex = pointsAllocated == 0 ? 0
                        : Integer.numberOfTrailingZeros(Integer.parseInt(String.valueOf(
                            event.getLoyaltyCard().getPointsAllocated() % base).substring(0, 1))) + 1;
                String cardPoints = String.valueOf(event.getLoyaltyCard().getPointsAllocated());
                // Looked up by the card's full points as text, such as "1204"; with no entry the
                // success dialog shows an empty message.
                InstantWinConfig.GotouchiData.UnlockInformation information =
                        data.unlockInformation.containsKey(cardPoints)
                                ? data.unlockInformation.get(cardPoints) : null;
                String message;
                // Zero points use the first scan message and the fail dialog with rescan and back
                // labels; any other value uses the success dialog with an OK label.
                if (pointsAllocated == 0) {
                    message = data.scanMessages.get(0);
                } else if (information == null) {
                    message = "";
                } else {
                    message = data.scanMessages.get(messageIndex);
                }
                if (pointsAllocated == 0) {
                    showErrorDialog(R.id.instant_win_dialog_id_gotouch_scan_fail, event,
                        R.string.dialog_iw_empty,
                        message,
                        R.string.dialog_giw_button_rescan,
                        R.string.dialog_giw_button_scan_back);
                } else {
                    showErrorDialog(R.id.instant_win_dialog_id_gotouch_scan_success, event,
                        R.string.dialog_iw_empty,
                        message,
                        R.string.dialog_iw_empty,
                        R.string.dialog_giw_button_scan_ok);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Sets the transaction's id and requested points from the card and config, then either
     * refreshes the top page or goes on to add points, depending on the action type.
     */
    @Override
    protected void onGetLoyaltyCardsTransactionId(final InstantWinEvent event) {
        InstantWinConfig.GotouchiData data = config.gotouchiData;

        // prepare variables
        int base = (int)Math.pow(10, data.eventLimits);
        // limits is the card's points within the event range; calcLimits becomes the power of ten
        // just above it, or stays 1 when limits is 0.
        int limits = event.getLoyaltyCard().getPointsAllocated() % base;
        int calcLimits = 1;
        if (limits != 0) {
            // Example: limits 204 has 3 digits, so calcLimits is 1000; limits 9 gives 10.
            int digits = (int) Math.log10(limits) + 1;
            calcLimits = (int)Math.pow(10, digits);
        }
        int multiplier = 0;
        // An event code found in eventCodes maps to one bit: value 1 gives 1, 2 gives 2, 3 gives
        // 4; an unknown code leaves multiplier 0.
        if (data.eventCodes.containsKey(event.getEventCode())) {
            multiplier = 1 << (data.eventCodes.get(event.getEventCode()) - 1);
        }

        // add points
        event.getPointsTransaction().setEncriptId(multiplier + ":" + consumerId + ":" + event.getPrefix());
        // Example: multiplier 2, calcLimits 1000 and base 1000 request 3000 points; an unknown
        // code requests just base.
        event.getPointsTransaction().setPointsRequested(multiplier * calcLimits + base);
        event.getPointsTransaction().setFillMultipleCards(true);
        // For any other action type the transaction fields are set but nothing is posted.
        switch (event.getActionType()) {
            case InstantWinEvent.ActionType.getLoyaltyCardsTransactionId: {
                // Terms are marked shown only when the card already holds points within the event
                // range.
                if (limits > 0) {
                    ContentsManager.Preference.setInstantWinTermsShown(
                            event.getPreferencesKey(), event.getPrefix(), event.getConsumerId());
                }
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
                break;
            }
            case InstantWinEvent.ActionType.reGetLoyaltyCardsTransactionId: {
                EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.addLoyaltyCardsPoints));
                break;
            }
        }
    }

    @Override
    protected void onLoyaltyCardExpired(InstantWinEvent event) {
        Logger.error("~!MCD(CPN_GOTOUCHI)", "onLoyaltyCardExpired -> ");
        // With no cards, the expiry dialog appears with the common OK label and the event is left
        // unchanged.
        List<LoyaltyCard> loyaltyCards = event.getLoyaltyCards();
        if (loyaltyCards == null || loyaltyCards.size() == 0) {
            showCampaignExpireDialog(event, R.string.common_ok);
            return;
        }
        // The first card is taken and the event is flagged expired, so later run and info clicks
        // show the expiry dialog.
        LoyaltyCard regItem = loyaltyCards.get(0);
        event.setLoyaltyCard(regItem);
        event.setCampaignExpire(true);

        // A first fetch refreshes the top page with the expired event, a re-fetch shows the expiry
        // dialog, and other action types do nothing more.
        switch (event.getActionType()) {
            case InstantWinEvent.ActionType.getLoyaltyCardsTransactionId: {
                Logger.error("~!MCD(CPN_GOTOUCHI)", "onLoyaltyCardExpired@getLoyaltyCardsTransactionId -> ");
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
                break;
            }
            case InstantWinEvent.ActionType.reGetLoyaltyCardsTransactionId: {
                Logger.error("~!MCD(CPN_GOTOUCHI)", "onLoyaltyCardExpired@reGetLoyaltyCardsTransactionId -> ");
                showCampaignExpireDialog(event, R.string.dialog_iw_button_ok);
                break;
            }
        }
    }

    @Override
    protected void onLoyaltyCardNotFound(InstantWinEvent event) {
        Logger.error("~!MCD(CPN_GOTOUCHI)", "onLoyaltyCardNotFound -> ");
        showCampaignExpireDialog(event, R.string.common_ok);
    }


    @Override
    protected void onInstantWinInitialized(InstantWinEvent event) {
        // Initialisation continues by requesting the loyalty cards.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
    }

    // endregion : beacon

    @Override
    protected void onAddLoyaltyCard(InstantWinEvent event, RewordCoupon rewordCoupon) {
        // Adding a card reuses the executed handler, so the same scan result dialog follows.
        onLoyaltyCardExecuted(event);
    }

    // region : page control
    @Override
    protected void showIWTutorialFragment(RIWControlEvent event) {
        // Tutorial requests show the same page as top requests.
        showIWTopFragment(event);
    }

    @Override
    protected void showIWTopFragment(RIWControlEvent event) {
        // Event id 903 opens info instead of top unless the campaign is expired.
        if(event.getEventId() == 903 && !event.getEvent().isCampaignExpire()) {
            set1stFragment(GIWInfoFragment.newInstance(event.getEvent(),
                R.layout.fragment_gotouchi_instant_win_info, false));
        } else {
            set1stFragment(GIWTopFragment.newInstance(event.getEvent(),
                R.layout.fragment_gotouchi_instant_win_top));
        }
    }

    @Override
    protected void showIWInfoFragment(RIWControlEvent event) {
        // The third argument is true while the terms are not yet recorded as shown.
        set1stFragment(GIWInfoFragment.newInstance(event.getEvent(),
            R.layout.fragment_gotouchi_instant_win_info,
            !ContentsManager.Preference.getInstantWinTermsShown(
                event.getEvent().getPreferencesKey(),
                event.getEvent().getPrefix(),
                event.getEvent().getConsumerId())));
    }

    @Override
    protected void showIWInduceFragment(RIWControlEvent event) {
        set1stFragment(IWInduceFragment.newInstance(event.getEvent(),
            R.layout.fragment_gotouchi_instant_win_induce));
    }

    @Override
    protected void showIWRunFragment(RIWControlEvent event) {
        // Run and reword pages use set2ndFragment, while top, info and induce pages use
        // set1stFragment.
        set2ndFragment(GIWBarcodeFragment.newInstance(event.getEvent(),
            R.layout.fragment_gotouchi_instant_win_run));
    }

    @Override
    protected void showIWRewordFragment(RIWControlEvent event) {
        set2ndFragment(GIWRewordFragment.newInstance(event.getEvent(),
            R.layout.fragment_gotouchi_instant_win_rewords));
    }

    @Override
    protected void showIWResultFragment(RIWControlEvent event) {
        // Result pages show nothing here; only the job flag is cleared.
        setIsJobRunning(false);
    }

    @Override
    protected void showIWResultCompletionFragment(RIWControlEvent event) {
        setIsJobRunning(false);
    }

    // endregion : page control

    // region : other
    @Override
    protected boolean onCustomInstantWinEvent(InstantWinEvent event, ErrorMessage errorMessage) {
        // Returns true when handled: requestPermissions4Camera with type none checks the camera
        // permission, with onSuccess posts goRun; every other combination returns false to the
        // caller.
        switch (event.getActionType()) {
            case InstantWinEvent.ActionType.requestPermissions4Camera: {
                int eventType = event.getEventType();
                switch (eventType) {
                    case InstantWinEvent.EventType.none: {
                        checkCameraPermission(event);
                        return true;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goRun, event));
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }
    // endregion : other

    // region : toolTop
    private void showToolTip(final InstantWinEvent event, View parent) {
        // Anchored above the given view; it closes on any touch, consuming it, or after 6000 ms,
        // fades in 1 ms, appears at once and has no overlay.
        Tooltip.TooltipView toolTip = Tooltip.make(this,
                new Tooltip.Builder()
                        .anchor(parent, Tooltip.Gravity.TOP)
                        .closePolicy(
                                Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 6 * 1000)
                        .text("規約に同意して<br>ご参加ください")
                        .fadeDuration(1L)
                        .fitToScreen(true)
                        .showDelay(0L)
                        .withArrow(true)
                        .withOverlay(false)
                        .withStyleId(R.style.MyTooltip)
                        .withCallback(new Tooltip.Callback() {
                            @Override
                            public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {
                                // Any close posts showInfo, so the terms page opens after the
                                // hint.
                                EventBus.getDefault().post(
                                    new RIWControlEvent(RIWControlEvent.EventId.showInfo, event));
                            }

                            @Override
                            public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                            }

                            @Override
                            public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                                // The dark background is applied only when the tooltip view is a
                                // ViewGroup.
                                if(tooltipView instanceof ViewGroup) {
                                    ((ViewGroup)tooltipView).setBackgroundColor(
                                        ContextCompat.getColor(GIWActivity.this, R.color.black_8a));
                                }
                            }

                            @Override
                            public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                            }
                        })
                        .build());
        toolTip.show();
    }
    // endregion : toolTop

    private void updateFooter(int index) {
        // Sets image level 1 on the button at index and 0 on all others; an index outside the
        // list, such as -1, clears every highlight.
        int size = footerButtons.size();
        for (int i = size - 1; i >= 0; --i) {
            ImageButton button = footerButtons.get(i);
            button.setImageLevel(i == index ? 1 : 0);
        }
    }
}
