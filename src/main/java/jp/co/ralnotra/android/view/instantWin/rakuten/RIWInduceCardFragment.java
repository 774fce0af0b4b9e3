/*
 * Logs a display event when the base calls sendEvent. Its login button logs a next event and then
 * posts a goRPoint control event carrying the fragment's event. Its arguments use the base
 * createBundle with no extra values.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 楽天ポイントカード未ログインのユーザーにログインを促すページ
 */
public class RIWInduceCardFragment extends RIWBaseFragment {

  /* Views */

  @BindView(R.id.loginButton)
  protected View loginButton;

  /* ファクトリメソッド */

  /**
   * コンストラクタ
   */
  public RIWInduceCardFragment() {

  }

  /**
   * ファクトリメソッド
   *
   * @param event
   * @return
   */
  public static RIWInduceCardFragment newInstance(
      InstantWinEvent event,
      @LayoutRes int layoutId) {
    RIWInduceCardFragment fragment = new RIWInduceCardFragment();
    fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutId));
    return fragment;
  }

  @Override
  protected void sendEvent() {
    // Called by the base class; this log key marks the not-logged-in page as shown.
    logEvent("RPointCardNotLogin-Display", null);
  }

  /* イベントリスナー */

  @OnClick(R.id.loginButton)
  void onClickLoginButton(View v) {
    logEvent("RPointCardNotLogin-Next", null);
    // The log is sent before the control event is posted.
    EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goRPoint, event));
  }

  /* ライフサイクル */

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The guard is applied after the base view setup in super.onViewCreated.
    McdClickGuard.guard(loginButton);
  }
}
