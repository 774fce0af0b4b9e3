/*
 * Binds MenuNutritionParentFragment's three view fields to views under source: the nutrition
 * container and the size bar as LinearLayouts, and menu_layout as a HorizontalScrollView. unbind
 * nulls all three fields. It clears target first, so a repeated call throws.
 */
package jp.co.ralnotra.android.view.menu;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

/**
 * ButterKnife binding for MenuNutritionParentFragment; ButterKnife.bind returns it as the fragment's Unbinder.
 */
public class MenuNutritionParentFragment_ViewBinding implements Unbinder {
  private MenuNutritionParentFragment target;

  @UiThread
  public MenuNutritionParentFragment_ViewBinding(MenuNutritionParentFragment target, View source) {
    this.target = target;

    target.nutritionContainer = Utils.findRequiredViewAsType(source, R.id.nutrition_container, "field 'nutritionContainer'", LinearLayout.class);
    target.menuSize = Utils.findRequiredViewAsType(source, R.id.menu_size, "field 'menuSize'", LinearLayout.class);
    // Here menu_layout must be a HorizontalScrollView; the view with the same id in the nutrition
    // header row is bound by MenuNutritionAdapter as a plain View and hidden.
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuNutritionParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nutritionContainer = null;
    target.menuSize = null;
    target.menuLayout = null;
  }
}
