/*
 * Wraps the main item card: a ConstraintLayout root with nine required children, among them the
 * custom widgets MMRCouponImageView, CouponBadgeImageView and GradientTextView, plus a CardView,
 * an ImageView and four TextViews. Both inflate overloads funnel into bind. bind resolves the
 * children one after another in a fixed order and records each ID before its lookup, so a failure
 * names exactly the view that was missing. An instance exists only when all nine were found, and
 * its fields never change afterwards.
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

public final class ItemMmrMainBinding implements ViewBinding {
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

  @NonNull
  public static ItemMmrMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root cannot be turned into layout params; use
    // the three-argument overload when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than parent; attaching, if
    // requested, is done by addView after inflation.
    View root = inflater.inflate(R.layout.item_mmr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The nine lookups run in declaration order and stop at the first miss. For example, if
      // ptLogo is absent, couponImageView, discountImageView and itemCardLayout have been found,
      // id holds R.id.ptLogo, and the remaining five are never searched.
      id = R.id.couponImageView;
      // The found view is cast to the declared variable type when assigned, so a view with this ID
      // but another class fails here with ClassCastException, not with the missing-view message.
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
      // tvFree must be declared in the layout as a GradientTextView or a subclass; a plain
      // TextView with this ID fails the assignment cast.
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

      // The root cast requires a ConstraintLayout at the top of item_mmr_main.
      return new ItemMmrMainBinding((ConstraintLayout) rootView, couponImageView,
          discountImageView, itemCardLayout, ptLogo, tvFree, tvPtAmount, tvTitle, tvUnavailable,
          unitPtAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private, so only bind can supply the arguments, and only after each has
   * passed its null check.
   */
  private ItemMmrMainBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }
}
