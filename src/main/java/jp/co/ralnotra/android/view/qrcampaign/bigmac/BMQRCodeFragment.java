/*
 * Runs a QR-scan screen that accepts only codes with one fixed URI prefix, sends the scanned id to
 * add a point, then fetches the user and news before asking the host to show the post screen. The
 * barcode base class drives the camera and posts BarCodeEvent; this class reacts on the main
 * thread through EventBus subscribers that chain scan, BigMacJob.addPoint, BigMacPointEvent,
 * BigMacJob.getUser, BigMacUserEvent, getTopNewsAndPostTitle and finally BigMacClickEvent goPost.
 * The isRequest flag is the shared state: a scan sets it, later scans and stray result events are
 * ignored while it is set, and it is cleared when the flow finishes, when the user gives up on an
 * error, or on back. A single main-looper timer stops the camera and posts a timeout event if no
 * request starts in time; it is rearmed on resume, show and after dialogs, and cancelled when a
 * request starts or the screen goes away.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.Set;
import java.util.concurrent.TimeoutException;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.bigmac.BMPoint;
import jp.co.ralnotra.android.model.bigmac.BMPointResult;
import jp.co.ralnotra.android.model.bigmac.BMPostInfo;
import jp.co.ralnotra.android.model.bigmac.BMUser;
import jp.co.ralnotra.android.model.bigmac.BMUserResult;
import jp.co.ralnotra.android.model.bigmac.ReqBMPoint;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.beacon.loyaltyCards.BarcodeFragment;
import jp.co.ralnotra.android.view.beacon.util.BarCodeEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacPointEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacQRTimeoutEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMQRCodeFragment extends BarcodeFragment {

    /**
     * Message of the TimeoutException wrapped in the BigMacQRTimeoutEvent posted when scanning
     * times out.
     */
    public static final String TIMEOUT_QRCODE_SCAN = "TIMEOUT_QRCODE_SCAN";

    /**
     * Holds only the scan timeout; startTimerMain removes every callback on it, so any other work
     * posted here would be dropped too.
     */
    private final Handler _handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    /**
     * True while an add-point or get-user request started by a scan is in flight or waiting on a
     * retry choice; it blocks duplicate scans and result events not started here.
     */
    private boolean isRequest = false;
    /**
     * Last scanned id, kept so the retry button can resend the same code.
     */
    private String barcode;

    public static BMQRCodeFragment newInstance() {
        final BMQRCodeFragment fragment = new BMQRCodeFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @LayoutRes
    protected int getLayout() {
        return R.layout.fragment_bm_qr_code;
    }

    /**
     * Loading state is delegated to the host; when the host is another activity or the fragment is
     * detached, nothing happens.
     */
    @Override
    protected void showLoading(final Boolean isLoading) {
        FragmentActivity fragmentActivity = getActivity();
        if(fragmentActivity != null && fragmentActivity instanceof BMEntryActivity) {
            ((BMEntryActivity)fragmentActivity).showLoading(isLoading);
        }
    }

    /**
     * Default timeout of 30000 ms, that is 30 seconds.
     */
    private void startTimer() {
        startTimer(30000);
    }

    /**
     * Ensures startTimerMain always runs on the main thread, directly when already there,
     * otherwise by posting to the main-looper handler.
     */
    private void startTimer(final long millis) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            startTimerMain(millis);
        } else {
            _handler.post(new Runnable() {
                @Override
                public void run() {
                    startTimerMain(millis);
                }
            });
        }
    }

    private void startTimerMain(long millis) {
        // Clearing first keeps at most one timeout pending; a call with millis of zero or less
        // therefore only cancels.
        _handler.removeCallbacksAndMessages(null);
        if (millis > 0) {
            _handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The camera stops before the event is posted so no scan arrives while the
                    // timeout dialog is shown; onBigMacQRTimeoutEvent restarts both.
                    stopCameraSource();
                    EventBus.getDefault().post(new BigMacQRTimeoutEvent(new TimeoutException(TIMEOUT_QRCODE_SCAN)));
                }
            }, millis);
        }
    }

    /**
     * Passing -1 makes startTimerMain cancel without posting a new timeout.
     */
    private void stopTimer() {
        startTimer(-1);
    }

    @Override
    protected void startCameraSource() {
        super.startCameraSource();
        ContentsManager.logEvent("BIGMac50th-qr-search-Start", null);
    }

    /**
     * Null barcodes, null raw values and values without the fixed prefix are all rejected.
     */
    @Override
    protected boolean isFind(Barcode barcode) {
        if (barcode != null && barcode.rawValue != null) {
            if (barcode.rawValue.startsWith("mcdonaldsjp://bm2018"))
                return true;
        }

        return false;
    }

    /**
     * Acts like the back button and always reports the key as consumed.
     */
    public boolean onBackKey() {
        onClickBackButton();
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarCodeEvent(BarCodeEvent event) {
        // The QrCode action type: a barcode has been scanned
        if (event.getActionType() == BarCodeEvent.ActionType.QrCode && (!isRequest)) {
            // The timer is cancelled before the request starts so a timeout cannot fire while
            // waiting for the result.
            stopTimer();
            isRequest = true;

            String code = event.getEvent();
            Uri uri = Uri.parse(code);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.contains("id")) {
                barcode = uri.getQueryParameter("id");
            } else {
                barcode = code;
            }

            BigMacJob.addPoint(ReqBMPoint.PointType.BurgerPoint, barcode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacPointEvent(final BigMacPointEvent event) {
        // Results arriving while no scan request is pending are ignored.
        if (!isRequest) {
            return;
        }
        if (event.getEventId() != BigMacEvent.EventId.bmAddPointBarcode) {
            return;
        }

        Exception exception = event.getException();
        BMPoint response = event.getResponse();
        // An exception, a null response, an unsuccessful response or a missing first result all
        // count as a connection failure.
        if ((exception != null) || (response == null) || (!response.isSuccess()) || (response.first() == null)) {
            showLoading(false);

            showBigMacErrorDialog("",
                    getString(R.string.dialog_bm_failure_connection),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry keeps isRequest set and resends the stored barcode; the timer
                            // stays stopped.
                            isRequest = true;
                            BigMacJob.addPoint(ReqBMPoint.PointType.BurgerPoint, barcode);
                        }
                    },
                    getString(R.string.dialog_bm_button_ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Giving up clears the request and rearms the 30 second timer so
                            // scanning resumes.
                            isRequest = false;
                            startTimer();
                        }
                    });
            return;
        }

        final BMPointResult result = response.first();
        // On OK the loading state stays on and the flow continues with getUser, answered in
        // onBigMacUserEvent.
        if (result.status == BMPointResult.StatusType.OK) {
            ContentsManager.logEvent("BIGMac50th-qr-search-Successful", null);
            BigMacJob.getUser();
        } else {
            showLoading(false);
            // These defaults stand for ConsumerIdError and any status not listed below.
            int message = R.string.dialog_bm_failure_add_point;
            int button = R.string.dialog_bm_button_ok;

            if (result.status == BMPointResult.StatusType.CodeError) {
                message = R.string.dialog_bm_failure_add_point_code;
            } else if (result.status == BMPointResult.StatusType.ConsumerIdError) {
                // the generic add-point failure message is shown
            } else if (result.status == BMPointResult.StatusType.OutsidePeriod) {
                // OutsidePeriod gets its own message and a back label instead of OK.
                message = R.string.dialog_bm_failure_add_point_outside;
                button = R.string.dialog_bm_button_back;
            }

            showBigMacDialog("",
                    getString(message),
                    getString(button),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // OutsidePeriod sends the host to the top screen without clearing
                            // isRequest; every other status clears it and rearms the timer.
                            if (result.status == BMPointResult.StatusType.OutsidePeriod) {
                                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
                            } else {
                                isRequest = false;
                                startTimer();
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacUserEvent(BigMacUserEvent event) {
        if (!isRequest) {
            return;
        }
        // Only the get-user result is handled here.
        if (event.getEventId() != BigMacEvent.EventId.bmGetUser) {
            return;
        }

        Exception exception = event.getException();
        BMUser response = event.getResponse();
        // Same failure conditions as for add-point, but handleFailure retries getUser instead of
        // resending the barcode.
        if ((exception != null) || (response == null) || (!response.isSuccess()) || (response.first() == null)) {
            handleFailure();
            return;
        }
        final BMUserResult result = response.first();
        if (result.status == BMUserResult.StatusType.OK) {
            int temp = 0;
            // The stored total is read before setBigMacUserInfo saves the new result; an empty
            // value counts as 0, and a non-numeric one makes parseInt throw.
            String point = ContentsManager.Preference.getBigMacTotalPoint();
            int currentPoint = point.isEmpty() ? 0 : Integer.parseInt(point);
            // A null or empty totalpoint gives 0; for example stored "3" and totalpoint "5" pass
            // newTotalpoint 5 and currentPoint 3.
            if (result.totalpoint != null && !result.totalpoint.isEmpty()) {
                temp = Integer.parseInt(result.totalpoint);
            }
            final int newTotalpoint = temp;
            ContentsManager.Preference.setBigMacUserInfo(result);
            // ニュース取得
            BigMacJob.getTopNewsAndPostTitle(newTotalpoint, currentPoint, new BigMacJob.NewsAndPostTitleResultCallback() {
                @Override
                public void onSuccess(String newsTitle, Bitmap postBitmap, boolean hasBurgerPost) {
                    // Request and loading are cleared before goPost is posted with the post bitmap
                    // and the hasBurgerPost flag.
                    isRequest = false;
                    showLoading(false);
                    EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goPost, new BMPostInfo(false, hasBurgerPost, postBitmap)));
                }
                @Override
                public void onFailure(Exception e) {
                    handleFailure();
                }
            });
        } else {
            handleFailure();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacQRTimeoutEvent(BigMacQRTimeoutEvent event) {
        // The dialog cannot be cancelled, so OK is the only way out, and it restarts both the
        // camera and the 30 second timer.
        showBigMacDialog("", getString(R.string.dialog_bm_failure_qr_timeout), getString(R.string.dialog_bm_button_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BMQRCodeFragment.this.startCameraSource();
                BMQRCodeFragment.this.startTimer();
            }
        });
    }

    /**
     * Cancels the timer and clears the request flag first, so a result that arrives after leaving
     * is ignored.
     */
    @OnClick(R.id.btn_back)
    void onClickBackButton() {
        stopTimer();
        isRequest = false;
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the same layout that getLayout names and returns it, ignoring the view returned
        // by super.
        View view = inflater.inflate(R.layout.fragment_bm_qr_code, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
    }

    /**
     * Counterpart of onShow; the timer is cancelled so no timeout fires while the screen is
     * hidden.
     */
    public void onHide() {
        MyApplication.getContext().pauseSubscriber(BigMacEvent.class.getName(), BigMacEvent.class);
        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onResume() {
        // Each resume rearms the 30 second timeout and logs a display event.
        super.onResume();
        startTimer();
        ContentsManager.logEvent("BIGMac50th-qr-Display", null);
    }

    public void onShow() {
        MyApplication.getContext().resumeSubscriber(BigMacEvent.class.getName());
        startTimer();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the click guard to the back button once its view exists.
        McdClickGuard.guard(btnBack);
    }

    /**
     * One-button form: with no negative text, no negative button is added.
     */
    protected void showBigMacDialog(String title, String content, String buttonText, View.OnClickListener positiveClick) {
        showBigMacDialog(title, content, buttonText, positiveClick, null, null);
    }

    /**
     * The positive button is always labelled retry; the negative one takes the given text and
     * callback.
     */
    protected void showBigMacErrorDialog(String title, String content,
                                         View.OnClickListener positiveClick,
                                         String negative,
                                         View.OnClickListener negativeClick) {
        showBigMacDialog(title, content,
                getString(R.string.dialog_bm_button_retry),
                positiveClick,
                negative,
                negativeClick);
    }

    private void showBigMacDialog(
            String title,
            String content,
            String buttonText,
            View.OnClickListener positiveClick,
            String negative,
            View.OnClickListener negativeClick) {
        // The dialog cannot be cancelled; each button dismisses first and then calls its callback,
        // so a null callback only closes the dialog.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust));
        builder.title(title);
        builder.content(content);
        builder.positiveText(buttonText);
        builder.cancelable(false);
        if (negative != null && (!negative.isEmpty())) {
            builder.negativeText(negative);
        }

        final MaterialDialog dialog = builder.show();
        // Cancelling is turned off on both the builder and the shown dialog, so only a button can
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final TextView actionButton = dialog.getActionButton(DialogAction.POSITIVE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (positiveClick != null) {
                    positiveClick.onClick(v);
                }
            }
        });
        McdClickGuard.guard(actionButton);

        // The negative button is wired under the same non-empty condition that added it.
        if (negative != null && (!negative.isEmpty())) {
            final TextView actionButton2 = dialog.getActionButton(DialogAction.NEGATIVE);
            actionButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (negativeClick != null) {
                        negativeClick.onClick(v);
                    }
                }
            });
            McdClickGuard.guard(actionButton2);
        }
    }

    /**
     * Handles get-user failures: the flag is cleared at once, Retry sets it again before calling
     * getUser, and OK leaves it cleared and rearms the timer.
     */
    private void handleFailure() {
        isRequest = false;
        showLoading(false);

        showBigMacErrorDialog("",
                getString(R.string.dialog_bm_failure_connection),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isRequest = true;
                        BigMacJob.getUser();
                    }
                },
                getString(R.string.dialog_bm_button_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isRequest = false;
                        startTimer();
                    }
                });
    }
}
