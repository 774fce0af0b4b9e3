/*
 * Connects the five TextViews of the allergy list's footer row to the fields of a
 * MenuAllergyAdapter.FooterHolder, and clears those fields again on unbind. The constructor looks
 * up each view by id in the inflated row. unbind nulls the same fields and can succeed only once
 * per binding.
 */
package jp.co.ralnotra.android.view.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MenuAllergyAdapter$FooterHolder_ViewBinding implements Unbinder {
  private MenuAllergyAdapter.FooterHolder target;

  @UiThread
  public MenuAllergyAdapter$FooterHolder_ViewBinding(MenuAllergyAdapter.FooterHolder target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the row or the view is not a
    // TextView. The string names the field in that error.
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuLink = Utils.findRequiredViewAsType(source, R.id.menu_link, "field 'menuLink'", TextView.class);
    target.menuAnnotation = Utils.findRequiredViewAsType(source, R.id.menu_annotation, "field 'menuAnnotation'", TextView.class);
    target.footerTitle = Utils.findRequiredViewAsType(source, R.id.menu_footer_title, "field 'footerTitle'", TextView.class);
    target.tvAllergenNotes = Utils.findRequiredViewAsType(source, R.id.tvAllergenNotes, "field 'tvAllergenNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAllergyAdapter.FooterHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuName = null;
    target.menuLink = null;
    target.menuAnnotation = null;
    target.footerTitle = null;
    target.tvAllergenNotes = null;
  }
}
