/*
 * Drives the mail change screen through the shared EventBus, registering when its view is created
 * and unregistering when the view is destroyed. A tap disables the button and posts a doChangeMail
 * request built from the form. Of the replies, only a doChangeMail onFailure re-enables the
 * button. The toolbar shows the screen title and closes the activity, and sendEvent reports this
 * screen to Firebase after the base class's own reporting.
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
 * Change of the account's mail address: the new address is entered here. The button posts doChangeMail with the form's values (updateBundle) and stays disabled
 * until that event fails; LoginActivity handles its success.
 */
public class ChangeMailFragment extends LoginBaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.mcdToolBar)
    McdToolBar mcdToolBar;

    @BindView(R.id.changeMailButton)
    Button changeMailButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by super is not used; this layout becomes the fragment's view.
        return inflater.inflate(R.layout.fragment_change_mail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if a subscriber is registered twice, so the check lets onViewCreated run
        // again while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fields are null until this binding runs, so the toolbar setup must come after it.
        unbinder = ButterKnife.bind(this, view);
        mcdToolBar.setTitle(getString(R.string.setting_change_mail))
                .setFinishActivity(getActivity());
        McdClickGuard.guard(changeMailButton);
    }

    @OnClick(R.id.changeMailButton)
    void onClickChangeMailButton(@NonNull View view) {
        // A disabled view ignores taps, so only one request is posted until a failure comes back.
        view.setEnabled(false);
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doChangeMail, AuthEvent.EventType.none, updateBundle(), null));
    }

    /**
     * Priority 290 orders this handler among other main-thread AuthEvent subscribers, with higher
     * priorities running first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onAuthEvent(AuthEvent event) {
        // A success, or any other request's failure, leaves the button disabled.
        if (event.getEventId() == AuthEvent.EventId.doChangeMail && event.getEventType() == AuthEvent.EventType.onFailure) {
            changeMailButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An IllegalStateException from these steps, such as a binding's second unbind throwing
        // "Bindings already cleared", is caught and dropped.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (unbinder != null) {
                // unbinder is null if the view was never bound, and then nothing is unbound.
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    protected void sendEvent() {
        super.sendEvent();
        // Runs after the base class's sendEvent and names screen_user_id_change as the current
        // screen.
        FirebaseEvent.setCurrentScreen(getActivity(), FirebaseEvent.ContentType.screen_user_id_change, null);
    }
}
