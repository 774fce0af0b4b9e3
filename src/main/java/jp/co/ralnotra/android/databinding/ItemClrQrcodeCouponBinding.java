/*
 * Wraps the item_clr_qrcode_coupon layout, whose LinearLayout root holds a divider, a
 * NiceImageView and four TextViews. All six are required. inflate creates the tree without
 * attaching and then calls bind. bind checks the views one by one and throws NullPointerException
 * with the resource name of the first that cannot be found.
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
import jp.co.ralnotra.android.view.common.NiceImageView;

public final class ItemClrQrcodeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View because only the id, not a widget class, is needed from it.
   */
  @NonNull
  public final View divider;

  /**
   * Uses the app's own NiceImageView type. The lookup assigns it without a cast, so a different
   * view class at this id fails with ClassCastException.
   */
  @NonNull
  public final NiceImageView ivCouponImage;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponQuantity;

  @NonNull
  public final TextView tvOffLabel;

  @NonNull
  public static ItemClrQrcodeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClrQrcodeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_clr_qrcode_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClrQrcodeCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: divider, ivCouponImage, tvCouponName, tvCouponPrice,
      // tvCouponQuantity, tvOffLabel. Only the first missing one is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCouponImage;
      NiceImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponQuantity;
      TextView tvCouponQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponQuantity == null) {
        break missingId;
      }

      id = R.id.tvOffLabel;
      TextView tvOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLabel == null) {
        break missingId;
      }

      // Reached only after all six views are found, so every public field is non-null once
      // construction succeeds.
      return new ItemClrQrcodeCouponBinding((LinearLayout) rootView, divider, ivCouponImage,
          tvCouponName, tvCouponPrice, tvCouponQuantity, tvOffLabel);
    }
    // getResourceName converts the last id tried into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemClrQrcodeCouponBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull NiceImageView ivCouponImage, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponQuantity,
      @NonNull TextView tvOffLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCouponImage = ivCouponImage;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponQuantity = tvCouponQuantity;
    this.tvOffLabel = tvOffLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
