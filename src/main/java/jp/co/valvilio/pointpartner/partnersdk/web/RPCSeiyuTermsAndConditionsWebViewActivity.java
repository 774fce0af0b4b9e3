/*
 * Shows the terms page in the inherited web view and turns the user's path through it into one
 * outcome for the static authCallback. When the page reaches a completion URL, handleUrl shows a
 * loading dialog, records the mail opt-in and calls SdkConfigProvider.register with this activity,
 * which implements ErrorActions.ErrorActionListener. onAuthResult and onAuthError then either
 * launch SmsAuthActivity through resultLauncher or store an error in the SMS_AUTH_PREF
 * preferences. handleResult and the 503 branch of onAuthError submit AUTHENTICATED directly.
 * onStop delivers any stored error, or reports the terms as not accepted when the activity
 * finishes before any outcome. setAuthCallback must be called before any of these paths runs.
 */
package jp.co.valvilio.pointpartner.partnersdk.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import network.NetworkChecker;

import auth.ResultCallback;
import auth.AuthRequest;
import auth.AuthErrorHandler;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;
import jp.co.valvilio.pointpartner.sms_auth.ErrorActions;
import jp.co.valvilio.pointpartner.sms_auth.SdkConfigProvider;

import java.net.HttpURLConnection;

/**
 * Terms and conditions web view activity that reports the authentication outcome to a callback.
 */
public class RPCSeiyuTermsAndConditionsWebViewActivity extends RPCWebViewActivity
        implements ErrorActions.ErrorActionListener {
    /**
     * Set to true by either listener callback. onStop reads it to choose between delivering a
     * stored outcome and reporting that the terms were not accepted.
     */
    private boolean completed;

    /**
     * True from the moment a completion URL is seen until a failure, or a non-OK SMS result,
     * resets it. While it is true, handleUrl swallows every navigation, so a repeated completion
     * load cannot register a second time.
     */
    private boolean redirecting;

    /**
     * The blocking loading dialog opened at the completion URL. Each listener callback dismisses
     * it, and a new completion URL replaces it.
     */
    private ProgressDialog progressDialog;

    /**
     * Starts SmsAuthActivity and delivers its result to handleResult. It is registered in onCreate
     * and unregistered in onDestroy.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Static, so every instance and every later launch share it. onStop, handleResult and
     * onAuthError call submit on it directly.
     */
    private static ResultCallback authCallback;

    /**
     * Picks the start page that the base onCreate loads: the campaign page when RPCManager reports
     * a valid access token, otherwise the mail terms page.
     */
    @Override
    protected final String getUrl() {
        if (RPCManager.INSTANCE.isAccessTokenValid()) {
            return "https://pointcard.valvilio.co.jp/sp/css/script/campaign/data/RPPSDK/rpoint3b.html";
        }
        return "https://pointcard.valvilio.co.jp/sp/inc/app_sdk/tnc3_mail/";
    }

    /**
     * onCreate method of PointPartner SDK.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires this registration before the activity reaches STARTED, which is why it
        // happens here and not when the launch is needed.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleResult);
    }

    /**
     * On destroy method of PointPartner SDK.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        resultLauncher.unregister();
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // Reads the outcome stored by onAuthError or onAuthResult. A RequestType of -1 means
        // nothing is stored.
        SharedPreferences smsAuthPrefs = getSharedPreferences(
                "SMS_AUTH_PREF", Context.MODE_PRIVATE);
        int requestType =
                smsAuthPrefs.getInt("RequestType", -1);

        if (requestType != -1) {
            // Delivers the stored statuses and then removes all three keys, so each stored outcome
            // is submitted once. The default "" stands in for any key that is absent.
            if (completed) {
                String authStatus = smsAuthPrefs
                        .getString("AuthStatus", "");
                String resultStatus =
                        smsAuthPrefs.getString("ResultStatus", "");
                AuthRequest authError = new AuthRequest();
                authError.setAuthStatus(authStatus);
                authError.setResultStatus(resultStatus);
                authCallback.submit(authError);
                smsAuthPrefs.edit().remove("RequestType").apply();
                smsAuthPrefs.edit().remove("AuthStatus").apply();
                smsAuthPrefs.edit().remove("ResultStatus").apply();
            }
        }

        // onStop also runs when the app is only backgrounded, so isFinishing limits this to
        // leaving the screen. For example, back with no web history makes the base class finish;
        // completed is still false, so the callback gets SUCCESS with
        // TERMS_AND_CONDITION_NOT_ACCEPTED.
        if (!completed && isFinishing()) {
            AuthRequest authError = new AuthRequest();
            authError.setResultStatus("SUCCESS");
            authError.setAuthStatus("RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED");
            authCallback.submit(authError);
        }
    }


    public static void setAuthCallback(ResultCallback authCallback) {
        RPCSeiyuTermsAndConditionsWebViewActivity.authCallback = authCallback;
    }

    /**
     * An OK result from SmsAuthActivity finishes this screen with OK. AUTHENTICATED is reported
     * only if RPCManager also says the terms were accepted. Any other result clears redirecting,
     * so the completion URL can be handled again.
     */
    private void handleResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();

            if (RPCManager.INSTANCE.isTermsAndConditionsAccepted()) {
                NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());
                networkChecker.markAuthenticated();
                networkChecker.saveState();

                AuthRequest authError = new AuthRequest();
                authError.setResultStatus("SUCCESS");
                authError.setAuthStatus("AUTHENTICATED");
                authCallback.submit(authError);
            }

            // Called after finish, so the closing transition runs with no animation.
            overridePendingTransition(0, 0);
        } else {
            redirecting = false;
        }
    }

    /**
     * A 503 response, when the package's preferences do not have user_audit_locked set, counts as
     * authenticated: the state is saved, AUTHENTICATED is submitted and the activity finishes with
     * OK. The return skips the error dialog and the stored outcome.
     */
    @Override
    public final void onAuthError(@NonNull VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        redirecting = false;
        // Marks an outcome as reached, so leaving the screen after this error does not also report
        // the terms as not accepted.
        completed = true;

        NetworkResponse response = error.networkResponse;
        if (response != null && response.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

            if (!prefs.getBoolean("user_audit_locked", false)) {
                NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());
                networkChecker.markAuthenticated();
                networkChecker.saveState();

                AuthRequest authError = new AuthRequest();
                authError.setResultStatus("SUCCESS");
                authError.setAuthStatus("AUTHENTICATED");
                authCallback.submit(authError);

                setResult(RESULT_OK);
                finish();
                return;
            }

        }

        SharedPreferences smsAuthPrefs = getSharedPreferences(
                "SMS_AUTH_PREF", Context.MODE_PRIVATE);
        // The stored outcome is delivered by onStop. A 401 is stored as RequestType 3 with SUCCESS
        // and RPSDKAUTHERROR_INVALID_TOKEN. Any other failure, including one with no response, is
        // RequestType 1 with SYSTEM_ERROR and no auth status set here.
        int requestType = 1;
        AuthRequest authError = new AuthRequest();
        if (response != null && response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            requestType = 3;
            authError.setResultStatus("SUCCESS");
            authError.setAuthStatus("RPSDKAUTHERROR_INVALID_TOKEN");
        } else {
            authError.setResultStatus("SYSTEM_ERROR");
        }

        smsAuthPrefs.edit().putInt("RequestType",
                requestType).putString(
                "AuthStatus", authError.getAuthStatus()).putString(
                "ResultStatus", authError.getResultStatus()).apply();

        AuthErrorHandler.showError(this, error);
    }

    /**
     * Only a non-null result whose result status is exactly "SUCCESS" moves on to SMS
     * authentication; the result travels as the checkSmsAuthExtra extra. redirecting stays true
     * until handleResult sees the SMS outcome.
     */
    @Override
    public final void onAuthResult(AuthRequest result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        completed = true;

        if (result != null && result.getResultStatus() != null && "SUCCESS".equals(result.getResultStatus())) {
            resultLauncher.launch(new Intent(this, SmsAuthActivity.class)
                    .putExtra("checkSmsAuthExtra", result));
        } else {
            // The failure path clears redirecting so the completion URL can be retried, shows the
            // error, and stores RequestType 1 with SYSTEM_ERROR for onStop to submit.
            redirecting = false;

            AuthErrorHandler.showError(this, result);

            SharedPreferences smsAuthPrefs = getSharedPreferences(
                    "SMS_AUTH_PREF", Context.MODE_PRIVATE);
            AuthRequest authError = new AuthRequest();
            authError.setResultStatus("SYSTEM_ERROR");

            smsAuthPrefs.edit().putInt("RequestType",
                    1).putString(
                    "AuthStatus", authError.getAuthStatus()).putString(
                    "ResultStatus", authError.getResultStatus()).apply();
        }
    }

    /**
     * Returns true for every URL, so the web view never navigates by itself. Either completion
     * prefix starts registration. Any other link opens in a new plain RPCWebViewActivity that has
     * a title but no redirect URL.
     */
    @Override
    public final boolean handleUrl(@NonNull String url) {
        if (redirecting) {
            return true;
        }

        if (url.startsWith("https://point.valvilio.co.jp/rpointcard/sp/inc/app_sdk/tnc/comple")
                || url.startsWith("https://pointcard.valvilio.co.jp/sp/inc/app_sdk/tnc/comple")) {
            redirecting = true;

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            progressDialog = ProgressDialog.show(this, null,
                    getString(R.string.rpcsdk_loading), true);

            // Mail magazine opt-in flag carried by the completion URL.
            boolean mailMagazineOptIn = url.contains("mail_maga=1");

            new NetworkChecker(this).setMailMagazineOptIn(mailMagazineOptIn);
            SdkConfigProvider.INSTANCE.register(this);
        } else {
            Intent intent = new Intent(this, RPCWebViewActivity.class);
            intent.setData(Uri.parse(url));
            intent.putExtra("rpcsdk.intent.extra.TITLE",
                    getString(R.string.rpcsdk_r_point_card_title));

            startActivity(intent);
        }

        return true;
    }
}
