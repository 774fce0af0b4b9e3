/*
 * Binds the content_menu_nutrition_footer layout and exposes its seven required children, mostly
 * TextViews plus a nested LinearLayout and a plain View, as typed final fields. Either inflate
 * method creates the view and passes it to bind; bind can also wrap a view that already exists.
 * bind looks the children up one by one and builds the object only once all are found, so a
 * returned binding always has every field set. A missing child makes bind throw, naming that
 * child's resource.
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

public final class ContentMenuNutritionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuAnnotation;

  @NonNull
  public final View menuBottomMargine;

  @NonNull
  public final TextView menuFooterTitle;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final LinearLayout nutrientNotesLayout;

  @NonNull
  public final TextView tvFixedNotes;

  @NonNull
  public final TextView tvNutrientNotes;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ContentMenuNutritionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuAnnotation, @NonNull View menuBottomMargine,
      @NonNull TextView menuFooterTitle, @NonNull TextView menuName,
      @NonNull LinearLayout nutrientNotesLayout, @NonNull TextView tvFixedNotes,
      @NonNull TextView tvNutrientNotes) {
    this.rootView = rootView;
    this.menuAnnotation = menuAnnotation;
    this.menuBottomMargine = menuBottomMargine;
    this.menuFooterTitle = menuFooterTitle;
    this.menuName = menuName;
    this.nutrientNotesLayout = nutrientNotesLayout;
    this.tvFixedNotes = tvFixedNotes;
    this.tvNutrientNotes = tvNutrientNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuNutritionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent and no attaching; the caller decides where
    // getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuNutritionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the code below adds the
    // root, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.content_menu_nutrition_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuNutritionFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Children are checked in a fixed order starting with menu_annotation; the first one missing
      // stops the search, so later views are not checked at all.
      id = R.id.menu_annotation;
      TextView menuAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (menuAnnotation == null) {
        break missingId;
      }

      id = R.id.menu_bottom_margine;
      View menuBottomMargine = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomMargine == null) {
        break missingId;
      }

      id = R.id.menu_footer_title;
      TextView menuFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuFooterTitle == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.nutrientNotesLayout;
      // The declared type must match the view's class; findChildViewById is generic, so a view
      // with this id that is not a LinearLayout throws ClassCastException on assignment rather
      // than returning null.
      LinearLayout nutrientNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (nutrientNotesLayout == null) {
        break missingId;
      }

      id = R.id.tvFixedNotes;
      TextView tvFixedNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedNotes == null) {
        break missingId;
      }

      id = R.id.tvNutrientNotes;
      TextView tvNutrientNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientNotes == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the root is cast to LinearLayout, which the
      // layout's root must be.
      return new ContentMenuNutritionFooterBinding((LinearLayout) rootView, menuAnnotation,
          menuBottomMargine, menuFooterTitle, menuName, nutrientNotesLayout, tvFixedNotes,
          tvNutrientNotes);
    }
    // Converts the id of the failed lookup to its resource name; an id with no matching resource
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
