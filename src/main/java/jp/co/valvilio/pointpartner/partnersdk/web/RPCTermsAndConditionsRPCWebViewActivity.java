/*
 * Runs the same terms flow as the other terms activity, but it has no result callback and stores
 * no outcome. Authenticated state is written by AuthCompleteReceiver whenever the local
 * AUTHENTICATION_COMPLETE broadcast arrives. That receiver is registered just before
 * SmsAuthActivity is launched, and it stays registered until a 503 bypass or onDestroy unregisters
 * it. The caller sees only this activity's result: OK after a successful SMS step or a 503 bypass.
 */
package jp.co.valvilio.pointpartner.partnersdk.web;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import network.NetworkChecker;

import auth.AuthRequest;
import auth.AuthErrorHandler;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;
import jp.co.valvilio.pointpartner.sms_auth.ErrorActions;
import jp.co.valvilio.pointpartner.sms_auth.SdkConfigProvider;

import java.net.HttpURLConnection;

public class RPCTermsAndConditionsRPCWebViewActivity extends RPCWebViewActivity
        implements ErrorActions.ErrorActionListener {
    /**
     * Same guard as in the other terms activity: it is set at the completion URL and cleared on
     * failure. While it is set, every navigation is swallowed.
     */
    private boolean redirecting;

    private ProgressDialog progressDialog;

    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * One receiver instance is created in onCreate and reused for every registration, so
     * unregistering it before registering again cannot leave it registered twice.
     */
    private AuthCompleteReceiver receiver;


    /**
     * Chooses the campaign page or the mail terms page from the access-token state; the base
     * onCreate loads it.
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
        receiver = new AuthCompleteReceiver();
        // Registered in onCreate because AndroidX requires registration before the activity
        // reaches STARTED.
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
        // Removes the receiver in case the activity is destroyed while the SMS step is still
        // listening for the broadcast.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * An OK SMS result finishes with OK and no exit animation. Authenticated state is left to the
     * receiver. Any other result clears redirecting so the completion URL can be handled again.
     */
    private void handleResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();

            overridePendingTransition(0, 0);
        } else {
            redirecting = false;
        }
    }

    /**
     * A 503 response, when the package's preferences do not have user_audit_locked set, finishes
     * with OK and stops listening for the broadcast. It does not mark the user authenticated.
     * Every other failure only shows the error.
     */
    @Override
    public final void onAuthError(@NonNull VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        redirecting = false;

        NetworkResponse response = error.networkResponse;
        if (response != null && response.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

            if (!prefs.getBoolean("user_audit_locked", false)) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

                setResult(RESULT_OK);
                finish();
                return;
            }

        }

        AuthErrorHandler.showError(this, error);
    }

    @Override
    public final void onAuthResult(AuthRequest result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // The receiver is unregistered and then registered again, so a second successful result
        // still leaves exactly one registration before SmsAuthActivity starts.
        if (result != null && result.getResultStatus() != null && "SUCCESS".equals(result.getResultStatus())) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver, new IntentFilter("rakuten.intent.action.AUTHENTICATION_COMPLETE")
            );

            resultLauncher.launch(new Intent(this, SmsAuthActivity.class)
                    .putExtra("checkSmsAuthExtra", result));
        } else {
            redirecting = false;

            AuthErrorHandler.showError(this, result);
        }
    }

    /**
     * Handles URLs the same way as the other terms activity: either completion prefix starts
     * registration, other links open in a new RPCWebViewActivity, and true is always returned.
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

    /**
     * Static, so it holds no reference to the activity and uses the Context it is given. Each
     * delivery writes and saves the authenticated state.
     */
    private static final class AuthCompleteReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            NetworkChecker networkChecker = new NetworkChecker(context);
            networkChecker.markAuthenticated();
            networkChecker.saveState();
        }
    }
}
