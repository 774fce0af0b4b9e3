/*
 * Binds a layout with a LinearLayout root holding two nested LinearLayouts, three TextViews and
 * one plain View, each exposed as a public final field. Callers obtain a holder from either
 * inflate overload, which inflates and delegates to bind, or from bind directly on a view they
 * already inflated. bind searches the six ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned holder always has every field set.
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

public final class ContentMenuCountryMaterialFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryOfOriginNotesLayout;

  @NonNull
  public final TextView menuAnnotation;

  @NonNull
  public final View menuBottomMargine;

  @NonNull
  public final TextView menuFooterTitle;

  /**
   * Found by its own id under the root, unlike rootView, which is the view handed to bind.
   */
  @NonNull
  public final LinearLayout menuLlContent;

  @NonNull
  public final TextView tvCountryOfOriginNotes;

  private ContentMenuCountryMaterialFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countryOfOriginNotesLayout, @NonNull TextView menuAnnotation,
      @NonNull View menuBottomMargine, @NonNull TextView menuFooterTitle,
      @NonNull LinearLayout menuLlContent, @NonNull TextView tvCountryOfOriginNotes) {
    this.rootView = rootView;
    this.countryOfOriginNotesLayout = countryOfOriginNotesLayout;
    this.menuAnnotation = menuAnnotation;
    this.menuBottomMargine = menuBottomMargine;
    this.menuFooterTitle = menuFooterTitle;
    this.menuLlContent = menuLlContent;
    this.tvCountryOfOriginNotes = tvCountryOfOriginNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuCountryMaterialFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuCountryMaterialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False as the third argument keeps the inflater from attaching, and parent only shapes layout
    // params. The explicit addView below requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_menu_country_material_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuCountryMaterialFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countryOfOriginNotesLayout;
      LinearLayout countryOfOriginNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginNotesLayout == null) {
        break missingId;
      }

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

      id = R.id.menu_ll_content;
      LinearLayout menuLlContent = ViewBindings.findChildViewById(rootView, id);
      if (menuLlContent == null) {
        break missingId;
      }

      id = R.id.tvCountryOfOriginNotes;
      TextView tvCountryOfOriginNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryOfOriginNotes == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout runs only after all six lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new ContentMenuCountryMaterialFooterBinding((LinearLayout) rootView,
          countryOfOriginNotesLayout, menuAnnotation, menuBottomMargine, menuFooterTitle,
          menuLlContent, tvCountryOfOriginNotes);
    }
    // For example, if only the notes TextView is absent, the first five lookups pass and id still
    // holds its id, so the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
