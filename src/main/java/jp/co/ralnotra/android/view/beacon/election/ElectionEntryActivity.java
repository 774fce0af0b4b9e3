/*
 * Runs the election QR entry flow. An entry fragment's button posts a goQrCode CheckInEvent, which
 * leads to a camera permission check and then to a barcode fragment whose scans come back as
 * checkInQrCode events. A scan holding a web URL is opened through ScreenTransitionUtil. A scan
 * that passes the BMEntryActivity check instead pauses the camera and shows a notice dialog whose
 * OK button restarts it. Every fragment change is sent as a PauseHandler message, and that handler
 * is paused in onPause and resumed in onResume. The toolbar navigation button and the back key
 * share one listener field, which either closes the activity or hides the scanner.
 */
package jp.co.ralnotra.android.view.beacon.election;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.util.SystemFeatureUtil;
import jp.co.ralnotra.android.view.ToolBarActivity;
import jp.co.ralnotra.android.view.beacon.loyaltyCards.EntryErrorFragment;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;
import jp.co.ralnotra.android.view.home.HomeFragment;
import jp.co.ralnotra.android.view.login.PauseHandler;
import jp.co.ralnotra.android.view.qrcampaign.bigmac.BMEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectionEntryActivity extends ToolBarActivity {
    /**
     * The tag is taken from HomeFragment, so the error logged in finish() carries that class's
     * name rather than this activity's.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * This is shown only until onCreate has added the entry fragment, and is then set INVISIBLE.
     */
    @BindView(R.id.loyalty_card_loading_container)
    protected View loadingContainer;

    @BindView(R.id.check_in_loading)
    ImageView loading;

    /**
     * Returns an empty Bundle; this activity reads no extras.
     */
    public static Bundle newStartActivityBundle() {
        Bundle args = new Bundle();

        return args;
    }

    //------------------------------------------------------------------------------

    private class MessageWhat{
        /**
         * processMessage has no case for hideTimeOut, so that message falls to default and changes
         * nothing.
         */
        static final int hideTimeOut        = 49;
        static final int showBarcode        = 80;
        static final int hideBarcode        = 81;

        static final int showToast          = 96;

        static final int hideToast          = 113;

    }

    /**
     * These tags are the only way processMessage, removeFragments and the dialog callbacks find
     * the fragments they added to R.id.container.
     */
    class FragmentTags{
        static final String Entry   = "Entry";
        static final String Barcode = "Barcode";
        static final String Toast   = "Toast";
    }

    public class DialogBundleKeys {
        /**
         * Key under which showErrorDialog and showNoticeDialog pass the resolved message text to
         * onCreateDialog and onPrepareDialog.
         */
        public static final String message = "message";
    }

    /**
     * The annotation uses SOURCE retention, so it only lets lint check callers of onCreateDialog
     * and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DialogId.ErrorDialog, DialogId.NoticeDialog})
    public @interface DialogId {
        int ErrorDialog = 24576;
        int NoticeDialog = 24577;
    }

    //------------------------------------------------------------------------------

    private final PauseHandler handler = new PauseHandler() {
        @Override
        final protected boolean storeMessage(Message message) {
            return true;
        }
        @Override
        final protected void processMessage(Message msg) {
            FragmentManager fm = getSupportFragmentManager();
            switch (msg.what){
                // The string resource id travels in arg1. Each showToast adds another fragment
                // under the Toast tag, and hideToast removes only the single fragment that
                // findFragmentByTag returns.
                case MessageWhat.showToast: {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.add(R.id.container, EntryErrorFragment.newInstance(msg.arg1), FragmentTags.Toast);
                    transaction.commit();
                    break;
                }
                case MessageWhat.hideToast: {
                    FragmentTransaction transaction = fm.beginTransaction();
                    removeFragments(transaction,Collections.singletonList(FragmentTags.Toast));
                    transaction.commit();
                    break;
                }
                // The toolbar is switched to back mode first, so that back or navigation now sends
                // hideBarcode. The scanner is added on top of the entry fragment in the same
                // container, not in place of it.
                case MessageWhat.showBarcode:
                    setToolbarNavigationBack();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.add(R.id.container, ElectionBarcodeFragment.newInstance(), FragmentTags.Barcode);
                        transaction.commit();
                    break;
                // Restores close mode, so the next back press finishes the activity.
                case MessageWhat.hideBarcode: {
                    setToolbarNavigationClose();
                    FragmentTransaction transaction3 = fm.beginTransaction();
                    removeFragments(transaction3,Collections.singletonList(FragmentTags.Barcode));
                    transaction3.commit();
                    break;
                }
                default :
                    break;
            }

        }
        // A tag with no matching fragment is skipped. The caller commits all the removals in one
        // transaction.
        void removeFragments(FragmentTransaction transaction,  List<String> tags) {
            FragmentManager fm = getSupportFragmentManager();
            for(String tag : tags) {
                Fragment fragment = fm.findFragmentByTag(tag);
                if(fragment != null) transaction.remove(fragment);
            }

        }
    };

    //------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_election_entry);
        unbinder = ButterKnife.bind(this);
        // CheckInEvent delivery stays paused until onStart or onResume resumes it.
        MyApplication.getContext().pauseSubscriber(CheckInEvent.class.getName(), CheckInEvent.class);

        disableToolbarElevation();
        // This also sets onNavigationBackListener. onBackPressedSupport calls that field without a
        // null check, so it must be set here.
        setToolbarNavigationClose();

        ((AnimationDrawable) loading.getBackground()).start();

        ContentsManager.logEvent("qr-display",null);

        // The entry fragment is the base layer; the barcode and error fragments are added over it
        // later.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, ElectionEntryFragment.newInstance(), FragmentTags.Entry);
        transaction.commit();
        loadingContainer.setVisibility(View.INVISIBLE);
    }

    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException once the bindings are cleared, as
        // ElectionEntryActivity_ViewBinding shows, so that case is ignored.
        try {
            if (unbinder != null) unbinder.unbind();
        } catch (IllegalStateException e) {
        }
        // Pairs with the pauseSubscriber calls in onCreate and onPause under the same CheckInEvent
        // key.
        MyApplication.getContext().releaseSubscriber(CheckInEvent.class.getName());
    }

    @Override
    public void finish() {
        // Unregisters before super.finish(), so no CheckInEvent reaches a finishing activity. A
        // failure is logged and finishing goes ahead.
        if (EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (EventBusException e) {
                Logger.error(TAG, "", e);
            }
        }
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscriber is resumed before handler.resume(), so any fragment messages queued while
        // paused run after events are flowing again.
        MyApplication.getContext().resumeSubscriber(CheckInEvent.class.getName());
        handler.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getContext().resumeSubscriber(CheckInEvent.class.getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // This mirrors onResume in reverse. From here on, events are held back and handler
        // messages wait for resume().
        MyApplication.getContext().pauseSubscriber(CheckInEvent.class.getName(), CheckInEvent.class);
        handler.pause();
    }

    @Override
    protected void onLocationGranted(boolean result) {
        super.onLocationGranted(result);
    }

    @Override
    protected void onCameraGranted(boolean result) {
        // The checks run in a fixed order. A device without a camera gets the rear-camera error
        // even when permission was granted. A refused permission gets its own message. Only when
        // both checks pass is the scan logged and the scanner shown.
        super.onCameraGranted(result);

        if(!SystemFeatureUtil.hasCamera(this)){
            showSnackBar(R.string.beacon_rear_camera_error);
            return;
        }
        if(!result){
            showSnackBar(R.string.beacon_camera_not_grant);
            return;
        }
        ContentsManager.logEvent("qr-start-up",null);
        showQrCode();
    }

    @Override
    protected void onCameraDenied() {
        // A denial simply asks for camera permission again.
        requestPermissions4Camera();
    }

    private void checkPermissionSuper() {
    }

    @Override
    protected void requestPermissions4Camera() {
        onResumeLock = true;
        super.requestPermissions4Camera();
    }

    @Override
    protected Dialog onCreateDialog(@DialogId final int id, final Bundle args) {

        // Both dialogs are non-cancelable, so only their single button closes them. The message
        // defaults to "" when the key is absent.
        if(id == DialogId.ErrorDialog){
            return new MaterialDialog.Builder(contextThemeWrapper)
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
        }else if(id == DialogId.NoticeDialog){
            return new MaterialDialog.Builder(contextThemeWrapper)
                    .content(args.getString(DialogBundleKeys.message, ""))
                    .negativeText(getString(R.string.dialog_election_notice_ok))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Pairs with the pauseScan call in onCheckInEvent. The camera resumes
                            // only if the barcode fragment is still present when OK is pressed.
                            FragmentManager fm = ElectionEntryActivity.this.getSupportFragmentManager();
                            Fragment barcode = fm.findFragmentByTag(ElectionEntryActivity.FragmentTags.Barcode);
                            if (barcode instanceof ElectionBarcodeFragment) {
                                ((ElectionBarcodeFragment) barcode).restartScan();
                            }
                            dialog.dismiss();
                        }
                    })
                    .cancelable(false)
                    .build();
        }

        // Any other id is handled by the superclass.
        return super.onCreateDialog(id, args);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dlg, Bundle args) {
        // Activity.showDialog reuses the dialog built by onCreateDialog for the same id. The
        // message therefore has to be copied from the new args here every time the dialog is
        // shown.
        super.onPrepareDialog(id, dlg, args);

        if (id == DialogId.ErrorDialog || id == DialogId.NoticeDialog) {
            final MaterialDialog md = (MaterialDialog)dlg;
            md.setContent(args.getString(DialogBundleKeys.message));
        }
    }

    private void showErrorDialog(int messageId) {
        // The string is resolved now, so the dialog receives plain text rather than a resource id.
        final Bundle args = new Bundle();
        args.putString(DialogBundleKeys.message, getString(messageId));

        showDialog(DialogId.ErrorDialog, args);
    }

    private void showNoticeDialog(int messageId) {
        final Bundle args = new Bundle();
        args.putString(DialogBundleKeys.message, getString(messageId));

        showDialog(DialogId.NoticeDialog, args);
    }

    /**
     * Holds the current navigation action. The toolbar and onBackPressedSupport share it, so the
     * back key always does the same thing as the toolbar arrow.
     */
    View.OnClickListener onNavigationBackListener;

    @Override
    public void setToolbarNavigationClose() {
        super.setToolbarNavigationClose();

        onNavigationBackListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        getToolbar().setNavigationOnClickListener(onNavigationBackListener);
    }

    @Override
    public void setToolbarNavigationBack() {
        super.setToolbarNavigationBack();

        onNavigationBackListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideQrCode();
            }
        };

        getToolbar().setNavigationOnClickListener(onNavigationBackListener);
    }

    @Override
    public void onBackPressedSupport() {

        // A null view is passed; both listeners ignore their argument.
        onNavigationBackListener.onClick(null);

    }

    private void showQrCode(){
        // A zero delay still queues the message on the handler rather than acting inline, so the
        // fragment change waits while the handler is paused.
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showBarcode),0);
    }

    private void hideQrCode(){
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.hideBarcode),0);
    }

    private void showSnackBar(@StringRes int stringRes){
        // arg1 carries the string resource that EntryErrorFragment receives; arg2 is unused and
        // set to 0.
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showToast,stringRes,0),0);
    }

    private void hideSnackBar(){
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.hideToast),0);
    }

    /**
     * Delivered on the main thread, so the fragment and dialog calls below run there. EventBus
     * calls subscribers with a higher priority value first.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onCheckInEvent(CheckInEvent event) {
        switch (event.getEventId()) {
            case toastClose: {
                hideSnackBar();
                break;
            }
            case checkInQrCode: {
                String url = getFirstNetworkUrl(event.getBarCodeEvent().getEvent(),getBaseContext());
                if(url == null){
                    if(BMEntryActivity.isBigMacBarcode(event.getBarCodeEvent().getEvent())){
                        FragmentManager fm = getSupportFragmentManager();
                        Fragment barcode = fm.findFragmentByTag(FragmentTags.Barcode);
                        // Scanning is paused before the notice appears, so no further scans arrive
                        // while the dialog is up.
                        if(barcode instanceof ElectionBarcodeFragment){
                            ((ElectionBarcodeFragment) barcode).pauseScan();
                        }
                        showNoticeDialog(R.string.election_qr_notice_scaned_bigmac);
                    }
                    break;
                }
                ContentsManager.logEvent("qr-Successful search",null);
                doCheckIn(url);

                break;
            }
            case goQrCode: {
                // This message has no case in processMessage. The visible effect comes from
                // checkCameraPermission, and the scanner itself opens in onCameraGranted.
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.hideTimeOut),0);
                checkCameraPermission();
                break;
            }
        }
    }

    public static String getFirstNetworkUrl(String data, Context context) {
        // The app's urlScheme string is inserted into the pattern as is, so any regex
        // metacharacters in it keep their regex meaning. The ? and = that follow are escaped to
        // match literally.
        String schemeWebAppEther = context.getResources().getString(R.string.urlScheme) + "://webapp\\?webAppUrl\\=";
        String schemeBrowserEther = context.getResources().getString(R.string.urlScheme)  + "://browser\\?browserUrl\\=";
        String regex = "(" + schemeWebAppEther  + "http://|"
                + schemeWebAppEther + "https://|"
                + schemeBrowserEther + "http://|"
                + schemeBrowserEther + "https://|"
                + "http://|https://"
                + "){1}[\\w\\.\\-/:\\#\\?\\=\\&\\;\\%\\~\\+]+";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(data);

        if (matcher.find()) {
            return matcher.group();
        }

        return null;
    }

    private void doCheckIn(String url) {
        ScreenTransitionUtil.onClickThroughUrl(url, true);
    }

}
