/*
 * Binds UserInfoFragment's register-user-info button on top of the shared login views bound by the
 * superclass, forwards its debounced clicks to onClickRegisterUserInfoButton, and undoes both in
 * unbind in reverse order.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class UserInfoFragment_ViewBinding extends LoginBaseFragment_ViewBinding {
  private UserInfoFragment target;

  private View registerUserInfoButtonView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.registerUserInfoButton, "field 'registerUserInfoButton' and method 'onClickRegisterUserInfoButton'");
    target.registerUserInfoButton = Utils.castView(view, R.id.registerUserInfoButton, "field 'registerUserInfoButton'", Button.class);
    // Held apart from the fragment's field so the listener can still be removed after that field
    // is nulled.
    registerUserInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterUserInfoButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerUserInfoButton = null;

    registerUserInfoButtonView.setOnClickListener(null);
    registerUserInfoButtonView = null;

    super.unbind();
  }
}
