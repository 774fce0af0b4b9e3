/*
 * Binds the terms row's container, scroll view, text view and agree button fields to views under
 * the source view, and sets them back to null on unbind. The constructor must run on the UI
 * thread, and its four required lookups throw if an id is missing or the view has the wrong type.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class CIWTutorialFragmentAdapter$TermsHolder_ViewBinding implements Unbinder {
  private CIWTutorialFragmentAdapter.TermsHolder target;

  @UiThread
  public CIWTutorialFragmentAdapter$TermsHolder_ViewBinding(CIWTutorialFragmentAdapter.TermsHolder target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ConstraintLayout.class);
    target.termsScrollView = Utils.findRequiredViewAsType(source, R.id.terms_scrollview, "field 'termsScrollView'", ScrollView.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'termsText'", TextView.class);
    target.agreeButton = Utils.findRequiredViewAsType(source, R.id.agree_button, "field 'agreeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CIWTutorialFragmentAdapter.TermsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call stops at the null check above
    // instead of touching the holder again.
    this.target = null;

    target.contentContainer = null;
    target.termsScrollView = null;
    target.termsText = null;
    target.agreeButton = null;
  }
}
