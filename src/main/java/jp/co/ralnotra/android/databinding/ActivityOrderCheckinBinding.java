/*
 * Declares the binding type for activity_order_checkin, a screen with a toolbar, a map area, a
 * scroll view, order type controls, a number input, a loading overlay and two included
 * sub-layouts. A generated subclass hands the views in through one long constructor, and they are
 * kept in public final fields. Three bindable view models, for the order list, the check-in order
 * and the store, live in protected fields. They are read through getters and set through abstract
 * setters that a subclass implements. All inflate and bind overloads route through ViewDataBinding
 * with the activity_order_checkin layout id, using DataBindingUtil's default component when none
 * is given.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.order.OrderCheckInViewModel;
import jp.co.ralnotra.android.overflow.view.order.OrderListViewModel;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView;

public abstract class ActivityOrderCheckinBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so callers get text operations on it despite the layout-style name.
   */
  @NonNull
  public final TextView DTNoteLayout;

  @NonNull
  public final TextView btArrivedStore;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final EditText editInputNumber;

  /**
   * This is the binding object of an included layout rather than a view; its own fields give
   * access to that sub-layout's views.
   */
  @NonNull
  public final IncludeOrderListOverflowBinding includeOrderList;

  @NonNull
  public final LinearLayout inputNumberLayout;

  /**
   * A LinearLayout container, unlike ivEatInTableLayout below, which is a single ImageView.
   */
  @NonNull
  public final LinearLayout ivCurbsideLayout;

  @NonNull
  public final ImageView ivEatInTableLayout;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  /**
   * For the map to render, the host must forward its lifecycle calls to this MapView.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MapContainer mapLayout;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final CheckoutMMRAfterOptInView mmrAfterOptInView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding object of another included layout, used for the store section.
   */
  @NonNull
  public final IncludeStoreOverflowNewBinding storeOvf;

  @NonNull
  public final TextView tvChangeOrderType;

  @NonNull
  public final TextView tvOrderType;

  /**
   * All three view model fields start null and stay null until the matching setter is called.
   */
  @Bindable
  protected OrderListViewModel mOrderListViewModel;

  @Bindable
  protected OrderCheckInViewModel mOrderViewModel;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Arguments arrive in alphabetical field order. The subclass must pass views in exactly this
   * sequence, because five of them are TextViews and swapping two would still compile.
   */
  protected ActivityOrderCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView DTNoteLayout, TextView btArrivedStore, TextView btCancel, EditText editInputNumber,
      IncludeOrderListOverflowBinding includeOrderList, LinearLayout inputNumberLayout,
      LinearLayout ivCurbsideLayout, ImageView ivEatInTableLayout, ImageView ivOrderType,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage, MapView map,
      MapContainer mapLayout, McdToolBar mcdToolBar, CheckoutMMRAfterOptInView mmrAfterOptInView,
      NestedScrollView scrollView, IncludeStoreOverflowNewBinding storeOvf,
      TextView tvChangeOrderType, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DTNoteLayout = DTNoteLayout;
    this.btArrivedStore = btArrivedStore;
    this.btCancel = btCancel;
    this.editInputNumber = editInputNumber;
    this.includeOrderList = includeOrderList;
    this.inputNumberLayout = inputNumberLayout;
    this.ivCurbsideLayout = ivCurbsideLayout;
    this.ivEatInTableLayout = ivEatInTableLayout;
    this.ivOrderType = ivOrderType;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mcdToolBar = mcdToolBar;
    this.mmrAfterOptInView = mmrAfterOptInView;
    this.scrollView = scrollView;
    this.storeOvf = storeOvf;
    this.tvChangeOrderType = tvChangeOrderType;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static ActivityOrderCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then inflates through the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCheckinBinding>inflateInternal(inflater, R.layout.activity_order_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a view tree.
    return ViewDataBinding.<ActivityOrderCheckinBinding>inflateInternal(inflater, R.layout.activity_order_checkin, null, false, component);
  }

  public static ActivityOrderCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCheckinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup builds the binding from this layout id, which is why the result can be cast
    // to this type.
    return (ActivityOrderCheckinBinding)bind(component, view, R.layout.activity_order_checkin);
  }

  @Nullable
  public OrderListViewModel getOrderListViewModel() {
    // Returns the value last stored in mOrderListViewModel, or null.
    return mOrderListViewModel;
  }

  @Nullable
  public OrderCheckInViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  /**
   * This setter and the two below are abstract here; a subclass supplies the code that stores each
   * value in its field above.
   */
  public abstract void setOrderListViewModel(@Nullable OrderListViewModel orderListViewModel);

  public abstract void setOrderViewModel(@Nullable OrderCheckInViewModel orderViewModel);

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);
}
