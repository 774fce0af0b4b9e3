/*
 * Binds the views of the layout_mmr_coupon layout, whose root is a CouponCardView, to typed final
 * fields so callers can reach them without their own lookups. Both inflate methods end in bind,
 * and callers with an already inflated root can call bind directly. bind looks up each required
 * child by id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws, naming the first id it could not find. An instance holds nothing but these view
 * references, set once in the constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.CouponBadgeImageView;
import jp.co.ralnotra.android.view.mmr.widget.CouponCardView;
import jp.co.ralnotra.android.view.mmr.widget.MMRCouponImageView;

public final class LayoutMmrCouponBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as CouponCardView rather than as a
   * plain View.
   */
  @NonNull
  private final CouponCardView rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final ConstraintLayout couponContent;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final CouponBadgeImageView discountImageView;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView outageHint;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceOffLabel;

  @NonNull
  public final TextView priceUnit2;

  @NonNull
  public final MMRCouponImageView productImage;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView x;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private LayoutMmrCouponBinding(@NonNull CouponCardView rootView, @NonNull FrameLayout bottom,
      @NonNull TextView count, @NonNull ConstraintLayout countLayout,
      @NonNull ConstraintLayout couponContent, @NonNull TextView couponValue,
      @NonNull CouponBadgeImageView discountImageView, @NonNull View middle,
      @NonNull TextView outageHint, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceOffLabel, @NonNull TextView priceUnit2,
      @NonNull MMRCouponImageView productImage, @NonNull ConstraintLayout top,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvProductName, @NonNull TextView x) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.count = count;
    this.countLayout = countLayout;
    this.couponContent = couponContent;
    this.couponValue = couponValue;
    this.discountImageView = discountImageView;
    this.middle = middle;
    this.outageHint = outageHint;
    this.priceLayout = priceLayout;
    this.priceOffLabel = priceOffLabel;
    this.priceUnit2 = priceUnit2;
    this.productImage = productImage;
    this.top = top;
    this.tvExpirationDate = tvExpirationDate;
    this.tvProductName = tvProductName;
    this.x = x;
  }

  @Override
  @NonNull
  public CouponCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflated root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static LayoutMmrCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but with attachToRoot false, so the root's layout params are
   * built for parent's type without attaching it. The root is then added by hand only when
   * attachToParent is true. parent may be null only while attachToParent is false; otherwise
   * addView is called on null.
   */
  @NonNull
  public static LayoutMmrCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mmr_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CouponCardView, but the cast happens only after all sixteen child lookups
   * pass. A root of the wrong type therefore fails with a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public static LayoutMmrCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block past the return, leaving id set to the view
    // that was not found. Lookups run in field order and stop at the first gap, so if both count
    // and top were missing, only count would be reported.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below rootView and yields null when no view carries this id.
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countLayout;
      ConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.couponContent;
      ConstraintLayout couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.discountImageView;
      CouponBadgeImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountImageView == null) {
        break missingId;
      }

      id = R.id.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.outageHint;
      TextView outageHint = ViewBindings.findChildViewById(rootView, id);
      if (outageHint == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceOffLabel;
      TextView priceOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceOffLabel == null) {
        break missingId;
      }

      id = R.id.priceUnit2;
      TextView priceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit2 == null) {
        break missingId;
      }

      id = R.id.productImage;
      MMRCouponImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new LayoutMmrCouponBinding((CouponCardView) rootView, bottom, count, countLayout,
          couponContent, couponValue, discountImageView, middle, outageHint, priceLayout,
          priceOffLabel, priceUnit2, productImage, top, tvExpirationDate, tvProductName, x);
    }
    // Turns the numeric id into its resource name for the message. For example, if bottom was
    // found but count was not, id still holds R.id.count here, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
