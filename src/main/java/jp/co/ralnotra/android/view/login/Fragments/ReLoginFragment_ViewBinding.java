/*
 * Connects ReLoginFragment to its inflated view. The constructor assigns the fragment's four
 * clickable views and the toolbar, and throws IllegalStateException naming the field if a required
 * id is missing. It sends each tap to the matching handler through DebouncingOnClickListener. Each
 * clickable view is also saved here so unbind can remove its listener after the fragment fields
 * are cleared; the base binding is created first and released last.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public class ReLoginFragment_ViewBinding extends LoginBaseFragment_ViewBinding {
  /**
   * Cleared by unbind, so a second call finds null and throws.
   */
  private ReLoginFragment target;

  private View switchRegisterButtonView;

  private View twitterButtonView;

  private View reLoginButtonView;

  private View forgetPasswordButtonView;

  @UiThread
  public ReLoginFragment_ViewBinding(final ReLoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.switchRegisterButton, "field 'switchRegisterButton' and method 'onClickSwitchRegisterButton'");
    target.switchRegisterButton = Utils.castView(view, R.id.switchRegisterButton, "field 'switchRegisterButton'", TextView.class);
    switchRegisterButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run, and otherwise calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitchRegisterButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterButton, "field 'twitterButton' and method 'onClickTwitterButton'");
    target.twitterButton = Utils.castView(view, R.id.twitterButton, "field 'twitterButton'", FrameLayout.class);
    twitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTwitterButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLoginButton, "field 'reLoginButton' and method 'onClickReLoginButton'");
    target.reLoginButton = Utils.castView(view, R.id.reLoginButton, "field 'reLoginButton'", Button.class);
    reLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReLoginButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordButton, "field 'forgetPasswordButton' and method 'onClickForgetPasswordButton'");
    target.forgetPasswordButton = Utils.castView(view, R.id.forgetPasswordButton, "field 'forgetPasswordButton'", TextView.class);
    forgetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgetPasswordButton(v);
      }
    });
    // The toolbar has no click handler, so only the field is set and no view reference is kept for
    // it.
    target.mcdToolBar = Utils.findRequiredViewAsType(source, R.id.mcdToolBar, "field 'mcdToolBar'", McdToolBar.class);
  }

  @Override
  public void unbind() {
    // The target is moved into a local and the field cleared first, so any repeat call fails the
    // check.
    ReLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchRegisterButton = null;
    target.twitterButton = null;
    target.reLoginButton = null;
    target.forgetPasswordButton = null;
    target.mcdToolBar = null;

    // Listeners are cleared through the saved references because the fragment fields were nulled
    // just above.
    switchRegisterButtonView.setOnClickListener(null);
    switchRegisterButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
    reLoginButtonView.setOnClickListener(null);
    reLoginButtonView = null;
    forgetPasswordButtonView.setOnClickListener(null);
    forgetPasswordButtonView = null;

    // Base bindings go last, the reverse of the constructor order.
    super.unbind();
  }
}
