/*
 * Binds the terms page's text view and agree button into the fragment and routes button clicks
 * through a DebouncingOnClickListener to onClickAgreeButton. unbind clears the fields, removes the
 * listener from the held button view, then unbinds the base part.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class MIWTutorialTermsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MIWTutorialTermsFragment target;

  /**
   * Kept apart from the target field so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View agreeButtonView;

  @UiThread
  public MIWTutorialTermsFragment_ViewBinding(final MIWTutorialTermsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    // The view is found first, then cast with a type check to ImageButton; the uncast reference is
    // also kept for the listener.
    target.agreeButton = Utils.castView(view = Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton' and method 'onClickAgreeButton'"), R.id.agreeButton, "field 'agreeButton'", ImageButton.class);
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAgreeButton(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MIWTutorialTermsFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsText = null;
    target.agreeButton = null;

    // Removing the listener drops the reference to the fragment held by the click callback.
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;

    super.unbind();
  }
}
