/*
 * Binds the content_menu_nutrition layout, a LinearLayout root holding two TextViews and a plain
 * View, so callers get direct typed fields instead of repeated id lookups. Inflating goes through
 * bind, which checks that all three children exist before building the object. Any missing child
 * aborts the whole bind with one exception, so a binding never has null fields.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentMenuNutritionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final View menuUnderLine;

  @NonNull
  public final TextView menuValue;

  private ContentMenuNutritionBinding(@NonNull LinearLayout rootView, @NonNull TextView menuName,
      @NonNull View menuUnderLine, @NonNull TextView menuValue) {
    this.rootView = rootView;
    this.menuName = menuName;
    this.menuUnderLine = menuUnderLine;
    this.menuValue = menuValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add getRoot
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the manual addView below keeps the returned
    // root equal to the inflated layout's root either way.
    View root = inflater.inflate(R.layout.content_menu_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuNutritionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first one, here menu_name before menu_under_line.
      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_under_line;
      View menuUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (menuUnderLine == null) {
        break missingId;
      }

      id = R.id.menu_value;
      TextView menuValue = ViewBindings.findChildViewById(rootView, id);
      if (menuValue == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is handed a view whose root
      // is of another type.
      return new ContentMenuNutritionBinding((LinearLayout) rootView, menuName, menuUnderLine,
          menuValue);
    }
    // id still holds whichever lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
