/*
 * Handles the password reset request screen over the shared EventBus, registered from view
 * creation until view destruction. A tap disables the button and posts a doRequestResetPassword
 * request built from the form. Only an onFailure reply for that same request turns the button back
 * on, and every other event is ignored. The toolbar is titled for sending the reset mail and
 * closes the activity. sendEvent reports this screen to Firebase after the base reporting.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.common.McdToolBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Password reset request: the account's mail address is entered here and a reset mail is sent to it. The button posts doRequestResetPassword with the form's values (updateBundle) and stays disabled
 * until that event fails; LoginActivity handles its success.
 */
public class RequestResetPasswordFragment extends LoginBaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.mcdToolBar)
    McdToolBar mcdToolBar;

    @BindView(R.id.requestResetPasswordButton)
    Button requestResetPasswordButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout inflated here replaces whatever super returned as the fragment's view.
        return inflater.inflate(R.layout.fragment_login_request_reset_password_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering an object that is already subscribed makes EventBus throw, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before the toolbar and button are used on the next lines.
        unbinder = ButterKnife.bind(this, view);
        mcdToolBar.setTitle(getString(R.string.setting_profile_reset_password_send))
                .setFinishActivity(getActivity());
        McdClickGuard.guard(requestResetPasswordButton);
    }

    @OnClick(R.id.requestResetPasswordButton)
    void onClickRequestResetPasswordButton(@NonNull View view) {
        // Disabled before posting, so a second tap cannot post a duplicate request while the first
        // one is running.
        view.setEnabled(false);
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doRequestResetPassword, AuthEvent.EventType.none, updateBundle(), null));
    }

    /**
     * Delivered on the main thread, which the button change needs. Priority 290 sets this
     * handler's order among other AuthEvent subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onAuthEvent(AuthEvent event) {
        // Both the event id and the failure type must match; a success leaves the button disabled.
        if (event.getEventId() == AuthEvent.EventId.doRequestResetPassword && event.getEventType() == AuthEvent.EventType.onFailure) {
            requestResetPasswordButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An IllegalStateException, for example from a binding that was already cleared, ends
        // these steps silently.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (unbinder != null) {
                // Skipped when the view was never bound.
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    protected void sendEvent() {
        super.sendEvent();
        // Reports screen_user_pw_reset as the current screen, after super.sendEvent.
        FirebaseEvent.setCurrentScreen(getActivity(), FirebaseEvent.ContentType.screen_user_pw_reset, null);
    }
}
