/*
 * Binds a coupon badge layout: a FrameLayout holding a badge image, an off label and a price
 * container with price and symbol labels. inflate builds the tree detached, adds it to a parent on
 * request, and hands the new root to bind. bind looks up the five children by ID and wraps them
 * with the root, throwing an exception that names the first missing child.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewCouponBadgeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView offLabel;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView symbolLabel;

  private ViewCouponBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeImage,
      @NonNull TextView offLabel, @NonNull LinearLayout priceContainer,
      @NonNull TextView priceLabel, @NonNull TextView symbolLabel) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.offLabel = offLabel;
    this.priceContainer = priceContainer;
    this.priceLabel = priceLabel;
    this.symbolLabel = symbolLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching, when asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in field order and id always holds the ID of the last one tried; if
      // badgeImage through priceLabel are found but symbolLabel is not, the exception names
      // symbolLabel.
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.offLabel;
      TextView offLabel = ViewBindings.findChildViewById(rootView, id);
      if (offLabel == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.symbolLabel;
      TextView symbolLabel = ViewBindings.findChildViewById(rootView, id);
      if (symbolLabel == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a root of another class fails
      // here with ClassCastException rather than with a missing-view error.
      return new ViewCouponBadgeBinding((FrameLayout) rootView, badgeImage, offLabel,
          priceContainer, priceLabel, symbolLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
