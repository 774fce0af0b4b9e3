/*
 * Binds the coupon screen's views to typed, non-null fields. Both inflate overloads inflate
 * R.layout.activity_coupon and pass the root to bind. bind looks up thirteen required children by
 * ID in a fixed order and throws a NullPointerException naming the first absent one; otherwise it
 * hands them all to the private constructor. Types from other packages, such as
 * PagerSlidingTabStrip and PointCardButtonRelativeLayout, are looked up the same way, and a view
 * whose actual class differs from its field type fails with ClassCastException when assigned.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; every other field is public and final and assigned once,
   * so the binding never changes which views it refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponBasketBadge;

  @NonNull
  public final ConstraintLayout couponBasketBadgeContainer;

  @NonNull
  public final AppCompatTextView couponBasketLabel;

  /**
   * The four guideline fields are Space views, not Guideline objects, yet they are required
   * exactly like the visible views and a missing one aborts bind.
   */
  @NonNull
  public final Space guidelineBottom;

  @NonNull
  public final Space guidelineLeft;

  @NonNull
  public final Space guidelineRight;

  @NonNull
  public final Space guidelineTop;

  @NonNull
  public final ImageView homeLayerTime;

  @NonNull
  public final ImageView homeLayerWeather;

  @NonNull
  public final ConstraintLayout newBasket;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PointCardButtonRelativeLayout pointCardButton;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  private ActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponBasketBadge,
      @NonNull ConstraintLayout couponBasketBadgeContainer,
      @NonNull AppCompatTextView couponBasketLabel, @NonNull Space guidelineBottom,
      @NonNull Space guidelineLeft, @NonNull Space guidelineRight, @NonNull Space guidelineTop,
      @NonNull ImageView homeLayerTime, @NonNull ImageView homeLayerWeather,
      @NonNull ConstraintLayout newBasket, @NonNull ViewPager pager,
      @NonNull PointCardButtonRelativeLayout pointCardButton, @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.couponBasketBadge = couponBasketBadge;
    this.couponBasketBadgeContainer = couponBasketBadgeContainer;
    this.couponBasketLabel = couponBasketLabel;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.homeLayerTime = homeLayerTime;
    this.homeLayerWeather = homeLayerWeather;
    this.newBasket = newBasket;
    this.pager = pager;
    this.pointCardButton = pointCardButton;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until the caller adds it
    // somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params suited to parent
    // without attaching; attachment then happens only through the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so the break carries the missing view's ID; with the
    // three coupon_basket views and the four guideline views present but home_layer_time absent,
    // id ends as R.id.home_layer_time and the remaining five lookups are skipped.
    missingId: {
      id = R.id.coupon_basket_badge;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no such descendant has the ID.
      AppCompatTextView couponBasketBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBasketBadge == null) {
        break missingId;
      }

      id = R.id.coupon_basket_badge_container;
      ConstraintLayout couponBasketBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponBasketBadgeContainer == null) {
        break missingId;
      }

      id = R.id.coupon_basket_label;
      AppCompatTextView couponBasketLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponBasketLabel == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Space guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Space guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Space guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Space guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.home_layer_time;
      ImageView homeLayerTime = ViewBindings.findChildViewById(rootView, id);
      if (homeLayerTime == null) {
        break missingId;
      }

      id = R.id.home_layer_weather;
      ImageView homeLayerWeather = ViewBindings.findChildViewById(rootView, id);
      if (homeLayerWeather == null) {
        break missingId;
      }

      id = R.id.newBasket;
      ConstraintLayout newBasket = ViewBindings.findChildViewById(rootView, id);
      if (newBasket == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.point_card_button;
      PointCardButtonRelativeLayout pointCardButton = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's top
      // element to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new ActivityCouponBinding((ConstraintLayout) rootView, couponBasketBadge,
          couponBasketBadgeContainer, couponBasketLabel, guidelineBottom, guidelineLeft,
          guidelineRight, guidelineTop, homeLayerTime, homeLayerWeather, newBasket, pager,
          pointCardButton, tabs);
    }
    // The full resource name replaces the bare integer, so a missing tabs view, for example, is
    // reported by its tabs resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
