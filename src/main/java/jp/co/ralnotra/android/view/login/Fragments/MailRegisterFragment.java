/*
 * Drives the e-mail sign-up screen. The register button is enabled only while the terms box is
 * selected and the e-mail and password pass local checks. Each button tap becomes an AuthEvent
 * posted on the default EventBus, carrying the bundle from updateBundle(). The same bus delivers
 * results back to onAuthEvent, which handles a failed doRegisterMail by re-enabling the button and
 * showing either a fraud dialog or an inline error plus a dialog that leads to re-login. Views are
 * bound in onViewCreated and released in onDestroyView, so the view fields are usable only between
 * those calls; needAbandonedScreenEvent, reset in onResume and cleared by any leaving tap, decides
 * whether onDestroy logs an abandoned-screen event.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.exception.ServerApiException;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.MopUtil;
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailRegisterFragment extends LoginBaseFragment {
    /**
     * Stays true while no leaving tap has happened since the last onResume. For example, if the
     * user opens the screen and presses back, onDestroy sees true and logs the abandoned event; if
     * the user taps register first, the flag is false and nothing is logged.
     */
    private boolean needAbandonedScreenEvent = true;

    /**
     * Holds the binding made in onViewCreated. Unbinding it nulls the view fields, and unbinding a
     * second time throws IllegalStateException.
     */
    private Unbinder unbinder;

    @BindView(R.id.mcdToolBar)
    McdToolBar mcdToolBar;

    @BindView(R.id.registerButton)
    Button registerButton;

    @BindView(R.id.twitterButton)
    FrameLayout twitterButton;

    @BindView(R.id.switchReloginButton)
    TextView switchReloginButton;

    @BindView(R.id.tvResetPassWord)
    TextView tvResetPassWord;

    @BindView(R.id.loginEditSubTitleView)
    TextView loginEditSubTitleView;

    /**
     * Looked up as optional, so this field and termsCheckBox may be null when the inflated layout
     * lacks the id.
     */
    @Nullable
    @BindView(R.id.errorMessageLayout)
    LinearLayout errorMessageLayout;

    @Nullable
    @BindView(R.id.termsCheckBox)
    protected ImageView termsCheckBox;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class's return value is discarded; this fragment returns its own layout,
        // inflated with attachToRoot false so the fragment manager attaches it later.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_login_mail_register_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the toolbar, guard and checkbox calls below, because the fields
        // are null until then.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, so this check keeps a
        // recreated view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mcdToolBar.setTitle(getString(R.string.register_title))
                .setFinishActivity(getActivity());
        McdClickGuard.guard(registerButton, twitterButton, switchReloginButton);

        tvResetPassWord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvResetPassWord.getPaint().setAntiAlias(true);

        TrackUtil.INSTANCE.signUp(getActivity());

        // The checkbox is an ImageView whose selected state stands for agreement; each tap flips
        // that state and re-runs the full form check.
        termsCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsCheckBox.setSelected(!termsCheckBox.isSelected());
                boolean checkFormValid = isFormValid();
                // setEnabled is called only when the result differs. For example, if the button is
                // already disabled and the form is still invalid, nothing is touched.
                if (checkFormValid != registerButton.isEnabled()) {
                    registerButton.setEnabled(checkFormValid);
                }
            }
        });
    }

    @OnClick(R.id.registerButton)
    void onClickRegistButton(@NonNull View view) {
        // Leaving by this path is not an abandonment, so onDestroy skips its log unless onResume
        // runs again first.
        needAbandonedScreenEvent = false;
        view.setEnabled(false);
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doRegisterMail, AuthEvent.EventType.none, updateBundle(), null));
        TrackUtil.INSTANCE.signUpAttempt(TrackUtil.UserMethodType.EMAIL);
    }

    @OnClick(R.id.twitterButton)
    void onClickTwitterButton(@NonNull View view) {
        needAbandonedScreenEvent = false;
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRegisterTwitter, AuthEvent.EventType.none, updateBundle(), null));
        TrackUtil.INSTANCE.signUpAttempt(TrackUtil.UserMethodType.TWITTER);

    }

    @OnClick(R.id.switchReloginButton)
    void onClickSwitchRegisterButton(@NonNull View view) {
        needAbandonedScreenEvent = false;
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).setCleanEmail(true);
        }
        EventBus.getDefault().post(
                new AuthEvent(AuthEvent.EventId.goReLoginMail,
                        AuthEvent.EventType.none,
                        updateBundle(),
                        null,
                        "Sign Up - Existing user (Registration form footer)"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onAuthEvent(AuthEvent event) {
        switch (event.getEventId()) {
            case doRegisterMail:

                switch (event.getEventType()) {
                    case onFailure:
                        // Undoes the disable from onClickRegistButton so the user can retry.
                        registerButton.setEnabled(true);
                        boolean isFraud = false;
                        // Fraud is detected only from a ServerApiException whose reason is
                        // SIGNUP_FRAUD. Any other exception, including null, counts as an ordinary
                        // failure.
                        if (event.getException() instanceof ServerApiException) {
                            ServerApiException ex = (ServerApiException) event.getException();
                            if (ex.getReason() == ServerApiException.ExceptionReason.SIGNUP_FRAUD) {
                                isFraud = true;
                            }
                        }
                        // Ordinary failures reveal the inline error text, its layout and the
                        // reset-password link; a fraud failure leaves them as they were and shows
                        // only the dialog.
                        if (!isFraud) {
                            tvResetPassWord.setVisibility(View.VISIBLE);
                            errorMessageLayout.setVisibility(View.VISIBLE);
                            loginEditSubTitleView.setVisibility(View.VISIBLE);
                            loginEditSubTitleView.setText(MopUtil.INSTANCE.getString(R.string.auth_email_error_login));
                            loginEditSubTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.input_error));
                            // The listener is set again on each failure, replacing the previous
                            // one, and each tap posts goRequestResetPassword with a fresh bundle.
                            tvResetPassWord.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRequestResetPassword, AuthEvent.EventType.none, updateBundle(), null));
                                }
                            });
                        }
                        // Both cases end in a dialog; isFraud picks which title and message it
                        // shows.
                        showLoginDialog(isFraud);
                        break;
                }
                break;
        }
    }

    private boolean checkEmailValid() {
        CharSequence emailStringBuilder = mailAddressView.getEditValue();
        String email = emailStringBuilder.toString();
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Rejects an empty value, then any value shorter than passwordView.getMinLength(). With a
     * minimum of 8, a 7-character password fails and an 8-character one passes.
     */
    private boolean checkPasswordValid() {
        CharSequence passwordStringBuilder = passwordView.getEditValue();
        String password = passwordStringBuilder.toString();
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (password.length() < passwordView.getMinLength()) {
            return false;
        }
        return true;
    }

    private boolean checkValid() {
        // Short-circuits left to right, so an unselected terms box returns false without reading
        // either field.
        return this.termsCheckBox.isSelected() && checkEmailValid() && checkPasswordValid();
    }

    /**
     * Non-private entry point used by the checkbox listener; it returns the checkValid() result
     * unchanged.
     */
    boolean isFormValid() {
        return checkValid();
    }

    /**
     * Builds a two-button dialog themed with MaterialDialog_Cust that shows the fraud or normal
     * error text. Button listeners are attached after show(), because the action buttons are read
     * from the dialog that show() returns.
     */
    private void showLoginDialog(boolean isFraud) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MaterialDialog_Cust));

        if (isFraud) {
            builder.title(getString(R.string.register_error_title_fraud));
            builder.content(getString(R.string.register_error_message_fraud));
        } else {
            builder.title(getString(R.string.register_error_title));
            builder.content(getString(R.string.register_error_message));
        }

        builder.positiveText(getString(R.string.login_normal_button));
        builder.negativeText(getString(R.string.common_cancel));


        final MaterialDialog dialog = builder.show();

        View positiveButton = dialog.getActionButton(DialogAction.POSITIVE);

        // The positive button leads to mail re-login with setCleanEmail(false), the opposite of
        // the footer link, which passes true.
        positiveButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (getActivity() != null) {
                ((LoginActivity) getActivity()).setCleanEmail(false);
            }
            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goReLoginMail, AuthEvent.EventType.none, updateBundle(), null));
        });
        McdClickGuard.guard(positiveButton);

        // The negative button only dismisses, leaving the user on the sign-up form.
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the abandoned-screen log each time the screen returns to the foreground, so an
        // earlier leaving tap counts only until the next resume.
        needAbandonedScreenEvent = true;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views, then unregisters from the bus. The IllegalStateException that a
        // repeated unbind throws is swallowed here, along with any other IllegalStateException
        // from these calls.
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (IllegalStateException e) {
            // do nothing
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The abandoned event is logged only if no register, Twitter or switch tap has happened
        // since the last resume.
        if (needAbandonedScreenEvent) {
            ContentsManager.logEvent("Sign Up - Abandoned Screen", null);
        }
    }

    @Override
    protected void sendEvent() {
        // Calls the base version first, then reports screen_user_subscribe as the current screen
        // through FirebaseEvent.
        super.sendEvent();
        FirebaseEvent.setCurrentScreen(getActivity(), FirebaseEvent.ContentType.screen_user_subscribe, null);
    }
}
