/*
 * Binds the children of an inflated layout whose root is a RelativeLayout: one TextView and three
 * plain Views, held as public final fields. The inflate overloads differ only in whether a parent
 * is supplied. Both end in bind, which resolves the four ids in a fixed order and either returns
 * the holder or throws, naming the first id it could not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentMenuAllergyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View menuBottomMargine;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final View menuShadowBottom;

  @NonNull
  public final View menuShadowTop;

  private ContentMenuAllergyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View menuBottomMargine, @NonNull TextView menuName, @NonNull View menuShadowBottom,
      @NonNull View menuShadowTop) {
    this.rootView = rootView;
    this.menuBottomMargine = menuBottomMargine;
    this.menuName = menuName;
    this.menuShadowBottom = menuShadowBottom;
    this.menuShadowTop = menuShadowTop;
  }

  /**
   * Returns the root stored at construction; it is the only view here not found by id, being the
   * object passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuAllergyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuAllergyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument, the inflater only uses parent for layout params. addView
    // below attaches the root, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.content_menu_allergy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuAllergyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_bottom_margine;
      View menuBottomMargine = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomMargine == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_shadow_bottom;
      View menuShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuShadowBottom == null) {
        break missingId;
      }

      id = R.id.menu_shadow_top;
      View menuShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (menuShadowTop == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // after all four lookups have succeeded.
      return new ContentMenuAllergyHeaderBinding((RelativeLayout) rootView, menuBottomMargine,
          menuName, menuShadowBottom, menuShadowTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
