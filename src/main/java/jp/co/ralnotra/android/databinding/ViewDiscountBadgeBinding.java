/*
 * Binds a discount badge made of a label image and a price row holding the price text, a tilde
 * image and a yen label. inflate adds the layout into a required parent and binds against that
 * parent, so getRoot returns the caller's ViewGroup rather than a new view. bind checks each of
 * the five children and throws on the first missing one.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewDiscountBadgeBinding implements ViewBinding {
  /**
   * Kept as a plain View since the root is whatever view bind receives, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeLabel;

  @NonNull
  public final TextView badgePrice;

  @NonNull
  public final LinearLayout badgePriceRow;

  @NonNull
  public final ImageView badgeTilde;

  @NonNull
  public final TextView badgeYen;

  private ViewDiscountBadgeBinding(@NonNull View rootView, @NonNull ImageView badgeLabel,
      @NonNull TextView badgePrice, @NonNull LinearLayout badgePriceRow,
      @NonNull ImageView badgeTilde, @NonNull TextView badgeYen) {
    this.rootView = rootView;
    this.badgeLabel = badgeLabel;
    this.badgePrice = badgePrice;
    this.badgePriceRow = badgePriceRow;
    this.badgeTilde = badgeTilde;
    this.badgeYen = badgeYen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscountBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into or bind against, so it is refused before
    // inflation with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_discount_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscountBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID before searching; if badgeTilde is missing, the break skips
      // badgeYen's lookup and the message reports badgeTilde.
      id = R.id.badgeLabel;
      ImageView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badgePrice;
      TextView badgePrice = ViewBindings.findChildViewById(rootView, id);
      if (badgePrice == null) {
        break missingId;
      }

      id = R.id.badgePriceRow;
      LinearLayout badgePriceRow = ViewBindings.findChildViewById(rootView, id);
      if (badgePriceRow == null) {
        break missingId;
      }

      id = R.id.badgeTilde;
      ImageView badgeTilde = ViewBindings.findChildViewById(rootView, id);
      if (badgeTilde == null) {
        break missingId;
      }

      id = R.id.badgeYen;
      TextView badgeYen = ViewBindings.findChildViewById(rootView, id);
      if (badgeYen == null) {
        break missingId;
      }

      return new ViewDiscountBadgeBinding(rootView, badgeLabel, badgePrice, badgePriceRow,
          badgeTilde, badgeYen);
    }
    // getResourceName converts the stored int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
