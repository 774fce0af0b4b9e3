/*
 * Binds the card prompt fragment's login button and routes its clicks, debounced, to
 * onClickLoginButton; unbind reverses this once.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class RIWInduceCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RIWInduceCardFragment target;

  private View loginButtonView;

  @UiThread
  public RIWInduceCardFragment_ViewBinding(final RIWInduceCardFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no login button id.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onClickLoginButton'");
    target.loginButton = view;
    loginButtonView = view;
    // Repeated clicks in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RIWInduceCardFragment target = this.target;
    // Unbinding twice throws, as target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;

    // The kept view lets the listener be removed after the fragment field is cleared.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    super.unbind();
  }
}
