/*
 * Binds the item_mmr_coupon_detail layout to typed fields: its ConstraintLayout root and nine
 * children, including a card, plain text views and the MMRCouponImageView, CouponBadgeImageView
 * and GradientTextView classes. The inflate methods inflate detached, optionally add the root to
 * parent, and delegate to bind. bind looks up each child by id in turn. The first child not found
 * ends the lookup, and its resource name goes into a NullPointerException, so a partly filled
 * binding is never returned.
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
import jp.co.ralnotra.android.view.widget.GradientTextView;

public final class ItemMmrCouponDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MMRCouponImageView couponImageView;

  @NonNull
  public final CouponBadgeImageView discountImageView;

  @NonNull
  public final CardView itemCardLayout;

  @NonNull
  public final ImageView ptLogo;

  @NonNull
  public final GradientTextView tvFree;

  @NonNull
  public final TextView tvPtAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnavailable;

  @NonNull
  public final TextView unitPtAmount;

  private ItemMmrCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MMRCouponImageView couponImageView,
      @NonNull CouponBadgeImageView discountImageView, @NonNull CardView itemCardLayout,
      @NonNull ImageView ptLogo, @NonNull GradientTextView tvFree, @NonNull TextView tvPtAmount,
      @NonNull TextView tvTitle, @NonNull TextView tvUnavailable, @NonNull TextView unitPtAmount) {
    this.rootView = rootView;
    this.couponImageView = couponImageView;
    this.discountImageView = discountImageView;
    this.itemCardLayout = itemCardLayout;
    this.ptLogo = ptLogo;
    this.tvFree = tvFree;
    this.tvPtAmount = tvPtAmount;
    this.tvTitle = tvTitle;
    this.tvUnavailable = tvUnavailable;
    this.unitPtAmount = unitPtAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMmrCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mmr_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrCouponDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Ids are checked in the order written here; when several are absent, only the first is
    // reported, for example couponImageView before tvTitle.
    missingId: {
      id = R.id.couponImageView;
      // The result is assigned to the project's own view types here and at the badge and gradient
      // text lookups. A view of another class at one of these ids fails with a ClassCastException
      // rather than the missing-view error.
      MMRCouponImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.discountImageView;
      CouponBadgeImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountImageView == null) {
        break missingId;
      }

      id = R.id.itemCardLayout;
      CardView itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.ptLogo;
      ImageView ptLogo = ViewBindings.findChildViewById(rootView, id);
      if (ptLogo == null) {
        break missingId;
      }

      id = R.id.tvFree;
      GradientTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvPtAmount;
      TextView tvPtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPtAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      id = R.id.unitPtAmount;
      TextView unitPtAmount = ViewBindings.findChildViewById(rootView, id);
      if (unitPtAmount == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast assumes the root is a
      // ConstraintLayout.
      return new ItemMmrCouponDetailBinding((ConstraintLayout) rootView, couponImageView,
          discountImageView, itemCardLayout, ptLogo, tvFree, tvPtAmount, tvTitle, tvUnavailable,
          unitPtAmount);
    }
    // getResourceName yields the id's full package:type/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
