/*
 * Connects the title of an allergy-list header row and its two shadow views to a
 * MenuAllergyAdapter.HeaderHolder, and nulls them again on unbind. The shadows are found as plain
 * Views with no type check, since the holder only changes their visibility.
 */
package jp.co.ralnotra.android.view.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MenuAllergyAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MenuAllergyAdapter.HeaderHolder target;

  @UiThread
  public MenuAllergyAdapter$HeaderHolder_ViewBinding(MenuAllergyAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuShadowTop = Utils.findRequiredView(source, R.id.menu_shadow_top, "field 'menuShadowTop'");
    target.menuShadowBottom = Utils.findRequiredView(source, R.id.menu_shadow_bottom, "field 'menuShadowBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAllergyAdapter.HeaderHolder target = this.target;
    // target is cleared on the first call, so calling unbind twice throws rather than repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuName = null;
    target.menuShadowTop = null;
    target.menuShadowBottom = null;
  }
}
