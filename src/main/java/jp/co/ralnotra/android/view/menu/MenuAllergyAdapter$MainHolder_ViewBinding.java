/*
 * Connects the views of one allergen row to a MenuAllergyAdapter.MainHolder: icon, name, value
 * mark, underline and root layout. unbind releases them again. The constructor fails as soon as a
 * required id is missing from the inflated row.
 */
package jp.co.ralnotra.android.view.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MenuAllergyAdapter$MainHolder_ViewBinding implements Unbinder {
  private MenuAllergyAdapter.MainHolder target;

  @UiThread
  public MenuAllergyAdapter$MainHolder_ViewBinding(MenuAllergyAdapter.MainHolder target, View source) {
    this.target = target;

    // menuValue is also looked up as an ImageView, because the holder shows the division mark as a
    // drawable rather than as text.
    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'menuIcon'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuValue = Utils.findRequiredViewAsType(source, R.id.menu_value, "field 'menuValue'", ImageView.class);
    target.menuUnderLine = Utils.findRequiredView(source, R.id.menu_under_line, "field 'menuUnderLine'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAllergyAdapter.MainHolder target = this.target;
    // A null target means unbind already ran, and a repeat call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuIcon = null;
    target.menuName = null;
    target.menuValue = null;
    target.menuUnderLine = null;
    target.rootLayout = null;
  }
}
