/*
 * Gives typed access to the views of the activity_mmr_coupons layout: a toolbar, a point display,
 * two RecyclerViews with their titles, and a scroll view, all under a ConstraintLayout root.
 * Either inflate overload leads into bind. bind resolves thirteen child IDs one after another and
 * only then calls the private constructor, so no instance ever holds a null view. Any absent ID
 * stops binding with a NullPointerException that names it. The binding keeps no state beyond these
 * final references and does no setup of the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivityMmrCouponsBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final ImageView ivUnexchangeableIcon;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView point;

  @NonNull
  public final ConstraintLayout pointGroup;

  @NonNull
  public final TextView pointUnit;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final RecyclerView rvRewardUnexchangeableList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvExchangeableTitle;

  @NonNull
  public final TextView tvUnexchangeableTitle;

  @NonNull
  public final LinearLayout unexchangeableTitleLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Several parameters
   * share a type (four TextViews, two RecyclerViews, two LinearLayouts), so the argument order in
   * bind must match this list exactly; a swap would still compile.
   */
  private ActivityMmrCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coin,
      @NonNull ImageView ivUnexchangeableIcon, @NonNull McdToolBar mcdToolBar,
      @NonNull TextView point, @NonNull ConstraintLayout pointGroup, @NonNull TextView pointUnit,
      @NonNull RecyclerView rvCouponList, @NonNull RecyclerView rvRewardUnexchangeableList,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout topLayout,
      @NonNull TextView tvExchangeableTitle, @NonNull TextView tvUnexchangeableTitle,
      @NonNull LinearLayout unexchangeableTitleLayout) {
    this.rootView = rootView;
    this.coin = coin;
    this.ivUnexchangeableIcon = ivUnexchangeableIcon;
    this.mcdToolBar = mcdToolBar;
    this.point = point;
    this.pointGroup = pointGroup;
    this.pointUnit = pointUnit;
    this.rvCouponList = rvCouponList;
    this.rvRewardUnexchangeableList = rvRewardUnexchangeableList;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.tvExchangeableTitle = tvExchangeableTitle;
    this.tvUnexchangeableTitle = tvUnexchangeableTitle;
    this.unexchangeableTitleLayout = unexchangeableTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmrCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. bind receives
    // the inflated root itself rather than the parent. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_mmr_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmrCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching. At a break, id names the view that failed, and
    // views later in the list are never searched.
    missingId: {
      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.ivUnexchangeableIcon;
      ImageView ivUnexchangeableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnexchangeableIcon == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      // findChildViewById is generic, and its result is cast by this assignment. A view with this
      // ID but of another class therefore throws ClassCastException here instead of being reported
      // as missing.
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointGroup;
      ConstraintLayout pointGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup == null) {
        break missingId;
      }

      id = R.id.pointUnit;
      TextView pointUnit = ViewBindings.findChildViewById(rootView, id);
      if (pointUnit == null) {
        break missingId;
      }

      id = R.id.rvCouponList;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.rvRewardUnexchangeableList;
      RecyclerView rvRewardUnexchangeableList = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardUnexchangeableList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvExchangeableTitle;
      TextView tvExchangeableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeableTitle == null) {
        break missingId;
      }

      id = R.id.tvUnexchangeableTitle;
      TextView tvUnexchangeableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnexchangeableTitle == null) {
        break missingId;
      }

      id = R.id.unexchangeableTitleLayout;
      LinearLayout unexchangeableTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (unexchangeableTitleLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other view type
      // throws ClassCastException once all thirteen lookups pass.
      return new ActivityMmrCouponsBinding((ConstraintLayout) rootView, coin, ivUnexchangeableIcon,
          mcdToolBar, point, pointGroup, pointUnit, rvCouponList, rvRewardUnexchangeableList,
          scrollView, topLayout, tvExchangeableTitle, tvUnexchangeableTitle,
          unexchangeableTitleLayout);
    }
    // Only a break reaches this point, so id holds the first unresolved ID. Its resource name, for
    // example jp.co.ralnotra.android:id/coin when coin is absent, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
