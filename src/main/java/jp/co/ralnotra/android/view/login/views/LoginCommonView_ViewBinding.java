/*
 * Binds the shared children of a LoginCommonView layout to the view's fields and sends their focus
 * changes back to it. A missing required id makes the lookup throw, while a missing optional one
 * leaves the field null. The spinner-text and edit-text focus listeners are attached only if those
 * views exist in the inflated layout. unbind clears every field and listener that was set and can
 * run once; a subclass binding calls it after releasing its own bindings.
 */
package jp.co.ralnotra.android.view.login.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class LoginCommonView_ViewBinding implements Unbinder {
  private LoginCommonView target;

  /**
   * Held apart from the target field so unbind can detach the listener after that field has been
   * set to null.
   */
  private View loginLayoutView;

  private View loginEditSpinnerTextView;

  private View loginEditTextView;

  @UiThread
  public LoginCommonView_ViewBinding(LoginCommonView target) {
    this(target, target);
  }

  @UiThread
  public LoginCommonView_ViewBinding(final LoginCommonView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginLayout, "field 'loginLayout'");
    target.loginLayout = view;
    loginLayoutView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChanged(p0, p1);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.loginEditTextView, "field 'textView'", TextView.class);
    target.editLayout = Utils.findOptionalViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.loginEditImageView, "field 'imageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.loginEditErrorTextView, "field 'errorTextView'", TextView.class);
    target.errorMessageLayout = Utils.findOptionalViewAsType(source, R.id.errorMessageLayout, "field 'errorMessageLayout'", LinearLayout.class);
    // Plain findViewById, so a layout without a spinner text skips the listener; unbind checks for
    // the same null.
    if ((view = source.findViewById(R.id.loginEditSpinnerText)) != null) {
      loginEditSpinnerTextView = view;
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onFocusChanged(p0, p1);
        }
      });
    }
    if ((view = source.findViewById(R.id.loginEditText)) != null) {
      loginEditTextView = view;
      // Losing focus here validates without enabling the views, as onEditTextFocusChanged shows.
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onEditTextFocusChanged(p0, p1);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCommonView target = this.target;
    // Guards against a second unbind; the view's detach handler catches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLayout = null;
    target.textView = null;
    target.editLayout = null;
    target.imageView = null;
    target.errorTextView = null;
    target.errorMessageLayout = null;

    loginLayoutView.setOnFocusChangeListener(null);
    loginLayoutView = null;
    if (loginEditSpinnerTextView != null) {
      loginEditSpinnerTextView.setOnFocusChangeListener(null);
      loginEditSpinnerTextView = null;
    }
    if (loginEditTextView != null) {
      loginEditTextView.setOnFocusChangeListener(null);
      loginEditTextView = null;
    }
  }
}
