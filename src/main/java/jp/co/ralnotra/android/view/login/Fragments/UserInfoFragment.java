/*
 * Runs the profile registration screen on the shared EventBus, subscribed from onViewCreated until
 * onDestroyView. Unlike the other login forms here, it sets up no toolbar. A tap disables the
 * button and posts doRegisterUserInfo with the form's values. Only an onFailure for that same
 * request re-enables the button. sendEvent adds this screen's Firebase report after the base
 * class's own reporting.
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registration of the user's profile (gender, birthday, zip code) after sign-up or login. The button posts doRegisterUserInfo with the form's values (updateBundle) and stays disabled
 * until that event fails; LoginActivity handles its success.
 */
public class UserInfoFragment extends LoginBaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.registerUserInfoButton)
    Button registerUserInfoButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The return value of super is discarded; this layout is the fragment's view.
        return inflater.inflate(R.layout.fragment_login_user_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids EventBus's exception on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The button field is null until this binding runs.
        unbinder = ButterKnife.bind(this, view);
        McdClickGuard.guard(registerUserInfoButton);
    }

    @OnClick(R.id.registerUserInfoButton)
    void onClickRegisterUserInfoButton(@NonNull View view) {
        // A disabled button takes no taps, so one tap yields one request until a failure arrives.
        view.setEnabled(false);
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doRegisterUserInfo, AuthEvent.EventType.none, updateBundle(), null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onAuthEvent(AuthEvent event) {
        // Other events, including this request's success, leave the button as it is.
        if (event.getEventId() == AuthEvent.EventId.doRegisterUserInfo && event.getEventType() == AuthEvent.EventType.onFailure) {
            registerUserInfoButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An IllegalStateException thrown by unregister or unbind, such as "Bindings already
        // cleared" on a second unbind, is caught and dropped.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    protected void sendEvent() {
        super.sendEvent();
        // Names screen_user_profile_init as the current screen after the base sendEvent runs.
        FirebaseEvent.setCurrentScreen(getActivity(), FirebaseEvent.ContentType.screen_user_profile_init, null);
    }
}
