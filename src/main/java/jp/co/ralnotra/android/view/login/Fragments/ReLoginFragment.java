/*
 * Drives the e-mail re-login screen. Each button tap becomes an AuthEvent posted on the default
 * EventBus with the bundle from updateBundle(), and onAuthEvent listens on the same bus to
 * re-enable the login button when doReLoginMail fails. Bus registration and view binding happen in
 * onViewCreated and are undone in onDestroyView, so bus events and view fields are used only while
 * the view exists. Taps on reLoginButton, twitterButton, switchRegisterButton and
 * forgetPasswordButton each post their own event id.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReLoginFragment extends LoginBaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.mcdToolBar)
    McdToolBar mcdToolBar;

    @BindView(R.id.reLoginButton)
    Button reLoginButton;

    @BindView(R.id.twitterButton)
    FrameLayout twitterButton;

    @BindView(R.id.switchRegisterButton)
    TextView switchRegisterButton;

    @BindView(R.id.forgetPasswordButton)
    TextView forgetPasswordButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_login_relogin_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        mcdToolBar.setTitle(getString(R.string.setting_auth_login))
                .setFinishActivity(getActivity());

        forgetPasswordButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPasswordButton.getPaint().setAntiAlias(true);

        // 二重押しガード
        McdClickGuard.guard(switchRegisterButton, twitterButton, reLoginButton, forgetPasswordButton);

        TrackUtil.INSTANCE.login(getActivity());
    }

    @OnClick(R.id.reLoginButton)
    void onClickReLoginButton(@NonNull View view) {
        view.setEnabled(false);
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).setCleanEmail(true);
        }
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doReLoginMail, AuthEvent.EventType.none, updateBundle(), null));
        TrackUtil.INSTANCE.loginAttempt(TrackUtil.UserMethodType.EMAIL);
    }

    @OnClick(R.id.twitterButton)
    void onClickTwitterButton(@NonNull View view) {
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goReLoginTwitter, AuthEvent.EventType.none, updateBundle(), null));
        TrackUtil.INSTANCE.loginAttempt(TrackUtil.UserMethodType.TWITTER);
    }

    @OnClick(R.id.switchRegisterButton)
    void onClickSwitchRegisterButton(@NonNull View view) {
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRegisterMail, AuthEvent.EventType.none, updateBundle(), null));
    }

    @OnClick(R.id.forgetPasswordButton)
    void onClickForgetPasswordButton(@NonNull View view) {
        // Posts goRequestResetPassword with a fresh bundle built by updateBundle() at tap time.
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goRequestResetPassword, AuthEvent.EventType.none, updateBundle(), null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onAuthEvent(AuthEvent event) {
        switch (event.getEventId()) {
            case doReLoginMail:
                switch (event.getEventType()) {
                    case onFailure:
                        reLoginButton.setEnabled(true);
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbinding, so no bus event reaches onAuthEvent after the fields are
        // nulled. The IllegalStateException from a repeated unbind is swallowed.
        super.onDestroyView();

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
        // Calls the base version first, then reports screen_user_login as the current screen
        // through FirebaseEvent.
        super.sendEvent();
        FirebaseEvent.setCurrentScreen(getActivity(), FirebaseEvent.ContentType.screen_user_login, null);
    }
}
