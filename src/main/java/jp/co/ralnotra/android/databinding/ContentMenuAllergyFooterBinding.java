/*
 * Holds references to the views of an inflated layout whose LinearLayout root contains five
 * TextViews and one plain View, each exposed as a public final field. Both inflate overloads
 * inflate the layout and hand the root to bind. bind searches for the six children in a fixed
 * order and either constructs the holder through the private constructor or throws. No state is
 * kept besides these references, so callers set text or visibility on the fields directly.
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

public final class ContentMenuAllergyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuAnnotation;

  @NonNull
  public final View menuBottomMargine;

  @NonNull
  public final TextView menuFooterTitle;

  @NonNull
  public final TextView menuLink;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView tvAllergenNotes;

  /**
   * Private, so instances come only from bind after every view has been found, which keeps each
   * field non-null.
   */
  private ContentMenuAllergyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuAnnotation, @NonNull View menuBottomMargine,
      @NonNull TextView menuFooterTitle, @NonNull TextView menuLink, @NonNull TextView menuName,
      @NonNull TextView tvAllergenNotes) {
    this.rootView = rootView;
    this.menuAnnotation = menuAnnotation;
    this.menuBottomMargine = menuBottomMargine;
    this.menuFooterTitle = menuFooterTitle;
    this.menuLink = menuLink;
    this.menuName = menuName;
    this.tvAllergenNotes = tvAllergenNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuAllergyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuAllergyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the third argument is false, the inflater uses parent, when given, only to build
    // layout params. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.content_menu_allergy_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuAllergyFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_annotation;
      TextView menuAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (menuAnnotation == null) {
        break missingId;
      }

      // Lookups run in field order. If both the annotation view and the link view are absent, id
      // still holds the annotation id, and the message names only that one.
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

      id = R.id.menu_link;
      TextView menuLink = ViewBindings.findChildViewById(rootView, id);
      if (menuLink == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.tvAllergenNotes;
      TextView tvAllergenNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergenNotes == null) {
        break missingId;
      }

      return new ContentMenuAllergyFooterBinding((LinearLayout) rootView, menuAnnotation,
          menuBottomMargine, menuFooterTitle, menuLink, menuName, tvAllergenNotes);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/menu_link, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
