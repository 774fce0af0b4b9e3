/*
 * Binds a ChangeMailFragment's change-mail button and toolbar to its layout and forwards debounced
 * button clicks to onClickChangeMailButton. unbind reverses this before the superclass releases
 * its own bindings.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public class ChangeMailFragment_ViewBinding extends LoginBaseFragment_ViewBinding {
  private ChangeMailFragment target;

  private View view2131362104;

  @UiThread
  public ChangeMailFragment_ViewBinding(final ChangeMailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field and method that required it.
    view = Utils.findRequiredView(source, R.id.changeMailButton, "field 'changeMailButton' and method 'onClickChangeMailButton'");
    target.changeMailButton = Utils.castView(view, R.id.changeMailButton, "field 'changeMailButton'", Button.class);
    view2131362104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeMailButton(p0);
      }
    });
    target.mcdToolBar = Utils.findRequiredViewAsType(source, R.id.mcdToolBar, "field 'mcdToolBar'", McdToolBar.class);
  }

  @Override
  public void unbind() {
    ChangeMailFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeMailButton = null;
    target.mcdToolBar = null;

    view2131362104.setOnClickListener(null);
    view2131362104 = null;

    super.unbind();
  }
}
