/*
 * Binds RIWTutorialTermsFragment's terms TextView and agree button, casting the button to
 * ImageButton, and sends debounced clicks to onClickAgreeButton. agreeButtonView keeps the raw
 * view so unbind can clear its listener after nulling the fragment's fields. Calling unbind twice
 * throws.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class RIWTutorialTermsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RIWTutorialTermsFragment target;

  private View agreeButtonView;

  @UiThread
  public RIWTutorialTermsFragment_ViewBinding(final RIWTutorialTermsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton' and method 'onClickAgreeButton'");
    // castView fails with a message naming the field if the view with this id is not an
    // ImageButton.
    target.agreeButton = Utils.castView(view, R.id.agreeButton, "field 'agreeButton'", ImageButton.class);
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAgreeButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    RIWTutorialTermsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsText = null;
    target.agreeButton = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;

    super.unbind();
  }
}
