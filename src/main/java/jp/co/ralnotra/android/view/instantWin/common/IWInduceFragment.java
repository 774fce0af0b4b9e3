/*
 * Prompt screen for users who are not logged in. It offers register and login buttons and logs a
 * display event from sendEvent. A tap logs an analytics event with the chosen action, then posts
 * an RIWControlEvent on the default EventBus, which asks the hosting activity to go to
 * registration or login. Either button may be absent from the layout: the binding wires only the
 * buttons it finds, and onViewCreated guards only those.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.Arrays;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 促し画面
 * 「登録」「ログイン」ボタンのcilckイベント発行は自画面で処理する。
 */
public class IWInduceFragment
    extends IWBaseFragment {
  /**
   * Nullable because the layout id given to newInstance may omit either button; the binding then
   * leaves the field null.
   */
  @Nullable @BindView(R.id.registerButton)
  protected View registerButton;
  @Nullable @BindView(R.id.loginButton)
  protected View loginButton;

  //==========
  // View events.

  @Optional @OnClick(R.id.registerButton)
  void onClickRegisterButton(View button) {
      // Both buttons log under the same event name and differ only in the ActionType parameter, so
      // analytics tells them apart by that value.
      Bundle logeventBundle = new Bundle();
      logeventBundle.putString("ActionType","register");
      logEvent("notLogin-Next",logeventBundle);

      // The event held by the base fragment goes out with the control id, so the handler keeps the
      // same campaign context.
      EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goRegistration, event));
  }

  @Optional @OnClick(R.id.loginButton)
  void onClickLoginButton(View button) {
      Bundle logeventBundle = new Bundle();
      logeventBundle.putString("ActionType","logon");
      logEvent("notLogin-Next",logeventBundle);

      EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goLogin, event));
  }

  //==========
  // API

  //----------------------------------
  // Initialize

  public static IWInduceFragment newInstance(InstantWinEvent event, @LayoutRes int layout) {
    IWInduceFragment fragment = new IWInduceFragment();
    // The event and layout id go into a fresh Bundle through createBundle, and that bundle becomes
    // the fragment arguments.
    Bundle args = fragment.createBundle(new Bundle(), event, layout);
    fragment.setArguments(args);

    return fragment;
  }

  //==========
  // Life Cycle

  @Override
  protected void sendEvent() {
    logEvent("notLogin-Display",null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arrays.asList accepts null entries, so a button missing from the layout is skipped by the
    // null check instead of failing.
    for (View button : Arrays.asList(loginButton, registerButton)) {
      if (button != null) {
        McdClickGuard.guard(button);
      }
    }
  }
}
