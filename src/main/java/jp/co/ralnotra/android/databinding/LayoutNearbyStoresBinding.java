/*
 * Binds the nearby-stores layout: a LinearLayout root containing a card view, a store icon, name,
 * distance and details text views, a close icon and a bottom placeholder view. The seven child IDs
 * are resolved once in bind and kept as final fields. Both inflate overloads route through bind,
 * and a single absent ID aborts the whole binding with NullPointerException rather than leaving a
 * field null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutNearbyStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View bottomPlaceHolder;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private LayoutNearbyStoresBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPlaceHolder, @NonNull CardView cardView, @NonNull ImageView ivClose,
      @NonNull ImageView ivStoreIcon, @NonNull TextView tvDetails, @NonNull TextView tvDistance,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomPlaceHolder = bottomPlaceHolder;
    this.cardView = cardView;
    this.ivClose = ivClose;
    this.ivStoreIcon = ivStoreIcon;
    this.tvDetails = tvDetails;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearbyStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearbyStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout parameters while inflate
    // still returns the root itself. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nearby_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearbyStoresBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the failing ID available for the message.
    int id;
    missingId: {
      // Lookups run in field order. If both bottomPlaceHolder and tvName were absent, the message
      // would name only bottomPlaceHolder, because the first miss ends the block.
      id = R.id.bottomPlaceHolder;
      View bottomPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceHolder == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStoreIcon;
      ImageView ivStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutNearbyStoresBinding((LinearLayout) rootView, bottomPlaceHolder, cardView,
          ivClose, ivStoreIcon, tvDetails, tvDistance, tvName);
    }
    // Converts the ID into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
