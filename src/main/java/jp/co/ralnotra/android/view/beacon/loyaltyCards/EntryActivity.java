/*
 * Runs the loyalty-card screen: a two-tab pager (entry tab at position 0, stamp tab at 1),
 * fragments stacked over it in R.id.container, and check-in by beacon or QR code. Fragment and tab
 * changes never run directly; each is posted to a PauseHandler that is paused in onPause and
 * resumed in onResume, and that handler applies them in processMessage. Loyalty-card data comes in
 * as LoyaltyCardsEvent: the first load shows the terms dialog, and later loads go into the base
 * permission check. A CheckInEvent starts the network, location or camera checks, then the beacon
 * or barcode screen, and finally doCheckIn. The check-in result comes back as another
 * LoyaltyCardsEvent, which updates both tabs.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.astuetz.PagerSlidingTabStrip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.LoyaltyCardsEvent;
import jp.co.ralnotra.android.job.CoachMarkJob;
import jp.co.ralnotra.android.job.LoyaltyCardsJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.CoachMark;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.CoachMarkUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.ToolBarActivity;
import jp.co.ralnotra.android.view.beacon.util.BeaconEvent;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;
import jp.co.ralnotra.android.view.home.HomeFragment;
import jp.co.ralnotra.android.view.login.PauseHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntryActivity extends ToolBarActivity {
    /**
     * Used as the owner key when the accepted-terms coach mark is recorded in the terms dialog.
     */
    private final static String TAG = HomeFragment.class.getSimpleName();
    private Unbinder unbinder;

    /**
     * Shows the number of completed cards (allocated divided by required). Its non-null check also
     * gates showQrCode and showBeacon, so those do nothing before views are bound.
     */
    @BindView(R.id.loyalty_card_info)
    protected TextView loyaltyCardInfo;
    /**
     * Stays visible until the terms are accepted, the Adv extra is found or a camera result
     * arrives. onLoyaltyCardsEvent reads its visibility to tell the first card load from later
     * loads.
     */
    @BindView(R.id.loyalty_card_loading_container)
    protected View loadingContainer;

    /**
     * Its background must be an AnimationDrawable, because onCreate casts it and starts the
     * animation.
     */
    @BindView(R.id.check_in_loading)
    ImageView loading;

    /**
     * Tags given to the fragments added over the pager, so removeFragments can find them again by
     * tag.
     */
    class FragmentTags {
        static final String Beacon = "Beacon";
        static final String Barcode = "Barcode";
        static final String Toast = "Toast";
        static final String TimeOut = "TimeOut";
    }

    /**
     * Only whether this intent extra is present matters, never its value; showTermsDialog uses it
     * to start the QR flow at most once per intent.
     */
    private class BundleKeys {
        static final String Adv = "adv";
    }

    /**
     * Codes handled by processMessage: the replace codes rebuild tab arguments from msg.obj, and
     * the show/hide codes add or remove overlay fragments.
     */
    private class MessageWhat {
        static final int showEntry = 16;
        static final int showMyStamp = 32;
        static final int showBeacon = 64;
        static final int showBarcode = 80;
        static final int showToast = 96;
        static final int hideToast = 113;
        static final int showTimeOut = 48;
        static final int hideTimeOut = 49;

        static final int replaceEntry = 18;
        static final int replaceMyStamp = 34;
    }

    /**
     * Builds start-up extras with the Adv key already present, so an activity started with them
     * skips the automatic QR-code jump in showTermsDialog.
     */
    public static Bundle newStartActivityBundle() {
        Bundle args = new Bundle();
        args.putString(BundleKeys.Adv, "");
        return args;
    }

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Filled in onCreate with the entry tab first and the stamp tab second; the indices 0 and 1
     * used in processMessage depend on this order.
     */
    private EntryPagerAdapter pagerAdapter;

    private final PauseHandler handler = new PauseHandler() {
        // Adds a remove step for each tag whose fragment is currently attached and silently skips
        // absent tags, so hiding something not shown is harmless; the caller must commit the
        // transaction.
        void removeFragments(FragmentTransaction fragmentTransaction, List<String> tags) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (String tag : tags) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null) {
                    fragmentTransaction.remove(fragment);
                }
            }
        }

        @Override
        protected final boolean storeMessage(Message message) {
            return true;
        }

        @Override
        protected final void processMessage(Message msg) {
            Logger.error("~!MCD(45th)", "processMessage -> " + msg.what);
            FragmentManager fragmentManager = getSupportFragmentManager();
            switch (msg.what) {
                case MessageWhat.replaceEntry: {
                    // msg.obj is the Bundle from EntryFragment.createArgs built in replaceEntry;
                    // tab 0 gets new arguments instead of a new fragment.
                    pagerAdapter.updateArguments(0, EntryFragment.newBundle(msg.obj));
                    break;
                }
                case MessageWhat.replaceMyStamp: {
                    pagerAdapter.updateArguments(1, MyStampFragment.newBundle(msg.obj));
                    break;
                }
                case MessageWhat.showEntry: {
                    // Returning to the entry tab removes the beacon, barcode and timeout overlays
                    // but leaves a Toast overlay in place.
                    isTop = true;
                    pager.setCurrentItem(0);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    removeFragments(fragmentTransaction, Arrays.asList(
                            FragmentTags.Beacon, FragmentTags.Barcode
                            , FragmentTags.TimeOut
                    ));
                    fragmentTransaction.commit();
                    break;
                }
                case MessageWhat.showMyStamp: {
                    // Only the beacon and barcode overlays are removed here, so a TimeOut overlay
                    // stays on top of the stamp tab.
                    isTop = false;
                    pager.setCurrentItem(1);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    removeFragments(fragmentTransaction, Arrays.asList(
                            FragmentTags.Beacon, FragmentTags.Barcode
                    ));
                    fragmentTransaction.commit();
                    break;
                }
                // Overlays are added rather than replaced, so they stack in R.id.container; the
                // back arrow set here leads to showEntry through the setToolbarNavigationBack
                // override.
                case MessageWhat.showBeacon: {
                    isTop = false;
                    setToolbarNavigationBack();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.container, BeaconFragment.newInstance(), FragmentTags.Beacon);
                    fragmentTransaction.commit();
                    break;
                }
                case MessageWhat.showBarcode: {
                    isTop = false;
                    setToolbarNavigationBack();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.container, BarcodeFragment.newInstance(), FragmentTags.Barcode);
                    fragmentTransaction.commit();
                    break;
                }
                // msg.arg1 carries the string resource id from showSnackBar; isTop stays true so
                // location callbacks still act while the toast is shown.
                case MessageWhat.showToast: {
                    isTop = true;
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.container, EntryErrorFragment.newInstance(msg.arg1), FragmentTags.Toast);
                    fragmentTransaction.commit();
                    break;
                }
                case MessageWhat.hideToast: {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    removeFragments(fragmentTransaction, Collections.singletonList(FragmentTags.Toast));
                    fragmentTransaction.commit();
                    break;
                }
                // The beacon overlay is swapped for the error overlay in one transaction, so both
                // never show at once.
                case MessageWhat.showTimeOut: {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    removeFragments(fragmentTransaction, Collections.singletonList(FragmentTags.Beacon));
                    fragmentTransaction.add(R.id.container, BeaconErrorFragment.newInstance(), FragmentTags.TimeOut);
                    fragmentTransaction.commit();
                    break;
                }
                case MessageWhat.hideTimeOut: {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    removeFragments(fragmentTransaction, Collections.singletonList(FragmentTags.TimeOut));
                    fragmentTransaction.commit();
                    break;
                }
            }
        }
    };

    @Override
    public void onStart() {
        // The CheckInEvent subscriber is paused in onCreate and onPause, and resumed here and in
        // onResume.
        super.onStart();
        MyApplication.getContext()
                .resumeSubscriber(CheckInEvent.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getContext()
                .resumeSubscriber(CheckInEvent.class.getName());
        handler.resume();
    }

    @Override
    public void onPause() {
        // Check-in events are paused and any toast is hidden before the handler is paused; later
        // UI messages wait until onResume.
        super.onPause();
        MyApplication.getContext()
                .pauseSubscriber(CheckInEvent.class.getName(), CheckInEvent.class);
        hideSnackBar();
        handler.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_cards_entry);

        // Views must be bound before the pause below and the loading cast, because both the
        // animation and later handlers use the bound fields.
        unbinder = ButterKnife.bind(this);
        MyApplication.getContext()
                .pauseSubscriber(CheckInEvent.class.getName(), CheckInEvent.class);
        disableToolbarElevation();
        setToolbarNavigationClose();

        AnimationDrawable loadingAnimationDrawable = (AnimationDrawable) loading.getBackground();
        loadingAnimationDrawable.start();
        // ToolBar
        getToolbar().setSubtitle(getString(R.string.loyalty_cards_title));

        // Both tabs start with null arguments; real data arrives later through replaceEntry and
        // replaceMyStamp.
        pagerAdapter = new EntryPagerAdapter(getSupportFragmentManager());
        pagerAdapter.add(getString(R.string.loyalty_cards_entry_tab0_title), EntryFragment.newInstance(null));
        pagerAdapter.add(getString(R.string.loyalty_cards_entry_tab1_title), MyStampFragment.newInstance(null));

        // Keeps isTop in step when the user swipes or taps tabs, matching the values
        // processMessage sets.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                isTop = (position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setCurrentItem(0);
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.unbind throws IllegalStateException when bindings are already cleared; that is
        // swallowed so the subscriber release below still runs.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
        MyApplication.getContext()
                .releaseSubscriber(CheckInEvent.class.getName());
    }

    /**
     * Latest card from a successful getLoyaltyCards event. A failed or empty event keeps the
     * previous value, and check-in results change it in place.
     */
    private LoyaltyCard loyaltyCard;

    /**
     * Needs a non-null card with a nonzero getPointsRequired, since replaceEntry and
     * replaceMyStamp read it; both callers check for null first. Integer division gives whole
     * cards, e.g. 23 allocated and 10 required shows 2.
     */
    private void updateLoyaltyCardInfo(boolean isAnimation, boolean isShowDialog) {
        int points = 0;
        if (loyaltyCard != null) {
            points = loyaltyCard.getPointsAllocated() / loyaltyCard.getPointsRequired();
        }
        loyaltyCardInfo.setText(String.valueOf(points));

        replaceEntry();
        replaceMyStamp(isAnimation, isShowDialog);
    }

    /**
     * Reaches the base permission check, since this class overrides checkPermission to only
     * refetch cards.
     */
    private void checkPermissionSuper() {
        super.checkPermission();
    }

    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onLoyaltyCardsEvent(final LoyaltyCardsEvent loyaltyCardsEvent) {

        Logger.error("~!MCD(45th)", "onLoyaltyCardsEvent -> " + loyaltyCardsEvent);

        if (loyaltyCardsEvent.getActionType() == LoyaltyCardsEvent.ActionType.getLoyaltyCards) {
            if ((loyaltyCardsEvent.getEventType() == LoyaltyCardsEvent.EventType.onSuccess)
                    && (loyaltyCardsEvent.getLoyaltyCard() != null)) {
                loyaltyCard = loyaltyCardsEvent.getLoyaltyCard();
            }

            // Runs after a failed fetch too, redrawing the tabs from the card kept from before.
            if (loyaltyCard != null) {
                updateLoyaltyCardInfo(loyaltyCard.isChecked(), false);
            }
            if (loadingContainer.getVisibility() == View.VISIBLE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTermsDialog();
                    }
                }, 300);
            } else {
                checkPermissionSuper();
            }
        } else if (loyaltyCardsEvent.getActionType() == LoyaltyCardsEvent.ActionType.addLoyaltyCardsPoints) {
            // check in
            if ((loyaltyCardsEvent.getEventType() == LoyaltyCardsEvent.EventType.onSuccess) && (loyaltyCard != null)) {
                LoyaltyCardPoints responseLoyaltyCardPoints = loyaltyCardsEvent.getLoyaltyCardPoints();
                if (responseLoyaltyCardPoints == null) {
                    // 重複打刻
                    loyaltyCard.setExpire(false);
                    loyaltyCard.setChecked(true);
                    loyaltyCard.setDuplicate(true);
                } else if (responseLoyaltyCardPoints.getPointsAllocated() == 0) {
                    // 有効期限切れ
                    loyaltyCard.setExpire(true);
                    loyaltyCard.setChecked(false);
                    loyaltyCard.setDuplicate(false);
                } else {
                    loyaltyCard.setExpire(false);
                    loyaltyCard.setChecked(true);
                    loyaltyCard.setDuplicate(false);
                    // Adds the newly allocated points to the local total, e.g. 8 held plus 1
                    // allocated gives 9, with no refetch.
                    loyaltyCard.setPointsAllocated(loyaltyCard.getPointsAllocated() + responseLoyaltyCardPoints.getPointsAllocated());
                }
                // Animation and the stamp dialog are requested only for a check-in result, not for
                // a plain fetch.
                updateLoyaltyCardInfo(true, true);
            }
            // Runs for every addLoyaltyCardsPoints event, even a failed one or one with no card
            // loaded.
            showMyStamp();
        }
    }

    /**
     * Does nothing until a card has loaded; the job's result arrives back in onLoyaltyCardsEvent
     * as addLoyaltyCardsPoints.
     */
    private void doCheckIn() {
        if (loyaltyCard != null) {
            LoyaltyCardsJob.addLoyaltyCardsPoints(loyaltyCard);
        }
    }

    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onCheckInEvent(final CheckInEvent checkInEvent) {

        Logger.error("~!MCD(45th)", "onCheckInEvent -> " + checkInEvent);

        switch (checkInEvent.getEventId()) {
            case goBeacon: {
                ContentsManager.logEvent("45anniversary-Checkin", null);
                ContentsManager.logButtonClick("45anniversary-Checkin"
                        , 0, 0, 0, null);

                // Must be set before checkLocationPermission, which reads it for offline logging.
                // onLocationGranted reads and clears it to tell a user-started check from a later
                // callback.
                enableGoNext = true;
                hideSnackBar();
                checkLocationPermission();
                break;
            }
            case goQrCode: {
                ContentsManager.logEvent("45anniversary-QR-screen loaded", null);
                ContentsManager.logEvent("45anniversary-readingQR", null);
                ContentsManager.logPageImpression("45anniversary-ReadQR"
                        , 0, 0, 0, null);
                // Removes any beacon timeout screen before the camera permission flow starts.
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.hideTimeOut), 0);
                checkCameraPermission();
                break;
            }
            case checkInBeacon: {
                BeaconEvent beaconEvent = checkInEvent.getBeaconEvent();
                // The Exception action type marks a failed beacon search. Only a TIMEOUT_SEARCH timeout
                // is logged, but the timeout screen is shown for every failure.
                if (beaconEvent.getActionType() == BeaconEvent.ActionType.Exception) {
                    Exception exception = beaconEvent.getException();
                    if (exception != null && exception instanceof TimeoutException
                            && "TIMEOUT_SEARCH".equals(exception.getMessage())) {
                        ContentsManager.logEvent("45anniversary-Checkin-Beacon-Err",
                                reason("TimeOut"));
                        ContentsManager.logPageImpression("45anniversary-Checkin-Beacon-Err"
                                , 0, 0, 0, null);
                    }
                    handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showTimeOut), 0);
                } else {
                    ContentsManager.logEvent("45anniversary-Checkin-OK", null);
                    doCheckIn();
                }
                break;
            }
            case checkInQrCode: {
                ContentsManager.logEvent("45anniversary-readingQR-OK", null);
                doCheckIn();
                break;
            }
            case toastClose:
                hideSnackBar();
                break;
        }
    }

     /**
      * Requires a loaded card; only its expiry flag goes to the entry tab.
      */
     private void replaceEntry() {
         handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.replaceEntry,
                 EntryFragment.createArgs(
                         loyaltyCard.isExpire()
                 )), 0);

     }

    /**
     * Shows the stamps on the current card: 23 allocated with 10 required gives 3, 20 gives a full
     * 10 instead of 0, and 0 gives 0. The arguments also read the card, so it must be set.
     */
    private void replaceMyStamp(boolean isAnimation, boolean isShowDialog) {
        int pointsAllocated = 0;
        if (loyaltyCard == null) {
            pointsAllocated = 0;
        } else {
            pointsAllocated = loyaltyCard.getPointsAllocated() % loyaltyCard.getPointsRequired();
        }
        if ((loyaltyCard != null) && (loyaltyCard.getPointsAllocated() != 0)) {
            if (pointsAllocated == 0) {
                pointsAllocated = loyaltyCard.getPointsRequired();
            }
        } else {
            pointsAllocated = 0;
        }
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.replaceMyStamp,
                MyStampFragment.createArgs(
                        pointsAllocated,
                        loyaltyCard.getPointsRequired(),
                        isAnimation,
                        isShowDialog,
                        loyaltyCard.isChecked(),
                        loyaltyCard.isDuplicate(),
                        loyaltyCard.isExpire()
                )), 0);
    }

    /** The analytics parameters of a check-in error: its reason. */
    private static Bundle reason(String reason) {
        Bundle params = new Bundle();
        params.putString("Reason", reason);
        return params;
    }

    /**
     * Goes through the handler so toast changes are deferred while paused, like the other
     * overlays.
     */
    private void hideSnackBar() {
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.hideToast), 0);
    }

    private void showSnackBar(@StringRes final int resId) {
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showToast, resId, 0), 0);
    }

    /**
     * Posts the barcode overlay only once views are bound.
     */
    private void showQrCode() {
        if (loyaltyCardInfo != null) {
            handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showBarcode), 0);
        }
    }

    private void showBeacon() {
        if (loyaltyCardInfo != null) {
            handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showBeacon), 0);
        }
    }

    /**
     * Puts the close icon back before switching, undoing the back arrow set for overlays.
     */
    private void showMyStamp() {
        setToolbarNavigationClose();
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showMyStamp), 0);
    }

    private void showEntry() {
        setToolbarNavigationClose();
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showEntry), 0);
    }

    /**
     * True while the entry tab or the toast is in front; location permission requests and grants
     * are only acted on then.
     */
    private boolean isTop = true;
    /**
     * Marks that the user tapped beacon check-in; it lets errors show a dialog and analytics
     * rather than a toast.
     */
    private boolean enableGoNext = false;

    @Override
    protected void checkPermission() {
         LoyaltyCardsJob.getLoyaltyCards();
    }

    @Override
    protected void requestPermissions4Location() {
        if (isTop) {
            super.requestPermissions4Location();
        }
    }

    @Override
    protected void onLocationDenied() {
        if (isTop && enableGoNext) {
            requestPermissions4Location();
        } else {
            super.onLocationDenied();
        }
    }

    @Override
    protected void onLocationGranted(boolean isGranted) {
        super.onLocationGranted(isGranted);

        if (isTop) {
            boolean ret = enableGoNext;
            enableGoNext = false;

            // Missing hardware is acted on only for a user-started check, which logs it and opens
            // the beacon screen; a later callback shows nothing.
            if (!hasBLE()) {
                if (ret) {
                    ContentsManager.logEvent("45anniversary-Checkin-BLE-Err",
                            reason("DoNotHave"));
                    ContentsManager.logPageImpression("45anniversary-Checkin-BLE-Err"
                            , 0, 0, 0, null);
                    showBeacon();
                }
            } else if (!hasGPS()) {
                if (ret) {
                    ContentsManager.logEvent("45anniversary-Checkin-GPS-Err",
                            reason("DoNotHave"));
                    ContentsManager.logPageImpression("45anniversary-Checkin-GPS-Err"
                            , 0, 0, 0, null);
                    showBeacon();
                }
            } else if (hasBLE() && hasGPS()) {
                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                // From here a user-started check gets a blocking error dialog, while any other
                // callback gets a toast with the same message.
                if (!isGranted) {
                    if (ret) {
                        ContentsManager.logEvent("45anniversary-Checkin-GPS-Err",
                                reason("NotGranted"));
                        ContentsManager.logPageImpression("45anniversary-Checkin-GPS-Err"
                                , 0, 0, 0, null);
                        showErrorDialog(R.string.beacon_location_not_grant);
                    } else {
                        showSnackBar(R.string.beacon_location_not_grant);
                    }
                } else if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (ret) {
                        ContentsManager.logEvent("45anniversary-Checkin-GPS-Err",
                                reason("Off"));
                        ContentsManager.logPageImpression("45anniversary-Checkin-GPS-Err"
                                , 0, 0, 0, null);
                        showErrorDialog(R.string.beacon_location_disable);
                    } else {
                        showSnackBar(R.string.beacon_location_disable);
                    }
                } else if (!isEnabledBLE()) {
                    if (ret) {
                        ContentsManager.logEvent("45anniversary-Checkin-BLE-Err",
                                reason("Off"));
                        ContentsManager.logPageImpression("45anniversary-Checkin-BLE-Err"
                                , 0, 0, 0, null);
                        showErrorDialog(R.string.beacon_bluetooth_disable);
                    } else {
                        showSnackBar(R.string.beacon_bluetooth_disable);
                    }
                } else {
                    if (ret) {
                        showBeacon();
                    }
                }
            }
        }
    }

    @Override
    protected void requestPermissions4Camera() {
        // Sets the inherited onResumeLock flag before the base class requests the camera
        // permission.
        onResumeLock = true;
        super.requestPermissions4Camera();
    }

    @Override
    protected void checkLocationPermission() {
        if (!ContentsManager.isOnline()) {
            if (enableGoNext) {
                ContentsManager.logEvent("45anniversary-Checkin-wifi-Err",
                        reason("OffLine"));
                ContentsManager.logPageImpression("45anniversary-Checkin-wifi-Err"
                        , 0, 0, 0, null);
            }
            showSnackBar(R.string.beacon_network_disable);
        } else {
            super.checkLocationPermission();
        }
    }

    @Override
    protected void onCameraDenied() {
        requestPermissions4Camera();
    }

    @Override
    protected void onCameraGranted(boolean isGranted) {
        super.onCameraGranted(isGranted);
        loadingContainer.setVisibility(View.INVISIBLE);

        if (!hasCamera()) {
            ContentsManager.logEvent("45anniversary-readingQR-NG",
                    reason("DoNotHave"));
            showSnackBar(R.string.beacon_rear_camera_error);
        } else if (!isGranted) {
            ContentsManager.logEvent("45anniversary-readingQR-NG",
                    reason("NotGranted"));
            showSnackBar(R.string.beacon_camera_not_grant);
        } else {
            showQrCode();
        }
    }

    /**
     * Key for the error text, written by showErrorDialog and read in both onCreateDialog and
     * onPrepareDialog.
     */
    public class DialogBundleKeys {
        public static final String message = "message";
    }

    /**
     * Ids passed to showDialog; with SOURCE retention the annotation is dropped at compile time
     * and only the int constants are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogId {
        int ErrorDialog = 0x6000;
        int TermsDialog = 0x6001;
    }

    /**
     * Activity dialogs are built once per id and then reused, so the message is also set again in
     * onPrepareDialog.
     */
    private void showErrorDialog(int resId) {

        Bundle args = new Bundle();
        args.putString(DialogBundleKeys.message, getString(resId));
        showDialog(DialogId.ErrorDialog, args);
    }

    /**
     * A non-null coach-mark id from hasShots shows the terms dialog. Otherwise a present Adv extra
     * goes straight to the base permission check; if it is absent, it is added and a goQrCode
     * event is posted, so the QR flow starts only once for this intent.
     */
    private void showTermsDialog() {

        List<CoachMark> coachMarkList = CoachMarkJob.getCoachMark();
        Integer coachMarkIds = CoachMarkUtil.hasShots(MyApplication.getContext(), coachMarkList
                , Collections.singletonList(R.array.coachmark_loyalty_cards_01));
        if (coachMarkIds != null) {
            showDialog(DialogId.TermsDialog, new Bundle());
        } else {
            Bundle extras = getIntent().getExtras();
            if ((extras != null) && (extras.containsKey(BundleKeys.Adv))) {
                loadingContainer.setVisibility(View.INVISIBLE);
                checkPermissionSuper();
            } else {
                getIntent().putExtra(BundleKeys.Adv, "");
                CheckInEvent checkInEvent = new CheckInEvent(CheckInEvent.EventId.goQrCode);
                EventBus.getDefault().post(checkInEvent);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, final Bundle args) {
        Dialog dialog;
        if (id == DialogId.ErrorDialog) {
            final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(contextThemeWrapper);
            dialog = dialogBuilder
                    .content(args.getString(DialogBundleKeys.message, ""))
                    .negativeText(getString(R.string.dialog_beacon_error_negative))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .cancelable(false)
                    .build();
        }
        else if (id == DialogId.TermsDialog) {

            final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(contextThemeWrapper);
            final MaterialDialog materialDialog = dialogBuilder
                    .customView(R.layout.dialog_loyalty_cards_terms, false)
                    .positiveText(getString(R.string.dialog_loyalty_cards_terms_positive))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            CoachMarkJob.addCoachMarkId(TAG, CoachMarkUtil.getCoachMarkId(MyApplication.getContext(), R.array.coachmark_loyalty_cards_01));
                            ContentsManager.logEvent("45anniversary-terms-OK", null);
                            ContentsManager.logButtonClick("45anniversary-terms-OK"
                                    , 0, 0, 0, null);
                            dialog.dismiss();
                            loadingContainer.setVisibility(View.INVISIBLE);
                            checkPermissionSuper();
                        }
                    })
                    .negativeText(getString(R.string.dialog_loyalty_cards_terms_negative))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ContentsManager.logEvent("45anniversary-terms-Cancel", null);
                            ContentsManager.logButtonClick("45anniversary-terms-Cancel"
                                    , 0, 0, 0, null);
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .cancelable(false)
                    .build();
            // The accept button starts disabled and follows the checkbox state, so the terms must
            // be ticked before accepting.
            materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
            ((CheckBox) materialDialog.findViewById(R.id.md_promptCheckbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(isChecked);
                }
            });
            dialog = materialDialog;
        } else {
            dialog = super.onCreateDialog(id, args);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        if (id == DialogId.ErrorDialog) {
            ((MaterialDialog)dialog).setContent(args.getString(DialogBundleKeys.message));
        }
    }

    @Override
    public void setToolbarNavigationBack() {
        super.setToolbarNavigationBack();

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEntry();
            }
        });
    }
}
