/*
 * The terms page shown last in the tutorial pager. The five-argument createBundle writes the terms
 * text into the arguments, restoreLocalValues reads it, and updateViews displays it. Agreeing logs
 * the action, records in preferences that the terms were shown for the event's key, prefix and
 * consumer id, and posts an RIWControlEvent asking to change to the top screen.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;

import org.greenrobot.eventbus.EventBus;

public class RIWTutorialTermsFragment extends RIWBaseFragment {
  private int index;
  private String termsString;

  // View Resources
  @BindView(R.id.termsText) TextView termsText;
  @BindView(R.id.agreeButton) ImageButton agreeButton;

  class BundleKeys {
    static final String index = "RIWTutorialTermsFragment.index";
    static final String termsString = "RIWTutorialTermsFragment.termsString";
  }

  // Event

  public static RIWTutorialTermsFragment newInstance(InstantWinEvent event, @LayoutRes int layoutResourceId, int index, String termsString) {
    RIWTutorialTermsFragment fragment = new RIWTutorialTermsFragment();
    fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutResourceId, index, termsString));
    return fragment;
  }

  @OnClick(R.id.agreeButton)
  void onClickAgreeButton(View view) {
    logEvent("terms-OK", null);

    // 利用規約表示済み
    ContentsManager.Preference.setInstantWinTermsShown(event.getPreferencesKey(), event.getPrefix(), event.getConsumerId());

    // Passes along the same event this page was created with, together with the changeTop id.
    EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
  }

  // BaseFragment

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    McdClickGuard.guard(agreeButton);
  }

  // RIWBaseFragment

  @Override protected final Bundle createBundle(Bundle args, InstantWinEvent event, int layoutResourceId) {
    // The inherited three-argument form always throws; newInstance relies on the five-argument
    // overload instead.
    throw new UnsupportedOperationException();
  }

  protected Bundle createBundle(Bundle args, InstantWinEvent event, int layoutResourceId, int index, String termsString) {
    args.putInt(BundleKeys.index, index);
    args.putString(BundleKeys.termsString, termsString);
    // The base class adds the event and layout id after this page's index and terms text.
    return super.createBundle(args, event, layoutResourceId);
  }

  @Override protected void restoreLocalValues(Bundle args) {
    super.restoreLocalValues(args);

    index = args.getInt(BundleKeys.index);
    termsString = args.getString(BundleKeys.termsString);
  }

  @Override protected void updateViews() {
    super.updateViews();
    // A null termsString, for example when the config has no terms text, leaves the TextView
    // empty.
    termsText.setText(termsString);
  }
}
