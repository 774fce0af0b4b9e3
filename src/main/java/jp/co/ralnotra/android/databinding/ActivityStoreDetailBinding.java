/*
 * Holds typed references to every view of the store-detail layout, plus the one bindable variable,
 * a StoreDetailViewModel, that the layout's binding expressions read. A caller gets an instance
 * through one of the static inflate or bind methods, which pass R.layout.activity_store_detail to
 * the data binding library. The library builds the concrete subclass, whose constructor stores
 * each view into the final fields here. After that the caller hands in the view model through
 * setStoreViewModel, and getStoreViewModel reads it back from the shared mStoreViewModel field.
 * The view references are fixed once construction ends; only the view model reference can change
 * afterwards.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mop.store.StoreDetailViewModel;

/**
 * Abstract because the subclass that the library builds for this layout supplies setStoreViewModel
 * and evaluates the layout's expressions; this type only exposes the views and the accessors.
 */
public abstract class ActivityStoreDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * one of those views' visibility directly can be overridden the next time the group updates.
   */
  @NonNull
  public final Group accessDirectionsGroup;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomLayoutTopLine;

  @NonNull
  public final View breakfastBg;

  @NonNull
  public final TextView btnSelectStore;

  @NonNull
  public final TextView btnToCoupons;

  @NonNull
  public final View driveThruBg;

  /**
   * Same Group rule as accessDirectionsGroup: toggle this group, not its member views, when
   * showing or hiding the section it covers; groupRestaurant and noteGroup behave the same way.
   */
  @NonNull
  public final Group groupDriveThru;

  @NonNull
  public final Group groupRestaurant;

  @NonNull
  public final ImageView ivBreakfast;

  @NonNull
  public final ImageView ivDriveThru;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFeedbackBanner;

  @NonNull
  public final ImageView ivMobileOrder;

  @NonNull
  public final ImageView ivOpenHoursArrow;

  @NonNull
  public final ImageView ivRestaurant;

  @NonNull
  public final ImageView ivStoreAccessDirections;

  @NonNull
  public final ImageView ivStoreAddressPin;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout mobileOrderBg;

  @NonNull
  public final FrameLayout mobileOrderNotAvailableBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Group noteGroup;

  @NonNull
  public final LinearLayout parkingLayout;

  @NonNull
  public final View restaurantBg;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvOpenHours;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final LinearLayout todayOpenHoursLayout;

  @NonNull
  public final TextView tvBreakfast;

  @NonNull
  public final TextView tvBreakfastHours;

  @NonNull
  public final TextView tvBreakfastNotAvailable;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDriveThru;

  @NonNull
  public final TextView tvDriveThruHoliday;

  /**
   * A Space draws nothing and only takes up room in the layout, so despite its tv prefix it has no
   * text to set; the same holds for the other Space fields.
   */
  @NonNull
  public final Space tvDriveThruHolidaySpace;

  @NonNull
  public final TextView tvDriveThruHolidayTitle;

  @NonNull
  public final TextView tvDriveThruNotAvailable;

  @NonNull
  public final TextView tvDriveThruSaturday;

  @NonNull
  public final Space tvDriveThruSaturdaySpace;

  @NonNull
  public final TextView tvDriveThruSaturdayTitle;

  @NonNull
  public final TextView tvDriveThruWeekdays;

  @NonNull
  public final Space tvDriveThruWeekdaysSpace;

  @NonNull
  public final TextView tvDriveThruWeekdaysTitle;

  @NonNull
  public final TextView tvFindOnMap;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final Space tvHolidaySpace;

  @NonNull
  public final TextView tvHolidayTitle;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMobileOrder;

  @NonNull
  public final TextView tvMobileOrderHours;

  @NonNull
  public final TextView tvMobileOrderTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvParkingTitle;

  @NonNull
  public final TextView tvParkingUnit;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  @NonNull
  public final TextView tvRestaurant;

  @NonNull
  public final TextView tvRestaurantNotAvailable;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final Space tvSaturdaySpace;

  @NonNull
  public final TextView tvSaturdayTitle;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvSeatsTitle;

  @NonNull
  public final TextView tvSeatsUnit;

  @NonNull
  public final TextView tvServiceHours;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvStoreAccessDirections;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeekdays;

  @NonNull
  public final Space tvWeekdaysSpace;

  @NonNull
  public final TextView tvWeekdaysTitle;

  @NonNull
  public final View vBottomMargin;

  @NonNull
  public final View vBottomMarginForCheckOut;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider10;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  @NonNull
  public final View vDivider6;

  @NonNull
  public final View vDivider7;

  @NonNull
  public final View vDivider8;

  @NonNull
  public final View vDividerMargin;

  @Bindable
  protected StoreDetailViewModel mStoreViewModel;

  /**
   * Arguments are positional and many share a type (dozens of TextViews and several Views and
   * Spaces), so swapping two of them still compiles but wires the wrong view to a field. The order
   * must match this parameter list exactly. _localFieldCount tells the base class how many
   * observable values the subclass will track.
   */
  protected ActivityStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group accessDirectionsGroup, LinearLayout bottomLayout, View bottomLayoutTopLine,
      View breakfastBg, TextView btnSelectStore, TextView btnToCoupons, View driveThruBg,
      Group groupDriveThru, Group groupRestaurant, ImageView ivBreakfast, ImageView ivDriveThru,
      ImageView ivFavorite, ImageView ivFeedbackBanner, ImageView ivMobileOrder,
      ImageView ivOpenHoursArrow, ImageView ivRestaurant, ImageView ivStoreAccessDirections,
      ImageView ivStoreAddressPin, ImageView ivStoreIcon, AnimatingLayout loadingContainer,
      FrameSurfaceView loadingImage, McdToolBar mcdToolBar, LinearLayout mobileLayout,
      LinearLayout mobileOrderBg, FrameLayout mobileOrderNotAvailableBg,
      NestedScrollView nestedScrollView, Group noteGroup, LinearLayout parkingLayout,
      View restaurantBg, RecyclerView rvFeatures, RecyclerView rvOpenHours, LinearLayout seatLayout,
      LinearLayout todayOpenHoursLayout, TextView tvBreakfast, TextView tvBreakfastHours,
      TextView tvBreakfastNotAvailable, TextView tvDay, TextView tvDriveThru,
      TextView tvDriveThruHoliday, Space tvDriveThruHolidaySpace,
      TextView tvDriveThruHolidayTitle, TextView tvDriveThruNotAvailable,
      TextView tvDriveThruSaturday, Space tvDriveThruSaturdaySpace,
      TextView tvDriveThruSaturdayTitle, TextView tvDriveThruWeekdays,
      Space tvDriveThruWeekdaysSpace, TextView tvDriveThruWeekdaysTitle, TextView tvFindOnMap,
      TextView tvHoliday, Space tvHolidaySpace, TextView tvHolidayTitle, TextView tvHours,
      TextView tvMobileOrder, TextView tvMobileOrderHours, TextView tvMobileOrderTitle,
      TextView tvNote, TextView tvNoteTitle, TextView tvParking, TextView tvParkingTitle,
      TextView tvParkingUnit, TextView tvPhoneNumber, TextView tvPhoneNumberTitle,
      TextView tvRestaurant, TextView tvRestaurantNotAvailable, TextView tvSaturday,
      Space tvSaturdaySpace, TextView tvSaturdayTitle, TextView tvSeats, TextView tvSeatsTitle,
      TextView tvSeatsUnit, TextView tvServiceHours, TextView tvServiceTitle,
      TextView tvStoreAccessDirections, TextView tvStoreAddress, TextView tvStoreDistance,
      TextView tvStoreName, TextView tvWeek, TextView tvWeekdays, Space tvWeekdaysSpace,
      TextView tvWeekdaysTitle, View vBottomMargin, View vBottomMarginForCheckOut, View vDivider,
      View vDivider10, View vDivider2, View vDivider3, View vDivider4, View vDivider5,
      View vDivider6, View vDivider7, View vDivider8, View vDividerMargin) {
    // Java requires the base constructor first; it records the binding component and root view and
    // prepares tracking for _localFieldCount observed values before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once and the fields are final, so the set of views cannot change for the
    // life of this binding. A null argument would break the @NonNull promise these fields make to
    // callers.
    this.accessDirectionsGroup = accessDirectionsGroup;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutTopLine = bottomLayoutTopLine;
    this.breakfastBg = breakfastBg;
    this.btnSelectStore = btnSelectStore;
    this.btnToCoupons = btnToCoupons;
    this.driveThruBg = driveThruBg;
    this.groupDriveThru = groupDriveThru;
    this.groupRestaurant = groupRestaurant;
    this.ivBreakfast = ivBreakfast;
    this.ivDriveThru = ivDriveThru;
    this.ivFavorite = ivFavorite;
    this.ivFeedbackBanner = ivFeedbackBanner;
    this.ivMobileOrder = ivMobileOrder;
    this.ivOpenHoursArrow = ivOpenHoursArrow;
    this.ivRestaurant = ivRestaurant;
    this.ivStoreAccessDirections = ivStoreAccessDirections;
    this.ivStoreAddressPin = ivStoreAddressPin;
    this.ivStoreIcon = ivStoreIcon;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.mobileLayout = mobileLayout;
    this.mobileOrderBg = mobileOrderBg;
    this.mobileOrderNotAvailableBg = mobileOrderNotAvailableBg;
    this.nestedScrollView = nestedScrollView;
    this.noteGroup = noteGroup;
    this.parkingLayout = parkingLayout;
    this.restaurantBg = restaurantBg;
    this.rvFeatures = rvFeatures;
    this.rvOpenHours = rvOpenHours;
    this.seatLayout = seatLayout;
    this.todayOpenHoursLayout = todayOpenHoursLayout;
    this.tvBreakfast = tvBreakfast;
    this.tvBreakfastHours = tvBreakfastHours;
    this.tvBreakfastNotAvailable = tvBreakfastNotAvailable;
    this.tvDay = tvDay;
    this.tvDriveThru = tvDriveThru;
    this.tvDriveThruHoliday = tvDriveThruHoliday;
    this.tvDriveThruHolidaySpace = tvDriveThruHolidaySpace;
    this.tvDriveThruHolidayTitle = tvDriveThruHolidayTitle;
    this.tvDriveThruNotAvailable = tvDriveThruNotAvailable;
    this.tvDriveThruSaturday = tvDriveThruSaturday;
    this.tvDriveThruSaturdaySpace = tvDriveThruSaturdaySpace;
    this.tvDriveThruSaturdayTitle = tvDriveThruSaturdayTitle;
    this.tvDriveThruWeekdays = tvDriveThruWeekdays;
    this.tvDriveThruWeekdaysSpace = tvDriveThruWeekdaysSpace;
    this.tvDriveThruWeekdaysTitle = tvDriveThruWeekdaysTitle;
    this.tvFindOnMap = tvFindOnMap;
    this.tvHoliday = tvHoliday;
    this.tvHolidaySpace = tvHolidaySpace;
    this.tvHolidayTitle = tvHolidayTitle;
    this.tvHours = tvHours;
    this.tvMobileOrder = tvMobileOrder;
    this.tvMobileOrderHours = tvMobileOrderHours;
    this.tvMobileOrderTitle = tvMobileOrderTitle;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvParking = tvParking;
    this.tvParkingTitle = tvParkingTitle;
    this.tvParkingUnit = tvParkingUnit;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    this.tvRestaurant = tvRestaurant;
    this.tvRestaurantNotAvailable = tvRestaurantNotAvailable;
    this.tvSaturday = tvSaturday;
    this.tvSaturdaySpace = tvSaturdaySpace;
    this.tvSaturdayTitle = tvSaturdayTitle;
    this.tvSeats = tvSeats;
    this.tvSeatsTitle = tvSeatsTitle;
    this.tvSeatsUnit = tvSeatsUnit;
    this.tvServiceHours = tvServiceHours;
    this.tvServiceTitle = tvServiceTitle;
    this.tvStoreAccessDirections = tvStoreAccessDirections;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvWeek = tvWeek;
    this.tvWeekdays = tvWeekdays;
    this.tvWeekdaysSpace = tvWeekdaysSpace;
    this.tvWeekdaysTitle = tvWeekdaysTitle;
    this.vBottomMargin = vBottomMargin;
    this.vBottomMarginForCheckOut = vBottomMarginForCheckOut;
    this.vDivider = vDivider;
    this.vDivider10 = vDivider10;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
    this.vDivider6 = vDivider6;
    this.vDivider7 = vDivider7;
    this.vDivider8 = vDivider8;
    this.vDividerMargin = vDividerMargin;
  }

  /**
   * Accepts null, per the annotation. getStoreViewModel returns only what sits in mStoreViewModel,
   * so an implementation must write the value there for the getter to reflect it.
   */
  public abstract void setStoreViewModel(@Nullable StoreDetailViewModel storeViewModel);

  @Nullable
  public StoreDetailViewModel getStoreViewModel() {
    // Plain field read with no side effects; returns null before any model has been set or after
    // null was passed in.
    return mStoreViewModel;
  }

  /**
   * Overload for callers that need a parent: the parent supplies layout params for the inflated
   * root, and the root is added to it only when attachToParent is true.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // registered, so every non-deprecated path ends in the same component choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the three-argument overload above reaches it by supplying the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by its resource id and returns the binding for the new
    // root; the explicit type argument lets the result come back typed without a cast.
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached root that the caller must place in a
    // container itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; reached from the one-argument overload above with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the root's layout_ attributes from the XML have
    // no parent to resolve against, so the container it is later added to decides its size.
    return ViewDataBinding.<ActivityStoreDetailBinding>inflateInternal(inflater, R.layout.activity_store_detail, null, false, bindingComponent);
  }

  /**
   * For a view tree that was already inflated from activity_store_detail; it applies the same
   * default component as the inflate overloads.
   */
  public static ActivityStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; reached from the one-argument bind above with the default component.
   */
  @Deprecated
  public static ActivityStoreDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind looks up the binding for this layout id and the result is cast to this type,
    // so the cast presumes the view came from activity_store_detail.
    return (ActivityStoreDetailBinding)bind(bindingComponent, view, R.layout.activity_store_detail);
  }
}
