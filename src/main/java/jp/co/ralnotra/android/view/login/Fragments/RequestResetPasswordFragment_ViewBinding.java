/*
 * Wires a RequestResetPasswordFragment's views from its inflated layout. The constructor looks up
 * the reset button and toolbar by id, assigns them to the fragment's fields and routes button
 * clicks through a debouncing listener to onClickRequestResetPasswordButton; unbind reverses this.
 * The superclass binds the shared login views first and releases them last.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public class RequestResetPasswordFragment_ViewBinding extends LoginBaseFragment_ViewBinding {
  private RequestResetPasswordFragment target;

  private View requestResetPasswordButtonView;

  @UiThread
  public RequestResetPasswordFragment_ViewBinding(final RequestResetPasswordFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.requestResetPasswordButton, "field 'requestResetPasswordButton' and method 'onClickRequestResetPasswordButton'");
    target.requestResetPasswordButton = Utils.castView(view, R.id.requestResetPasswordButton, "field 'requestResetPasswordButton'", Button.class);
    // Kept here so unbind can still detach the click listener after the fragment's own field has
    // been nulled.
    requestResetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestResetPasswordButton(p0);
      }
    });
    target.mcdToolBar = Utils.findRequiredViewAsType(source, R.id.mcdToolBar, "field 'mcdToolBar'", McdToolBar.class);
  }

  @Override
  public void unbind() {
    RequestResetPasswordFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestResetPasswordButton = null;
    target.mcdToolBar = null;

    requestResetPasswordButtonView.setOnClickListener(null);
    requestResetPasswordButtonView = null;

    super.unbind();
  }
}
