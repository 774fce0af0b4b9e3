/*
 * Gives typed access to the views of the dialog_coupon_use layout: a LinearLayout root with a
 * cancel image, an AdjustSizeImageView, a further LinearLayout, an OK text button and two product
 * text views. Either inflate method creates the layout and hands its root to bind, which finds the
 * six children by ID and throws naming the first one it cannot find. The binding then only keeps
 * these references.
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
import jp.co.ralnotra.android.view.common.AdjustSizeImageView;

public final class DialogCouponUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCouponUseCancelButton;

  /**
   * Typed as the project's AdjustSizeImageView, so the view with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AdjustSizeImageView dialogCouponUseMiseruImage;

  @NonNull
  public final LinearLayout dialogCouponUseMiseruLayout;

  @NonNull
  public final TextView dialogCouponUseOkButton;

  @NonNull
  public final TextView dialogCouponUseProductItemName;

  @NonNull
  public final TextView dialogCouponUseProductName;

  /**
   * Private; bind is the only caller and passes the views in field order.
   */
  private DialogCouponUseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCouponUseCancelButton,
      @NonNull AdjustSizeImageView dialogCouponUseMiseruImage,
      @NonNull LinearLayout dialogCouponUseMiseruLayout, @NonNull TextView dialogCouponUseOkButton,
      @NonNull TextView dialogCouponUseProductItemName,
      @NonNull TextView dialogCouponUseProductName) {
    this.rootView = rootView;
    this.dialogCouponUseCancelButton = dialogCouponUseCancelButton;
    this.dialogCouponUseMiseruImage = dialogCouponUseMiseruImage;
    this.dialogCouponUseMiseruLayout = dialogCouponUseMiseruLayout;
    this.dialogCouponUseOkButton = dialogCouponUseOkButton;
    this.dialogCouponUseProductItemName = dialogCouponUseProductItemName;
    this.dialogCouponUseProductName = dialogCouponUseProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static DialogCouponUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, which bind expects; the parent,
    // if given, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_coupon_use, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break leaves id naming the first missing
    // view in field order.
    missingId: {
      id = R.id.dialog_coupon_use_cancel_button;
      ImageView dialogCouponUseCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponUseCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_use_miseru_image;
      // If the view with this ID has a different class, the assignment throws ClassCastException
      // here instead of reaching the missing-ID message.
      AdjustSizeImageView dialogCouponUseMiseruImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponUseMiseruImage == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_use_miseru_layout;
      LinearLayout dialogCouponUseMiseruLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponUseMiseruLayout == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_use_ok_button;
      TextView dialogCouponUseOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponUseOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_use_product_item_name;
      TextView dialogCouponUseProductItemName = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponUseProductItemName == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_use_product_name;
      TextView dialogCouponUseProductName = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponUseProductName == null) {
        break missingId;
      }

      return new DialogCouponUseBinding((LinearLayout) rootView, dialogCouponUseCancelButton,
          dialogCouponUseMiseruImage, dialogCouponUseMiseruLayout, dialogCouponUseOkButton,
          dialogCouponUseProductItemName, dialogCouponUseProductName);
    }
    // Example: if only dialog_coupon_use_ok_button is absent, the first three lookups pass and the
    // message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
