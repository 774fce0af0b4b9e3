/*
 * Binds the terms fragment's header image, terms text and agree button, and sends agree clicks to
 * onClickAgreeButton through a debouncing listener. unbind nulls each field, detaches the listener
 * and may be called once.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PIWTutorialTermsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PIWTutorialTermsFragment target;

  private View agreeButtonView;

  @UiThread
  public PIWTutorialTermsFragment_ViewBinding(final PIWTutorialTermsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class.
    target.termsHeader = Utils.findRequiredViewAsType(source, R.id.layout_terms_text, "field 'termsHeader'", ImageView.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'termsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton' and method 'onClickAgreeButton'");
    // The raw view is looked up first so it can take the listener, and is then cast; the cast
    // throws if the view is not an ImageButton.
    target.agreeButton = Utils.castView(view, R.id.agreeButton, "field 'agreeButton'", ImageButton.class);
    agreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgreeButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PIWTutorialTermsFragment target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsHeader = null;
    target.termsText = null;
    target.agreeButton = null;

    // Detached via the saved view because the fragment field is already null.
    agreeButtonView.setOnClickListener(null);
    agreeButtonView = null;

    super.unbind();
  }
}
