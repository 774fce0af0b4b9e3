/*
 * Binding for IWInduceFragment. The constructor looks up both optional buttons, stores them in the
 * fragment's fields and attaches debouncing click listeners that call the fragment's handlers.
 * unbind reverses this and then lets the base binding clear its own state; it can run only once,
 * because a second call finds target already null.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class IWInduceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IWInduceFragment target;

  /**
   * The views are kept apart from the fragment fields so that unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View loginButtonView;
  private View registerButtonView;

  @UiThread
  public IWInduceFragment_ViewBinding(final IWInduceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loginButton = source.findViewById(R.id.loginButton);
    view = target.loginButton;
    // findViewById returns null when the layout lacks this id, matching @Optional on the handler;
    // no listener is attached then.
    if (view != null) {
      loginButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickLoginButton(p0);
        }
      });
    }
    target.registerButton = source.findViewById(R.id.registerButton);
    view = target.registerButton;
    if (view != null) {
      registerButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickRegisterButton(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    IWInduceFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.registerButton = null;

    if (loginButtonView != null) {
      loginButtonView.setOnClickListener(null);
      loginButtonView = null;
    }
    if (registerButtonView != null) {
      registerButtonView.setOnClickListener(null);
      registerButtonView = null;
    }

    super.unbind();
  }
}
