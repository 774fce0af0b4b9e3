/*
 * Wraps the user reward card: a ConstraintLayout root with five required children, the coupon and
 * badge image widgets, a CardView, and the TextViews tvExpireDate and tvTitle. The inflate
 * overloads inflate the layout detached and forward its root to bind. bind resolves the children
 * in that order and either returns a binding with all five set or throws naming the first absent
 * ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemMmrMainUserRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MMRCouponImageView couponImageView;

  @NonNull
  public final CouponBadgeImageView discountImageView;

  @NonNull
  public final CardView itemCardLayout;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemMmrMainUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, so the inflated root has no
    // layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrMainUserRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so that the inflater's return value stays the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.item_mmr_main_user_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrMainUserRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id changes before each lookup and the block is left at the first miss. For example, if
      // tvExpireDate is absent, the three views before it are found, the message names
      // tvExpireDate, and tvTitle is not searched.
      id = R.id.couponImageView;
      // Assigning to MMRCouponImageView casts the found view, so a view of another class under
      // this ID throws ClassCastException instead of being reported as missing.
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

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMmrMainUserRewardBinding((ConstraintLayout) rootView, couponImageView,
          discountImageView, itemCardLayout, tvExpireDate, tvTitle);
    }
    // Converting the int ID to its resource name can itself throw Resources.NotFoundException if
    // the ID is not defined in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private ItemMmrMainUserRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MMRCouponImageView couponImageView,
      @NonNull CouponBadgeImageView discountImageView, @NonNull CardView itemCardLayout,
      @NonNull TextView tvExpireDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.couponImageView = couponImageView;
    this.discountImageView = discountImageView;
    this.itemCardLayout = itemCardLayout;
    this.tvExpireDate = tvExpireDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that was passed to bind.
    return rootView;
  }
}
