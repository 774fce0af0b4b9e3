/*
 * Binds the layout_mmr_coupon_group_view layout, which is inflated directly into a caller-supplied
 * parent, so that parent becomes the binding's root. There is no detached inflate form here, only
 * the two-argument one. bind looks up six views in order, wraps the errorState view in a
 * LayoutSectionErrorBinding, and throws, naming the first missing id, when any lookup returns
 * null.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.CouponMMRBannerView;
import jp.co.ralnotra.android.view.mmr.widget.MMRRewardedCouponsView;

public final class LayoutMmrCouponGroupViewBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever parent was given to inflate or whatever view was
   * given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CouponMMRBannerView couponMmrBannerView;

  /**
   * A nested binding rather than a view; the views inside that section are reached through it.
   */
  @NonNull
  public final LayoutSectionErrorBinding errorState;

  @NonNull
  public final MMRRewardedCouponsView rewardedCoupons;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvHowToUse;

  private LayoutMmrCouponGroupViewBinding(@NonNull View rootView,
      @NonNull CouponMMRBannerView couponMmrBannerView, @NonNull LayoutSectionErrorBinding errorState,
      @NonNull MMRRewardedCouponsView rewardedCoupons, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvHowToUse) {
    this.rootView = rootView;
    this.couponMmrBannerView = couponMmrBannerView;
    this.errorState = errorState;
    this.rewardedCoupons = rewardedCoupons;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvHowToUse = tvHowToUse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException at once for a null parent, because the content is added straight
   * into it. bind then runs on parent, so lookups cover the parent's whole subtree, including any
   * views it held before.
   */
  @NonNull
  public static LayoutMmrCouponGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_mmr_coupon_group_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMmrCouponGroupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here to the exception below, with id naming the view that was missing.
    // Only the first gap in lookup order is reported.
    missingId: {
      id = R.id.couponMmrBannerView;
      CouponMMRBannerView couponMmrBannerView = ViewBindings.findChildViewById(rootView, id);
      if (couponMmrBannerView == null) {
        break missingId;
      }

      id = R.id.errorState;
      // Fetched as a plain View so it can be handed to the nested binding's own bind.
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutSectionErrorBinding binding_errorState = LayoutSectionErrorBinding.bind(errorState);

      id = R.id.rewardedCoupons;
      MMRRewardedCouponsView rewardedCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rewardedCoupons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvHowToUse;
      TextView tvHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }

      // rootView is stored uncast, unlike the other bindings, since no particular root type is
      // required.
      return new LayoutMmrCouponGroupViewBinding(rootView, couponMmrBannerView,
          binding_errorState, rewardedCoupons, title, titleLayout, tvHowToUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
