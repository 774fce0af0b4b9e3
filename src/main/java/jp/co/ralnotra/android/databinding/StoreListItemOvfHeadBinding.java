/*
 * Wraps the views of the store_list_item_ovf_head layout in typed fields, so callers need no
 * findViewById lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind resolves all five children by id before building the binding through the private
 * constructor. If any child is missing, no binding is made and a NullPointerException naming that
 * id is thrown instead.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class StoreListItemOvfHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDistanceLogo;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final CardView lastUsed;

  @NonNull
  public final TextView tvLastUsedStoreDistance;

  @NonNull
  public final AppCompatTextView tvLastUsedStoreName;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private StoreListItemOvfHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDistanceLogo, @NonNull ImageView ivFav, @NonNull CardView lastUsed,
      @NonNull TextView tvLastUsedStoreDistance, @NonNull AppCompatTextView tvLastUsedStoreName) {
    this.rootView = rootView;
    this.ivDistanceLogo = ivDistanceLogo;
    this.ivFav = ivFav;
    this.lastUsed = lastUsed;
    this.tvLastUsedStoreDistance = tvLastUsedStoreDistance;
    this.tvLastUsedStoreName = tvLastUsedStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemOvfHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListItemOvfHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so its return value is the inflated layout itself
    // and not the parent; the parent here only supplies layout params. addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.store_list_item_ovf_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListItemOvfHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are looked up in a fixed order. If ivFav and lastUsed were both absent, id would
    // hold R.id.ivFav when the block is left, so only the first gap is reported.
    missingId: {
      id = R.id.ivDistanceLogo;
      ImageView ivDistanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceLogo == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.lastUsed;
      CardView lastUsed = ViewBindings.findChildViewById(rootView, id);
      if (lastUsed == null) {
        break missingId;
      }

      id = R.id.tvLastUsedStoreDistance;
      TextView tvLastUsedStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUsedStoreDistance == null) {
        break missingId;
      }

      id = R.id.tvLastUsedStoreName;
      AppCompatTextView tvLastUsedStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUsedStoreName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new StoreListItemOvfHeadBinding((LinearLayout) rootView, ivDistanceLogo, ivFav,
          lastUsed, tvLastUsedStoreDistance, tvLastUsedStoreName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
