/*
 * Binds the content_menu_nutrition_header layout, a RelativeLayout root holding a divider View, a
 * TextView and a HorizontalScrollView with a LinearLayout, into typed fields. The inflate methods
 * create the view and delegate to bind, which confirms all four children before constructing the
 * object. Fields never change after construction, so one instance stays tied to one inflated view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentMenuNutritionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View menuBottomMargine;

  @NonNull
  public final HorizontalScrollView menuLayout;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final LinearLayout menuSize;

  private ContentMenuNutritionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View menuBottomMargine, @NonNull HorizontalScrollView menuLayout,
      @NonNull TextView menuName, @NonNull LinearLayout menuSize) {
    this.rootView = rootView;
    this.menuBottomMargine = menuBottomMargine;
    this.menuLayout = menuLayout;
    this.menuName = menuName;
    this.menuSize = menuSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuNutritionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuNutritionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it; addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_menu_nutrition_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuNutritionHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break leaves the id of the failing
      // view for the message after the block.
      id = R.id.menu_bottom_margine;
      View menuBottomMargine = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomMargine == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      // The generic lookup is cast to HorizontalScrollView on assignment; a view with this id but
      // a different class throws ClassCastException here.
      HorizontalScrollView menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_size;
      LinearLayout menuSize = ViewBindings.findChildViewById(rootView, id);
      if (menuSize == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ContentMenuNutritionHeaderBinding((RelativeLayout) rootView, menuBottomMargine,
          menuLayout, menuName, menuSize);
    }
    // getResourceName maps the leftover id to a readable resource name, e.g. menu_size if that was
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
