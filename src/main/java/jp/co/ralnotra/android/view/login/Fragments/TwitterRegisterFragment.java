/*
 * Registration screen for signing up through a social account: a register click posts an AuthEvent
 * with id doRegisterTwitter and the bundle from updateBundle() on the default EventBus.
 * needAbandonedScreenEvent tracks whether the user left without registering; onResume sets it, a
 * register click clears it, and onDestroy logs an abandoned-screen event only while it is still
 * set. sendEvent adds this screen's view record on top of the base class's.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.common.McdToolBar;

import org.greenrobot.eventbus.EventBus;

public class TwitterRegisterFragment extends LoginBaseFragment {

  @BindView(R.id.registerButton)
  Button registerButton;

  @BindView(R.id.mcdToolBar)
  McdToolBar mcdToolBar;


  private Unbinder unbinder;
  /**
   * True unless the register button was pressed since the last onResume.
   */
  private boolean needAbandonedScreenEvent = true;

  @OnClick(R.id.registerButton)
  void onClickRegistButton(View view) {
    needAbandonedScreenEvent = false;
    EventBus.getDefault().post(
        new AuthEvent(AuthEvent.EventId.doRegisterTwitter, AuthEvent.EventType.none, updateBundle(), null));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The view returned by the super call is discarded; this layout is inflated instead.
    return inflater.inflate(R.layout.fragment_login_social_register, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (needAbandonedScreenEvent) {
      ContentsManager.logEvent("Sign Up - Abandoned Screen", null);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A second unbind throws IllegalStateException; it is swallowed so teardown continues.
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (IllegalStateException e) {
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    needAbandonedScreenEvent = true;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    mcdToolBar
        .setTitle(getString(R.string.register_sms_twitter))
        .setFinishActivity(getActivity());

    // mailAddressView comes from the base class; an address that is already filled is made
    // non-focusable so it cannot take focus here.
    if (mailAddressView != null && !mailAddressView.getEditValue().toString().isEmpty()) {
      mailAddressView.setFocusable(false);
    }

    McdClickGuard.guard(registerButton);
  }

  @Override
  protected void sendEvent() {
    super.sendEvent();
    FirebaseEvent.setCurrentScreen(getActivity(),
        FirebaseEvent.ContentType.screen_user_subscribe_twitter, null);
  }
}
