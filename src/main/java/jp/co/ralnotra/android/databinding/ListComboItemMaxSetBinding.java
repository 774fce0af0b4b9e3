/*
 * View binding, without data binding, for the list_combo_item_max_set layout. `bind` looks up five
 * required child views by id under a LinearLayout root and exposes them as final fields. `inflate`
 * always inflates unattached and adds the root to the parent itself when asked. The first view
 * that cannot be found stops the lookups and raises an exception that names its resource.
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

public final class ListComboItemMaxSetBinding implements ViewBinding {
  /**
   * Set from the view given to `bind`, cast to LinearLayout; `getRoot` returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomPlaceHolder;

  @NonNull
  public final ImageView comboItemImageview;

  @NonNull
  public final TextView itemComboDetailsTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final View maxSetItemLine;

  private ListComboItemMaxSetBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPlaceHolder, @NonNull ImageView comboItemImageview,
      @NonNull TextView itemComboDetailsTv, @NonNull TextView itemTitleTv,
      @NonNull View maxSetItemLine) {
    this.rootView = rootView;
    this.bottomPlaceHolder = bottomPlaceHolder;
    this.comboItemImageview = comboItemImageview;
    this.itemComboDetailsTv = itemComboDetailsTv;
    this.itemTitleTv = itemTitleTv;
    this.maxSetItemLine = maxSetItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListComboItemMaxSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListComboItemMaxSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes `inflate` return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_combo_item_max_set, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListComboItemMaxSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with `id` still holding the id that
    // failed. For example, a missing title view leaves `id` as `R.id.item_title_tv`.
    missingId: {
      id = R.id.bottomPlaceHolder;
      View bottomPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceHolder == null) {
        break missingId;
      }

      id = R.id.combo_item_imageview;
      ImageView comboItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (comboItemImageview == null) {
        break missingId;
      }

      id = R.id.itemComboDetailsTv;
      TextView itemComboDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemComboDetailsTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.maxSetItemLine;
      View maxSetItemLine = ViewBindings.findChildViewById(rootView, id);
      if (maxSetItemLine == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout or the cast
      // fails.
      return new ListComboItemMaxSetBinding((LinearLayout) rootView, bottomPlaceHolder,
          comboItemImageview, itemComboDetailsTv, itemTitleTv, maxSetItemLine);
    }
    // Resolves the failing id to its full resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
