/*
 * Gives typed access to the views of the dialog_coupon_info layout, a LinearLayout root holding a
 * cancel image and three text views. The inflate methods create the layout and pass its root to
 * bind, which collects the four children by ID and throws if any is absent.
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

public final class DialogCouponInfoBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout by getRoot; it is the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponInfoCancelButton;

  @NonNull
  public final TextView dialogCouponTerms;

  @NonNull
  public final TextView dialogCouponTitle1;

  @NonNull
  public final TextView dialogCouponTitle2;

  private DialogCouponInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponInfoCancelButton, @NonNull TextView dialogCouponTerms,
      @NonNull TextView dialogCouponTitle1, @NonNull TextView dialogCouponTitle2) {
    this.rootView = rootView;
    this.couponInfoCancelButton = couponInfoCancelButton;
    this.dialogCouponTerms = dialogCouponTerms;
    this.dialogCouponTitle1 = dialogCouponTitle1;
    this.dialogCouponTitle2 = dialogCouponTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent without attaching lets the parent shape the root's layout params while the
   * inflater still returns the layout root for bind; the root is then added only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first gap; id keeps that view's ID for the
    // message built after the block.
    missingId: {
      id = R.id.coupon_info_cancel_button;
      ImageView couponInfoCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_terms;
      TextView dialogCouponTerms = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponTerms == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_title_1;
      TextView dialogCouponTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_title_2;
      TextView dialogCouponTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponTitle2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogCouponInfoBinding((LinearLayout) rootView, couponInfoCancelButton,
          dialogCouponTerms, dialogCouponTitle1, dialogCouponTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
