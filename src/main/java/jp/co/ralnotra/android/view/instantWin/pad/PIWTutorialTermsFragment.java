/*
 * Shows the terms text and a header image loaded from the event's image path, along with an agree
 * button. On agree, the fragment logs a terms-OK event and records in preferences that the terms
 * were shown, keyed by the event's preferences key, prefix and consumer id. It then posts a
 * changeTop control event carrying the same event. A five-argument createBundle stores index and
 * terms text before delegating to the base, and the three-argument form throws.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.EventBus;

public class PIWTutorialTermsFragment extends PIWBaseFragment {

  /* Views */

  @BindView(R.id.layout_terms_text)
  ImageView termsHeader;

  @BindView(R.id.termsText)
  TextView termsText;

  @BindView(R.id.agreeButton)
  ImageButton agreeButton;

  /* Bundleキー */

  class BundleKeys {
    static final String index = "PIWTutorialTermsFragment.index";
    static final String termsString = "PIWTutorialTermsFragment.termsString";
  }

  /* ローカル変数 */

  private int index;
  /**
   * Terms text passed in by newInstance and restored in restoreLocalValues; updateViews puts it
   * into termsText as is.
   */
  private String termsString;

  /* Factory */

  /**
   * コンストラクタ
   */
  public PIWTutorialTermsFragment() {

  }

  /**
   * ファクトリメソッド
   *
   * @param event
   * @param index
   * @param termsString
   * @return
   */
  public static PIWTutorialTermsFragment newInstance(
      InstantWinEvent event,
      @LayoutRes int layoutId,
      int index,
      String termsString) {
    PIWTutorialTermsFragment fragment = new PIWTutorialTermsFragment();
    // Arguments come from the overload below, so the index and terms text are stored alongside the
    // base values.
    fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutId, index, termsString));
    return fragment;
  }

  protected Bundle createBundle(
      Bundle bundle,
      InstantWinEvent event,
      @LayoutRes int layoutId,
      int index,
      String termsString) {
    bundle.putInt(BundleKeys.index, index);
    bundle.putString(BundleKeys.termsString, termsString);
    return super.createBundle(bundle, event, layoutId);
  }

  @Override
  protected final Bundle createBundle(Bundle bundle, InstantWinEvent event, @LayoutRes int layoutId) {
    // Final and throwing, so the terms text and index can only enter the bundle through the
    // overload above.
    throw new UnsupportedOperationException();
  }

  /* イベントリスナー */

  @OnClick(R.id.agreeButton)
  void onClickAgreeButton(View v) {

    // ログ送信
    logEvent("terms-OK", null);

    // 参加規約を表示済としてマークする
    ContentsManager.Preference.setInstantWinTermsShown(event.getPreferencesKey(), event.getPrefix(), event.getConsumerId());

    // 次画面へ
    EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
  }

  /* ライフサイクル */

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The agree button gets the click guard once the base has finished view setup.
    McdClickGuard.guard(agreeButton);
  }

  @Override
  protected void restoreLocalValues(Bundle savedInstanceState) {
    super.restoreLocalValues(savedInstanceState);
    index = savedInstanceState.getInt(BundleKeys.index);
    // getString returns null when the key is missing.
    termsString = savedInstanceState.getString(BundleKeys.termsString);
  }

  @Override
  protected void updateViews() {
    super.updateViews();
    // The text is set before the header load starts; the load has no callback, so no loading state
    // is tied to it.
    termsText.setText(termsString);

    // イメージを更新
    ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, "c_terms_img.png"), termsHeader, null);
  }
}
