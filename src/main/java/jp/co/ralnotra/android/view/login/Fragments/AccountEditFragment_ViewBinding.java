/*
 * Connects an AccountEditFragment to its inflated layout. The constructor assigns the two buttons
 * and the toolbar to the fragment and attaches debouncing click listeners that forward to the
 * delete, save, password and mail handlers. Each view given a listener is kept in a view field so
 * unbind can detach it. The superclass binds first, and unbind clears this class's references
 * before delegating up; a second unbind throws IllegalStateException.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public class AccountEditFragment_ViewBinding extends LoginBaseFragment_ViewBinding {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private AccountEditFragment target;

  private View view2131362294;

  private View view2131361849;

  private View view2131363147;

  private View view2131362871;

  @UiThread
  public AccountEditFragment_ViewBinding(final AccountEditFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.deleteAccountButton, "field 'deleteAccountButton' and method 'onClickDeleteAccountButton'");
    target.deleteAccountButton = Utils.castView(view, R.id.deleteAccountButton, "field 'deleteAccountButton'", Button.class);
    view2131362294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteAccountButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountEditButton, "field 'accountEditButton' and method 'onClickAccountEditButton'");
    target.accountEditButton = Utils.castView(view, R.id.accountEditButton, "field 'accountEditButton'", Button.class);
    view2131361849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccountEditButton(p0);
      }
    });
    target.mcdToolBar = Utils.findRequiredViewAsType(source, R.id.mcdToolBar, "field 'mcdToolBar'", McdToolBar.class);
    // The password and mail rows get only a click listener, with no field assignment here.
    view = Utils.findRequiredView(source, R.id.oldPasswordView, "method 'onClickPassword'");
    view2131363147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mailAddressView, "method 'onMailAddress'");
    view2131362871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMailAddress(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.deleteAccountButton = null;
    target.accountEditButton = null;
    target.mcdToolBar = null;

    view2131362294.setOnClickListener(null);
    view2131362294 = null;
    view2131361849.setOnClickListener(null);
    view2131361849 = null;
    view2131363147.setOnClickListener(null);
    view2131363147 = null;
    view2131362871.setOnClickListener(null);
    view2131362871 = null;

    super.unbind();
  }
}
