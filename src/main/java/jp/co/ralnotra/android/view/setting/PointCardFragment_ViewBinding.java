/*
 * Binds the point card settings fragment to its inflated views. The two logout rows and the
 * display switch are required and stored in the fragment's fields, while click handling is wired
 * in the fragment itself. unbind nulls those fields, which the fragment's delayed refresh checks,
 * and throws if called twice.
 */
package jp.co.ralnotra.android.view.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PointCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PointCardFragment target;

  @UiThread
  public PointCardFragment_ViewBinding(PointCardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.dPointLogout = Utils.findRequiredViewAsType(source, R.id.setting_point_card_dpoint_logout, "field 'dPointLogout'", LinearLayout.class);
    target.rPointLogout = Utils.findRequiredViewAsType(source, R.id.setting_point_card_rpoint_logout, "field 'rPointLogout'", LinearLayout.class);
    target.displaySwitch = Utils.findRequiredViewAsType(source, R.id.setting_point_card_display_switch, "field 'displaySwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    PointCardFragment target = this.target;
    // The fragment's onDestroyView catches this exception when the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dPointLogout = null;
    target.rPointLogout = null;
    target.displaySwitch = null;

    super.unbind();
  }
}
