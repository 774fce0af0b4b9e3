/*
 * Gives typed access to a tile layout whose root is a CardView holding one ImageView. inflate
 * creates the layout, adds it to a parent only on request, and passes the new root to bind. bind
 * casts the root and looks up the image by id, throwing a NullPointerException that names the id
 * when it is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/** Public implementation of {@link ViewBinding} for {@code layout_home_vl_tile.xml}. */
public final class LayoutHomeVlTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivVL;

  @NonNull
  public static LayoutHomeVlTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeVlTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout parameters for root; attaching is left to the
    // addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_vl_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private LayoutHomeVlTileBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivVL) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivVL = ivVL;
  }

  @NonNull
  public static LayoutHomeVlTileBinding bind(@NonNull View rootView) {
    // The root is itself the card, so it is cast rather than looked up. A root of another class
    // fails here with ClassCastException, and cardView and rootView end up as the same object.
    CardView cardView = (CardView) rootView;

    int id = R.id.ivVL;
    ImageView ivVL = ViewBindings.findChildViewById(rootView, id);
    if (ivVL == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHomeVlTileBinding((CardView) rootView, cardView, ivVL);
  }
}
