/*
 * Binds the layout_mmr_exchange_confirmed layout, rooted at a ConstraintLayout, exposing a
 * CardView, coupon image and badge views, a logo image and several text views as final fields.
 * Both inflate methods end in bind, which looks up ten children in a fixed order. It casts the
 * root only once all ten are found and otherwise throws a NullPointerException naming the first
 * missing id. References are set once in the constructor and never change.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.CouponBadgeImageView;
import jp.co.ralnotra.android.view.mmr.widget.MMRCouponImageView;

public final class LayoutMmrExchangeConfirmedBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CouponBadgeImageView discountImageView;

  @NonNull
  public final MMRCouponImageView ivCouponImage;

  @NonNull
  public final ImageView sucLogo;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvMobileOrderOrStoreOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvUseLater;

  @NonNull
  public final TextView tvUseLaterOrMobileOrder;

  /**
   * Private, so every instance comes from bind, after each view has been checked for null.
   */
  private LayoutMmrExchangeConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CouponBadgeImageView discountImageView,
      @NonNull MMRCouponImageView ivCouponImage, @NonNull ImageView sucLogo,
      @NonNull TextView tvExpireDate, @NonNull TextView tvMobileOrderOrStoreOrder,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleLabel, @NonNull TextView tvUseLater,
      @NonNull TextView tvUseLaterOrMobileOrder) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.discountImageView = discountImageView;
    this.ivCouponImage = ivCouponImage;
    this.sucLogo = sucLogo;
    this.tvExpireDate = tvExpireDate;
    this.tvMobileOrderOrStoreOrder = tvMobileOrderOrStoreOrder;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
    this.tvUseLater = tvUseLater;
    this.tvUseLaterOrMobileOrder = tvUseLaterOrMobileOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params until a caller
   * places it.
   */
  @NonNull
  public static LayoutMmrExchangeConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater only uses parent to build layout params; attaching
   * happens here only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static LayoutMmrExchangeConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mmr_exchange_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after all ten lookups succeed, so a
   * wrong root type gives a ClassCastException, not a missing-view message.
   */
  @NonNull
  public static LayoutMmrExchangeConfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block, skipping the return, so id still holds
    // the id that was just looked up. If cardView and tvTitle were both missing, the exception
    // would name only cardView, the first in order.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches beneath rootView and returns null when no view has the id.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.discountImageView;
      CouponBadgeImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountImageView == null) {
        break missingId;
      }

      id = R.id.ivCouponImage;
      MMRCouponImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.sucLogo;
      ImageView sucLogo = ViewBindings.findChildViewById(rootView, id);
      if (sucLogo == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvMobileOrderOrStoreOrder;
      TextView tvMobileOrderOrStoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOrderOrStoreOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvUseLater;
      TextView tvUseLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLater == null) {
        break missingId;
      }

      id = R.id.tvUseLaterOrMobileOrder;
      TextView tvUseLaterOrMobileOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLaterOrMobileOrder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new LayoutMmrExchangeConfirmedBinding((ConstraintLayout) rootView, cardView,
          discountImageView, ivCouponImage, sucLogo, tvExpireDate, tvMobileOrderOrStoreOrder,
          tvTitle, tvTitleLabel, tvUseLater, tvUseLaterOrMobileOrder);
    }
    // The resource name of the first missing id is appended to the message, for example sucLogo's
    // name when the three views before it were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
