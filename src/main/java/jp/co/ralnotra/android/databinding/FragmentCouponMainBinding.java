/*
 * Exposes typed references to the views of the fragment_coupon_main layout, whose root is a
 * PercentRelativeLayout. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and passes it to bind; bind can also be called on an existing tree. bind looks up the
 * children one id at a time in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only when every child is found does it call the private
 * constructor. The clrHowtoBanner child is wrapped in a LayoutClrHowtoBannerBinding, so its inner
 * views are reached through that nested holder.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import eightbitlab.com.blurview.BlurView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.MaxLayout;
import jp.co.ralnotra.android.view.coupon.PagerSlidingTabStrip;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mds.MaxHeightRecyclerView;

/**
 * The 29 public fields are final and set once in the constructor, so an instance keeps the same
 * view objects for its whole life and holds references to them for as long as the instance is
 * reachable.
 */
public final class FragmentCouponMainBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Declared as BlurView; a view of another class under R.id.bottomSheet makes the lookup in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final BlurView bottomSheet;

  @NonNull
  public final MaxLayout bottomSheetContentLayout;

  @NonNull
  public final LinearLayout clrBtnDriveThru;

  @NonNull
  public final LinearLayout clrBtnUseCoupon;

  @NonNull
  public final LinearLayout clrButtonsLayout;

  /**
   * Like dividerLine, maskView and tabsBottomShadow, this is typed as plain View, so any view
   * class placed under its id passes the lookup.
   */
  @NonNull
  public final View clrDottedLine;

  /**
   * Holds the nested binding built from the view under R.id.clrHowtoBanner, not that view itself.
   */
  @NonNull
  public final LayoutClrHowtoBannerBinding clrHowtoBanner;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RelativeLayout couponsTrayTopLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout headerIconContainer;

  @NonNull
  public final ImageView ivClrCartIcon;

  @NonNull
  public final ImageView ivCouponsArrow;

  @NonNull
  public final FrameLayout layoutClrCartIcon;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MaxHeightRecyclerView rvClrCartTray;

  @NonNull
  public final RecyclerView rvCouponsTray;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final View tabsBottomShadow;

  @NonNull
  public final TextView tvClrCloseLabel;

  @NonNull
  public final TextView tvClrCouponTitle;

  @NonNull
  public final TextView tvClrCouponsNumber;

  @NonNull
  public final TextView tvClrUsageHint;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponsNumber;

  @NonNull
  public final TextView tvShowQrcode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCouponMainBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull BlurView bottomSheet, @NonNull MaxLayout bottomSheetContentLayout,
      @NonNull LinearLayout clrBtnDriveThru, @NonNull LinearLayout clrBtnUseCoupon,
      @NonNull LinearLayout clrButtonsLayout, @NonNull View clrDottedLine,
      @NonNull LayoutClrHowtoBannerBinding clrHowtoBanner, @NonNull CoordinatorLayout contentLayout,
      @NonNull RelativeLayout couponsTrayTopLayout, @NonNull View dividerLine,
      @NonNull FrameLayout headerIconContainer, @NonNull ImageView ivClrCartIcon,
      @NonNull ImageView ivCouponsArrow, @NonNull FrameLayout layoutClrCartIcon,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull View maskView, @NonNull ViewPager pager,
      @NonNull MaxHeightRecyclerView rvClrCartTray, @NonNull RecyclerView rvCouponsTray,
      @NonNull PagerSlidingTabStrip tabs, @NonNull View tabsBottomShadow,
      @NonNull TextView tvClrCloseLabel, @NonNull TextView tvClrCouponTitle,
      @NonNull TextView tvClrCouponsNumber, @NonNull TextView tvClrUsageHint,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponsNumber,
      @NonNull TextView tvShowQrcode) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContentLayout = bottomSheetContentLayout;
    this.clrBtnDriveThru = clrBtnDriveThru;
    this.clrBtnUseCoupon = clrBtnUseCoupon;
    this.clrButtonsLayout = clrButtonsLayout;
    this.clrDottedLine = clrDottedLine;
    this.clrHowtoBanner = clrHowtoBanner;
    this.contentLayout = contentLayout;
    this.couponsTrayTopLayout = couponsTrayTopLayout;
    this.dividerLine = dividerLine;
    this.headerIconContainer = headerIconContainer;
    this.ivClrCartIcon = ivClrCartIcon;
    this.ivCouponsArrow = ivCouponsArrow;
    this.layoutClrCartIcon = layoutClrCartIcon;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maskView = maskView;
    this.pager = pager;
    this.rvClrCartTray = rvClrCartTray;
    this.rvCouponsTray = rvCouponsTray;
    this.tabs = tabs;
    this.tabsBottomShadow = tabsBottomShadow;
    this.tvClrCloseLabel = tvClrCloseLabel;
    this.tvClrCouponTitle = tvClrCouponTitle;
    this.tvClrCouponsNumber = tvClrCouponsNumber;
    this.tvClrUsageHint = tvClrUsageHint;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponsNumber = tvCouponsNumber;
    this.tvShowQrcode = tvShowQrcode;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and attaching, when
    // requested, happens once through addView below.
    View root = inflater.inflate(R.layout.fragment_coupon_main, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this labelled block leaves id holding
    // the first missing view's id. If only loading_image is absent, every check through
    // loading_container passes, then id becomes R.id.loading_image, the search returns null, and
    // control jumps to the error path with that id.
    missingId: {
      id = R.id.bottomSheet;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. Because its return type is generic, a view of the wrong class under the id fails
      // with a ClassCastException at this assignment before reaching the null check.
      BlurView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetContentLayout;
      MaxLayout bottomSheetContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContentLayout == null) {
        break missingId;
      }

      id = R.id.clrBtnDriveThru;
      LinearLayout clrBtnDriveThru = ViewBindings.findChildViewById(rootView, id);
      if (clrBtnDriveThru == null) {
        break missingId;
      }

      id = R.id.clrBtnUseCoupon;
      LinearLayout clrBtnUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clrBtnUseCoupon == null) {
        break missingId;
      }

      id = R.id.clrButtonsLayout;
      LinearLayout clrButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clrButtonsLayout == null) {
        break missingId;
      }

      id = R.id.clrDottedLine;
      View clrDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (clrDottedLine == null) {
        break missingId;
      }

      id = R.id.clrHowtoBanner;
      // Looked up as a plain View because only the binding built from it is kept.
      View clrHowtoBanner = ViewBindings.findChildViewById(rootView, id);
      if (clrHowtoBanner == null) {
        break missingId;
      }
      // Reached only after the null check passes, so the nested bind never gets null; views
      // missing inside the included layout are for that bind to deal with.
      LayoutClrHowtoBannerBinding binding_clrHowtoBanner = LayoutClrHowtoBannerBinding.bind(clrHowtoBanner);

      id = R.id.contentLayout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponsTrayTopLayout;
      RelativeLayout couponsTrayTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponsTrayTopLayout == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.headerIconContainer;
      FrameLayout headerIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerIconContainer == null) {
        break missingId;
      }

      id = R.id.ivClrCartIcon;
      ImageView ivClrCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClrCartIcon == null) {
        break missingId;
      }

      id = R.id.ivCouponsArrow;
      ImageView ivCouponsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsArrow == null) {
        break missingId;
      }

      id = R.id.layoutClrCartIcon;
      FrameLayout layoutClrCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutClrCartIcon == null) {
        break missingId;
      }

      id = R.id.loading_container;
      AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rvClrCartTray;
      MaxHeightRecyclerView rvClrCartTray = ViewBindings.findChildViewById(rootView, id);
      if (rvClrCartTray == null) {
        break missingId;
      }

      id = R.id.rvCouponsTray;
      RecyclerView rvCouponsTray = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponsTray == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabsBottomShadow;
      View tabsBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabsBottomShadow == null) {
        break missingId;
      }

      id = R.id.tvClrCloseLabel;
      TextView tvClrCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClrCloseLabel == null) {
        break missingId;
      }

      id = R.id.tvClrCouponTitle;
      TextView tvClrCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClrCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvClrCouponsNumber;
      TextView tvClrCouponsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClrCouponsNumber == null) {
        break missingId;
      }

      id = R.id.tvClrUsageHint;
      TextView tvClrUsageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClrUsageHint == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponsNumber;
      TextView tvCouponsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsNumber == null) {
        break missingId;
      }

      id = R.id.tvShowQrcode;
      TextView tvShowQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowQrcode == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a root that is not a PercentRelativeLayout
      // is reported only when every child was found, and then as a ClassCastException.
      return new FragmentCouponMainBinding((PercentRelativeLayout) rootView, bottomSheet,
          bottomSheetContentLayout, clrBtnDriveThru, clrBtnUseCoupon, clrButtonsLayout,
          clrDottedLine, binding_clrHowtoBanner, contentLayout, couponsTrayTopLayout, dividerLine,
          headerIconContainer, ivClrCartIcon, ivCouponsArrow, layoutClrCartIcon, loadingContainer,
          loadingImage, maskView, pager, rvClrCartTray, rvCouponsTray, tabs, tabsBottomShadow,
          tvClrCloseLabel, tvClrCouponTitle, tvClrCouponsNumber, tvClrUsageHint, tvCouponTitle,
          tvCouponsNumber, tvShowQrcode);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package-qualified
    // name, ending in id/tvShowQrcode when that is the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat, so the exception tells the caller which required
    // view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
