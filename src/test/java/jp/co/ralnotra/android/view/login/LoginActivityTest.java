/*
 * Drives the login screens from the main screen under Robolectric, reaching them by clicks through
 * the user centre, and checks each outcome against both ContentsManager's login state and
 * CrmServer's consumer records. The private helpers chain in a fixed order: openMain opens the
 * home screen, userCenter opens the user centre from it, register or logIn fills and sends the
 * form there, and enterCode finishes the one-time-code step on the screen that register returns.
 * Dialogs are read back through ShadowDialog's latest dialog, so each check reads the dialog that
 * the step just before it opened.
 */
package jp.co.ralnotra.android.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorreria.orderandpay.sdk.DorreriaOrderPay;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.login.views.LoginCommonView;
import jp.co.ralnotra.android.view.login.views.LoginSpinnerView;
import jp.co.ralnotra.android.view.mop.dialog.LoadingMessageDialogFragment;
import replacement.crm.CrmServer;

/**
 * J10: the mail registration and its one-time code, through the screens that the user centre opens, against the CRM
 * replacement; then the refusals the login rests on (a wrong code, a wrong password, the Twitter sign-in).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Shared by register and logIn; the wrong-password case appends one character to it, so it
     * differs from the registered password.
     */
    private static final String PASSWORD = "Passw0rd-2026";

    @Test
    public void mailRegistrationWithTheMailedCodeLogsTheConsumerIn() throws Exception {
        String email = "hanako@example.com";
        Activity main = openMain();
        Activity login = register(main, email);
        // CrmServer.lastSent returns the code that CrmServer recorded for this address when
        // register sent the form, so the test types exactly what the consumer was mailed.
        enterCode(login, CrmServer.lastSent(email));
        assertTrue(ContentsManager.isLoggedIn());
        // A correct code must also switch on the consumer's multi-factor flag in CrmServer's
        // record, not only log the app in.
        assertTrue(CrmServer.consumer(email).get("isMfaEnabled").getAsBoolean());
    }

    @Test
    public void aWrongPasswordOrAWrongCodeLogsNoOneIn() throws Exception {
        String email = "taro@example.com";
        Activity main = openMain();
        Activity login = register(main, email);
        String code = CrmServer.lastSent(email);
        // Chooses a code that cannot match the one sent: a sent "000000" gets "111111", and any
        // other sent code gets "000000".
        enterCode(login, code.equals("000000") ? "111111" : "000000");
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals(login.getString(R.string.mfa_otp_incorrect),
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) refusal).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(ContentsManager.isLoggedIn());
        // A refused code must leave the multi-factor flag off, the opposite of the success case.
        assertFalse(CrmServer.consumer(email).get("isMfaEnabled").getAsBoolean());

        // Logs in with the same address but a password one character longer, which does not match
        // the registered one.
        login = logIn(main, email, PASSWORD + "x");
        assertFalse(ContentsManager.isLoggedIn());
        // The login button stays enabled after the refusal, so the user can try again.
        assertTrue(login.findViewById(R.id.reLoginButton).isEnabled());
    }

    @Test
    public void theTwitterLoginIsRefusedAndTheLoginScreenSaysSo() throws Exception {
        Activity userCenter = userCenter(openMain());
        userCenter.findViewById(R.id.ucTvRelogin).performClick();
        Activity login = Host.follow(userCenter);
        login.findViewById(R.id.twitterButton).performClick();
        Host.settle(1);
        // The Twitter button starts its screen for a result; the test takes that request rather
        // than letting it launch.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(TwitterLoginActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity twitter;
        int closed;
        // Port 0 makes the system pick a free port, and try-with-resources closes the socket, so
        // nothing listens on that port.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // No call leaves this machine: the Twitter service's address goes to a proxy on a closed local port
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed));
        try {
            twitter = Host.start(request.intent);
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // With the connection refused, the Twitter screen finishes itself during start.
        assertTrue(twitter.isFinishing());
        // Robolectric does not return the result on its own, so the finished screen's code and
        // data are handed back to the login screen by hand.
        shadowOf(login).receiveResult(request.intent, shadowOf(twitter).getResultCode(), shadowOf(twitter).getResultIntent());
        Host.settle(1);
        assertTrue(Host.texts(login.getWindow().getDecorView()).contains(login.getString(R.string.login_job_do_relogin_twitter_failure)));
        assertFalse(ContentsManager.isLoggedIn());
    }

    /** The reset-password prompt, cancelled and asked again for another account, names that account. */
    @Test
    public void theResetPasswordPromptNamesTheAccountItIsAskedFor() throws Exception {
        Activity userCenter = userCenter(openMain());
        userCenter.findViewById(R.id.ucTvRelogin).performClick();
        TinyToolbarActivity login = (TinyToolbarActivity) Host.follow(userCenter);
        Bundle first = new Bundle();
        first.putString("email", "first@example.com");
        login.showResetPassword(first);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        Bundle second = new Bundle();
        second.putString("email", "second@example.com");
        login.showResetPassword(second);
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The second prompt is the latest dialog, and its text must name the second address, not
        // the first.
        assertTrue(prompt.getContentView().getText().toString().contains("second@example.com"));
    }

    /** A form row taken off the screen and put back still shows its error. */
    @Test
    public void aFormRowPutBackOnTheScreenStillShowsItsError() throws Exception {
        Activity main = openMain();
        ViewGroup content = main.findViewById(android.R.id.content);
        LoginSpinnerView row = new LoginSpinnerView(main);
        // Adding, removing and adding the row again detaches and reattaches it before setError
        // runs.
        content.addView(row);
        content.removeView(row);
        content.addView(row);
        row.setError("required");
        assertEquals("required", row.getError().toString());
    }

    /** The login-complete message, shown as the screen is recreated, is not left on it, and its caller hears it close once. */
    @Test
    public void theLoginCompleteMessageIsNotLeftShowingWhenTheScreenIsRecreated() throws Exception {
        openMain();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A one-element array, so that the lambda can count the close callbacks.
        int[] closed = {0};
        LoadingMessageDialogFragment.Companion.show(screen.get().getSupportFragmentManager(), true,
                screen.get().getString(R.string.auth_complete_login_message), dialog -> closed[0]++);
        // Runs the queued fragment transaction, so the dialog is showing before the recreate.
        ShadowLooper.idleMainLooper();
        screen.recreate();
        Host.settle(2);
        // After the recreate, no fragment is left in the manager.
        assertEquals(Collections.emptyList(), screen.get().getSupportFragmentManager().getFragments());
        // The close callback ran exactly once, neither skipped nor repeated across the recreate.
        assertEquals(1, closed[0]);
    }

    /** The user centre's register item, then the form filled and sent: the one-time code screen opens. */
    private static Activity register(Activity main, String email) throws Exception {
        Activity userCenter = userCenter(main);
        userCenter.findViewById(R.id.ucTvReg).performClick();
        Activity login = Host.follow(userCenter);
        type(login, R.id.mailAddressView, email);
        type(login, R.id.passwordView, PASSWORD);
        login.findViewById(R.id.termsCheckBox).performClick();
        login.findViewById(R.id.registerButton).performClick();
        // The sign-up round trip must finish before the code field is looked up.
        Host.settle();
        // The one-time-code field appears only once the registration has been accepted.
        assertNotNull(login.findViewById(R.id.authInputView));
        return login;
    }

    /** The user centre's login item, then the mail login form filled and sent. */
    private static Activity logIn(Activity main, String email, String password) throws Exception {
        Activity userCenter = userCenter(main);
        userCenter.findViewById(R.id.ucTvRelogin).performClick();
        Activity login = Host.follow(userCenter);
        type(login, R.id.mailAddressView, email);
        type(login, R.id.passwordView, password);
        login.findViewById(R.id.reLoginButton).performClick();
        Host.settle();
        return login;
    }

    /**
     * Clicking the home screen's user item starts the user centre, and Host.follow returns the
     * screen it started.
     */
    private static Activity userCenter(Activity main) throws Exception {
        main.findViewById(R.id.mainLlUser).performClick();
        return Host.follow(main);
    }

    private static void enterCode(Activity login, String code) throws Exception {
        type(login, R.id.authInputView, code);
        // The code goes in before the submit button is clicked, and settle lets the verification
        // finish before the caller asserts.
        login.findViewById(R.id.auth).performClick();
        Host.settle();
    }

    /**
     * The cast is unchecked because findViewById cannot carry the generic type; putEditValue fills
     * the form view's own value.
     */
    @SuppressWarnings("unchecked")
    private static void type(Activity activity, int id, String text) {
        ((LoginCommonView<CharSequence>) activity.findViewById(id)).putEditValue(text);
    }

    /** MainActivity as a returning user opens it, the first-run tutorial seen. */
    private static Activity openMain() throws Exception {
        // Marks the tutorial as seen on the SDK's shared configuration before Host.openMain is
        // called.
        DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().setHasSeenTutorial(true);
        return Host.openMain();
    }
}
