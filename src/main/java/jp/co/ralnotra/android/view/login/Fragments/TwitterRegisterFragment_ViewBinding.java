/*
 * Binds a TwitterRegisterFragment's register button and toolbar from its layout, sends register
 * clicks through a debouncing listener to onClickRegistButton, and clears all of it in unbind. The
 * superclass binds the shared login views before these and is unbound after them.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public class TwitterRegisterFragment_ViewBinding extends LoginBaseFragment_ViewBinding {
  private TwitterRegisterFragment target;

  private View registerButtonView;

  @UiThread
  public TwitterRegisterFragment_ViewBinding(final TwitterRegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception quoting this field and method if the layout has no registerButton.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onClickRegistButton'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistButton(p0);
      }
    });
    target.mcdToolBar = Utils.findRequiredViewAsType(source, R.id.mcdToolBar, "field 'mcdToolBar'", McdToolBar.class);
  }

  @Override
  public void unbind() {
    TwitterRegisterFragment target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerButton = null;
    target.mcdToolBar = null;

    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    super.unbind();
  }
}
