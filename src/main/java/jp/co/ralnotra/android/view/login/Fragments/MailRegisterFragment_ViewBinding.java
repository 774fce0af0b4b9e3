/*
 * Connects MailRegisterFragment to its inflated view. The constructor fills the fragment's
 * annotated view fields and throws IllegalStateException naming the field if a required id is
 * missing. It also routes taps on the three clickable views to the fragment's handler methods
 * through DebouncingOnClickListener. It keeps its own references to those three views so unbind
 * can detach their listeners after the fragment fields are nulled; base-class bindings are set up
 * first by super and released last.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public class MailRegisterFragment_ViewBinding extends LoginBaseFragment_ViewBinding {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private MailRegisterFragment target;

  private View registerButtonView;

  private View twitterButtonView;

  private View switchReloginButtonView;

  @UiThread
  public MailRegisterFragment_ViewBinding(final MailRegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup carries a description, so a missing id reports which field and method
    // it was for; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onClickRegistButton'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
    registerButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run, and otherwise calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegistButton(v);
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
    view = Utils.findRequiredView(source, R.id.switchReloginButton, "field 'switchReloginButton' and method 'onClickSwitchRegisterButton'");
    target.switchReloginButton = Utils.castView(view, R.id.switchReloginButton, "field 'switchReloginButton'", TextView.class);
    switchReloginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitchRegisterButton(v);
      }
    });
    target.tvResetPassWord = Utils.findRequiredViewAsType(source, R.id.tvResetPassWord, "field 'tvResetPassWord'", TextView.class);
    target.loginEditSubTitleView = Utils.findRequiredViewAsType(source, R.id.loginEditSubTitleView, "field 'loginEditSubTitleView'", TextView.class);
    // Optional lookups leave the field null instead of throwing when the id is absent.
    target.errorMessageLayout = Utils.findOptionalViewAsType(source, R.id.errorMessageLayout, "field 'errorMessageLayout'", LinearLayout.class);
    target.mcdToolBar = Utils.findRequiredViewAsType(source, R.id.mcdToolBar, "field 'mcdToolBar'", McdToolBar.class);
    target.termsCheckBox = Utils.findOptionalViewAsType(source, R.id.termsCheckBox, "field 'termsCheckBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is moved into a local and the field is cleared first, so the state check fails on
    // any later call.
    MailRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerButton = null;
    target.twitterButton = null;
    target.switchReloginButton = null;
    target.tvResetPassWord = null;
    target.loginEditSubTitleView = null;
    target.errorMessageLayout = null;
    target.mcdToolBar = null;
    target.termsCheckBox = null;

    // Listeners are removed through the saved views because the fragment's own fields were nulled
    // just above.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
    switchReloginButtonView.setOnClickListener(null);
    switchReloginButtonView = null;

    // Base bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}
