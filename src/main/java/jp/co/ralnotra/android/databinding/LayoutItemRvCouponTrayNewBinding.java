/*
 * Provides typed access to the coupon-tray row. This holds two nested containers for the countdown
 * and the coupon id, text views for price unit, countdown, cancel, coupon id, price and title, and
 * a bottom-margin spacer. Callers inflate it, or bind an existing view. Either way the single bind
 * method resolves all nine children in a fixed order and throws on the first absent one. After
 * construction every field is final and non-null, so the holder can be kept for the life of the
 * row view.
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

public final class LayoutItemRvCouponTrayNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container rather than a text view, so callers can show or hide the whole countdown group
   * through it.
   */
  @NonNull
  public final LinearLayout couponCountDownTimeLayout;

  @NonNull
  public final LinearLayout couponIdLayout;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView tvCouponCountDownTime;

  @NonNull
  public final TextView tvTrayCouponCancel;

  @NonNull
  public final TextView tvTrayCouponId;

  @NonNull
  public final TextView tvTrayCouponPrice;

  @NonNull
  public final TextView tvTrayCouponTitle;

  /**
   * Plain View spacer. Its layout id is written with underscores while the field uses camel case,
   * so searches by id and by field name differ.
   */
  @NonNull
  public final View viewBottomMargin;

  private LayoutItemRvCouponTrayNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponCountDownTimeLayout, @NonNull LinearLayout couponIdLayout,
      @NonNull TextView priceUnit, @NonNull TextView tvCouponCountDownTime,
      @NonNull TextView tvTrayCouponCancel, @NonNull TextView tvTrayCouponId,
      @NonNull TextView tvTrayCouponPrice, @NonNull TextView tvTrayCouponTitle,
      @NonNull View viewBottomMargin) {
    this.rootView = rootView;
    this.couponCountDownTimeLayout = couponCountDownTimeLayout;
    this.couponIdLayout = couponIdLayout;
    this.priceUnit = priceUnit;
    this.tvCouponCountDownTime = tvCouponCountDownTime;
    this.tvTrayCouponCancel = tvTrayCouponCancel;
    this.tvTrayCouponId = tvTrayCouponId;
    this.tvTrayCouponPrice = tvTrayCouponPrice;
    this.tvTrayCouponTitle = tvTrayCouponTitle;
    this.viewBottomMargin = viewBottomMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRvCouponTrayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRvCouponTrayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below instead of by the inflater. That means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_rv_coupon_tray_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRvCouponTrayNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so a break always leaves the id of the view that was not
    // found. For example, if tvTrayCouponId is absent, the four earlier views were found, and the
    // price, title and bottom-margin lookups never run.
    missingId: {
      id = R.id.couponCountDownTimeLayout;
      LinearLayout couponCountDownTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCountDownTimeLayout == null) {
        break missingId;
      }

      id = R.id.couponIdLayout;
      LinearLayout couponIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponIdLayout == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.tvCouponCountDownTime;
      TextView tvCouponCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvTrayCouponCancel;
      TextView tvTrayCouponCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrayCouponCancel == null) {
        break missingId;
      }

      id = R.id.tvTrayCouponId;
      TextView tvTrayCouponId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrayCouponId == null) {
        break missingId;
      }

      id = R.id.tvTrayCouponPrice;
      TextView tvTrayCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrayCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvTrayCouponTitle;
      TextView tvTrayCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrayCouponTitle == null) {
        break missingId;
      }

      // The id searched here is view_bottom_margin. An error from this step reports that name, not
      // viewBottomMargin.
      id = R.id.view_bottom_margin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new LayoutItemRvCouponTrayNewBinding((LinearLayout) rootView,
          couponCountDownTimeLayout, couponIdLayout, priceUnit, tvCouponCountDownTime,
          tvTrayCouponCancel, tvTrayCouponId, tvTrayCouponPrice, tvTrayCouponTitle,
          viewBottomMargin);
    }
    // Resolves the failing numeric id to its resource name, so the NullPointerException message
    // identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
