/*
 * Holds references to the views of an inflated layout whose LinearLayout root contains two
 * ImageViews, a TextView and a plain View, each kept as a public final field. Both inflate
 * overloads inflate the layout and end in bind. bind looks up every child by id and either builds
 * the holder or throws, naming the first id it could not find. The holder keeps no state beyond
 * these references, so callers read or change the views directly through its fields.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentMenuAllergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final View menuUnderLine;

  @NonNull
  public final ImageView menuValue;

  /**
   * Holds the same object as rootView, cast a second time, so rootLayout and getRoot() refer to
   * one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ContentMenuAllergyBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuName, @NonNull View menuUnderLine, @NonNull ImageView menuValue,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.menuUnderLine = menuUnderLine;
    this.menuValue = menuValue;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuAllergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuAllergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. Attaching is then done by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_menu_allergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuAllergyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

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
      ImageView menuValue = ViewBindings.findChildViewById(rootView, id);
      if (menuValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than with
      // the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ContentMenuAllergyBinding((LinearLayout) rootView, menuIcon, menuName,
          menuUnderLine, menuValue, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
