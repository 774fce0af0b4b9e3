/*
 * Runs a phone-number authentication flow as a three-page pager: page 0 holds SmsSendFragment,
 * page 1 VoiceAuthFragment and page 2 AuthOptionsFragment, which serves as the result page.
 * Fragment actions arrive through the listener methods and go to SmsAuthPresenter. The presenter
 * calls back to switch pages, show error or retry screens, toggle the loading dialog and end the
 * flow. Shared state is held in fields: authRequest and requestType come in through saveRequest,
 * and authenticated through setAuthenticated. onStop writes them to shared preferences. A
 * connectivity receiver is active only between onResume and onPause.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthViewPager;

public class SmsAuthActivity extends AppCompatActivity implements SmsAuthCallbacks, SmsAuthStepListener, AuthStatusListener, ErrorDialogListener, ErrorActionListener, ResultListener, ConnectivityListener {
    SmsAuthTabLayout tabLayout;
    private ImageView closeButton;
    private Toolbar toolbar;
    private TextView pageTitle;
    private FrameLayout errorFragmentContainer;
    private SmsAuthViewPager viewPager;
    private ProgressDialog progressDialog;
    private SmsAuthPresenter presenter;
    private SmsAuthPagerAdapter pagerAdapter;
    /**
     * Built once as a field, so the extra added by addAuthenticatedExtra is carried by every later
     * broadcast from onAuthenticationComplete or showResultPage.
     */
    private final Intent authCompleteIntent = new Intent("rakuten.intent.action.AUTHENTICATION_COMPLETE");
    /**
     * Read in onStop to decide whether the real result status or SYSTEM_ERROR is saved.
     */
    private boolean authenticated;
    /**
     * Non-null only between onResume and onPause; the null checks there keep the receiver from
     * being registered twice.
     */
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Stays null until saveRequest runs; onStop reads it without a null check.
     */
    private AuthRequest authRequest;
    private int requestType;

    /**
     * Close the authentication process and set code.
     */
    private void onCloseClick(View view) {
        // The pager position picks the close code: page 0 gives 2 and page 1 gives 3. Page 2 has
        // no case, so a tap there does nothing; showResultPage also hides the button on that page.
        switch (viewPager.getCurrentItem()) {
            case 0:
                presenter.close(2);
                break;
            case 1:
                presenter.close(3);
                break;
        }
    }

    /**
     * Method to show views of the content of the screen.
     */
    private void showContentViews() {
        // Reverses the hiding done by showErrorState and showRetryState, and switches the keyboard
        // mode back from keepKeyboardHidden.
        ActivityUtils.resizeForKeyboard(this);
        errorFragmentContainer.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        pageTitle.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Listener for resend code from a fragment.
     */
    @Override
    public final void onResendCode() {
        presenter.resendCode();
    }

    /**
     * Listener for code verification on a fragment.
     */
    @Override
    public final void onVerifyCode() {
        presenter.n();
    }

    /**
     * Callback for when authentication process is complete
     */
    public final void onAuthenticationComplete() {
        ActivityUtils.resizeForKeyboard(this);
        // The broadcast is sent only when b() returns false; otherwise d() is called on a checker
        // built from the application context instead.
        if (!new NetworkChecker(this).b()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(authCompleteIntent);
        } else {
            new NetworkChecker(getApplicationContext()).d();
        }
        // RESULT_OK is set before finish so the launching activity receives it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Method to change the screen to the result page.
     */
    public final void showResultPage() {
        // The keyboard is hidden before switching pages; both checks are needed because
        // getCurrentFocus returns null when no view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        showContentViews();
        // INVISIBLE keeps the button's layout space. On this page the back button calls skip
        // instead of close.
        closeButton.setVisibility(View.INVISIBLE);
        // The tab and the pager are set separately, so both must be given the same index to stay
        // in step.
        tabLayout.pageTab(2).select();
        viewPager.setCurrentItem(2);
        if (!new NetworkChecker(this).b()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(authCompleteIntent);
        } else {
            new NetworkChecker(getApplicationContext()).d();
        }
    }

    /**
     * Method to show a generic error dialog.
     */
    public final void showGenericError() {
        showErrorDialog(null,
                getString(R.string.rpcsdk_sms_auth_error_api_other_errors),
                getString(R.string.rpcsdk_sms_auth_option_ok),
                "ErrorDefaultDialog"
        );
    }

    /**
     * Method to show the first step
     */
    public final void showFirstStep() {
        showContentViews();
        ((SmsSendFragment) pagerAdapter.getItem(0)).clearCode();
        tabLayout.pageTab(0).select();
        viewPager.setCurrentItem(0);
    }

    /**
     * Method to show the second step
     */
    public final void showSecondStep() {
        showContentViews();
        ((VoiceAuthFragment) pagerAdapter.getItem(1)).clearCode();
        tabLayout.pageTab(1).select();
        viewPager.setCurrentItem(1);
    }

    /**
     * Method to show error screen.
     */
    public final void showErrorState() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        ActivityUtils.keepKeyboardHidden(this);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        // The config flag decides whether the toolbar stays visible under the error screen; the
        // title is always hidden.
        int visibility = SdkConfig.config.keepsToolbarOnError() ? View.VISIBLE : View.GONE;
        toolbar.setVisibility(visibility);
        pageTitle.setVisibility(View.GONE);
        errorFragmentContainer.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, for example when a callback lands while the app is in the background. In that
        // case the fragment may be lost on recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.sms_auth_error_fragment_container, new ErrorFragment()).commitAllowingStateLoss();
    }

    /**
     * Method to show retry screen.
     */
    public final void showRetryState() {
        // Unlike showErrorState, this leaves the toolbar and title untouched and keeps the resize
        // keyboard mode.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        ActivityUtils.resizeForKeyboard(this);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        errorFragmentContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.sms_auth_error_fragment_container, new RetryFragment()).commitAllowingStateLoss();
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_sms_auth_activity_main);
        // The adapter, pages and tabs are all wired up before presenter.start, so any callback the
        // presenter makes during start finds the pager ready.
        pagerAdapter = new SmsAuthPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.sms_auth_viewpager);
        tabLayout = findViewById(R.id.sms_auth_tabs);
        closeButton = findViewById(R.id.sms_auth_img_close);
        toolbar = findViewById(R.id.sms_auth_toolbar);
        pageTitle = findViewById(R.id.sms_auth_page_title);
        errorFragmentContainer = findViewById(R.id.sms_auth_error_fragment_container);
        SmsSendFragment smsSendFragment = new SmsSendFragment();
        VoiceAuthFragment voiceFragment = new VoiceAuthFragment();
        AuthOptionsFragment optionsFragment = new AuthOptionsFragment();
        pagerAdapter.setTitles(getResources().getStringArray(R.array.rpcsdk_sms_auth_tab_title));
        pagerAdapter.setPages(new Fragment[]{smsSendFragment, voiceFragment, optionsFragment});
        viewPager.setAdapter(pagerAdapter);
        tabLayout.attachPager(viewPager);
        tabLayout.addTabListener(new SmsAuthTabListener(this, viewPager));
        // The saved result is cleared before a new presenter starts.
        SmsAuthPresenter.clearSavedResult(this);
        presenter = new SmsAuthPresenter(SdkConfig.config.getAuthApi(), this, SdkConfig.config.getMainExecutor());
        // The request comes from the launching intent under the key "checkSmsAuthExtra" and is
        // cast from Serializable.
        presenter.start((AuthRequest) getIntent().getSerializableExtra("checkSmsAuthExtra"));
        closeButton.setOnClickListener((View view) -> onCloseClick(view));

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // This mirrors onCloseClick: page 0 closes with 2, page 1 with 3, page 2 skips,
                // and any other index simply finishes the activity.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        presenter.close(2);
                        break;
                    case 1:
                        presenter.close(3);
                        break;
                    case 2:
                        presenter.skip();
                        break;
                    default:
                        finish();
                }
            }
        };
        // Registering with this activity as lifecycle owner limits the callback to the activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (connectivityReceiver != null) {
            // Unregistering goes through the application context because registration in onResume
            // used it; the contexts must match.
            getApplicationContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (connectivityReceiver == null) {
            // The receiver is given this activity as its ConnectivityListener and listens for the
            // platform connectivity-change broadcast.
            connectivityReceiver = new ConnectivityReceiver(this);
            getApplicationContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // AuthStatus is always copied from authRequest. ResultStatus keeps the request's value
        // only when b() is true and authenticated is set; otherwise it is "SYSTEM_ERROR". For
        // example, authenticated == false always saves SYSTEM_ERROR.
        SharedPreferences.Editor editor = this.getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE).edit();
        if (new NetworkChecker(this).b() && authenticated) {
            editor.putString("AuthStatus", authRequest.getAuthStatus());
            editor.putString("ResultStatus", authRequest.getResultStatus());
        } else {
            editor.putString("AuthStatus", authRequest.getAuthStatus());
            editor.putString("ResultStatus", "SYSTEM_ERROR");
        }

        editor.putInt("RequestType", requestType);
        // apply writes asynchronously, so onStop does not block on disk.
        editor.apply();
    }

    /**
     * Method to save an AuthRequest instance and a request type.
     */
    public final void saveRequest(AuthRequest authRequest, int requestType) {
        this.authRequest = authRequest;
        this.requestType = requestType;
    }

    /**
     * Listener for sending sms from a fragment.
     */
    @Override
    public final void sendSmsCode(String code) {
        presenter.submitCode(code);
    }

    /**
     * Listener for resending sms from a fragment.
     */
    @Override
    public final void onResendRequested() {
        presenter.j();
    }

    /**
     * Listener for skipping authentication.
     */
    @Override
    public final void onSkipRequested() {
        presenter.skip();
    }

    /**
     * Method to open SMS Authentication help page.
     */
    @Override
    public final void openHelpPage() {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(SdkConfig.config.getHelpPageUrl())));
    }

    // Add intent extra.
    public final void addAuthenticatedExtra() {
        // The extra is added to the shared field intent, so any later completion broadcast carries
        // it; it is never removed.
        authCompleteIntent.putExtra("rakuten.intent.extra.AUTHENTICATED", true);
    }

    /**
     * Listener for submitting phone number.
     */
    @Override
    public final void submitPhoneNumber(String phoneNumber) {
        presenter.submitPhoneNumber(phoneNumber);
    }

    /**
     * Method to show or dismiss a loading dialog.
     */
    public final void showLoading(boolean show) {
        if (show) {
            // An indeterminate dialog with no title; the reference is kept so a later
            // showLoading(false) can dismiss it.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.rpcsdk_sms_auth_loading), true);
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // Save status of authentication.
    @Override
    public final void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    /**
     * Method to show an error dialog.
     */
    public final void showErrorDialog(String title, String message, String option, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        // The title may be null, as in showGenericError.
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("action", option);
        dialogFragment.setArguments(bundle);
        // The fragment is added with a tag and no container, so it appears as a dialog; the tag,
        // such as "ErrorDefaultDialog", identifies it in the fragment manager.
        transaction.add(dialogFragment, tag).commitAllowingStateLoss();
    }
}
