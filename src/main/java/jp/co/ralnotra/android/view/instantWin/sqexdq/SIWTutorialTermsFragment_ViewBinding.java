/*
 * Binds the terms fragment to its inflated views. The terms text view and the agree button are
 * both required, and agree clicks are routed through a debouncing listener to onClickAgreeButton.
 * unbind clears both fields and the listener, and throws if the bindings were already cleared.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SIWTutorialTermsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SIWTutorialTermsFragment target;

  private View agreeButtonView;

  @UiThread
  public SIWTutorialTermsFragment_ViewBinding(final SIWTutorialTermsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton' and method 'onClickAgreeButton'");
    // castView checks that the found view is an ImageButton and fails with this description
    // otherwise.
    target.agreeButton = Utils.castView(view, R.id.agreeButton, "field 'agreeButton'", ImageButton.class);
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAgreeButton(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SIWTutorialTermsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsText = null;
    target.agreeButton = null;

    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;

    super.unbind();
  }
}
