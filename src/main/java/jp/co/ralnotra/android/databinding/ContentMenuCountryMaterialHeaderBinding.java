/*
 * Wraps the content_menu_country_material_header layout, whose root is a RelativeLayout, and gives
 * callers typed references to its two child views so they are looked up once. Both inflate methods
 * end in bind, and bind also accepts a view inflated elsewhere. Every field is set once in the
 * constructor, and getRoot returns the view that was bound.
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

public final class ContentMenuCountryMaterialHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View menuBottomMargine;

  @NonNull
  public final TextView menuName;

  private ContentMenuCountryMaterialHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View menuBottomMargine, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuBottomMargine = menuBottomMargine;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuCountryMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuCountryMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so any parent only supplies layout params and the returned
    // view is the layout's own root. Attaching happens by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.content_menu_country_material_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuCountryMaterialHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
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

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of producing a binding.
      return new ContentMenuCountryMaterialHeaderBinding((RelativeLayout) rootView,
          menuBottomMargine, menuName);
    }
    // Reached only after a failed lookup; getResourceName turns the integer left in id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
