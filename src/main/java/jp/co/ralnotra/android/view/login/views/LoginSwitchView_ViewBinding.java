/*
 * Connects a LoginSwitchView to its switch. It looks up the view under source, assigns it to
 * loginSwitch and forwards checked changes to the view's onCheckedChanged. unbind undoes both and
 * can succeed only once.
 */
package jp.co.ralnotra.android.view.login.views;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class LoginSwitchView_ViewBinding extends LoginCommonView_ViewBinding {
  private LoginSwitchView target;

  private View viewLoginSwitch;

  @UiThread
  public LoginSwitchView_ViewBinding(LoginSwitchView target) {
    // The view serves as its own root for finding its children.
    this(target, target);
  }

  @UiThread
  public LoginSwitchView_ViewBinding(final LoginSwitchView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginSwitch, "field 'loginSwitch' and method 'onCheckedChanged'");
    target.loginSwitch = Utils.castView(view, R.id.loginSwitch, "field 'loginSwitch'", SwitchCompat.class);
    // Kept so unbind can detach the checked-change listener.
    viewLoginSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSwitchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException, which
    // LoginSwitchView.onDetachedFromWindow ignores.
    this.target = null;

    target.loginSwitch = null;

    ((CompoundButton) viewLoginSwitch).setOnCheckedChangeListener(null);
    viewLoginSwitch = null;

    super.unbind();
  }
}
