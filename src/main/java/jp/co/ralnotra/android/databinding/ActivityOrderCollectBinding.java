/*
 * Declares the view fields, bindable view-model slots and static factories for the
 * activity_order_collect layout, and leaves the three view-model setters abstract. Each view
 * reference is handed in once through the constructor and kept as a public final field. The
 * getters return the protected fields that ActivityOrderCollectBindingImpl's setters assign. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_order_collect,
 * and both bind overloads end in the base bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.mop.order.OrderListViewModel;
import jp.co.ralnotra.android.view.mop.order.orderCollect.OrderCollectViewModel;
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

public abstract class ActivityOrderCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btArrivedStore;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final IncludeOrderListBinding includeOrderList;

  @NonNull
  public final ImageView ivOrderPickupType;

  @NonNull
  public final ImageView ivOrderPickupTypeAnimation;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapContainer mapLayout;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView pickupHint1;

  @NonNull
  public final TextView pickupNumLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Holds the order-list model last passed to setOrderListViewModel, and is null until one is set.
   * Its variable id is 3 in setVariable.
   */
  @Bindable
  protected OrderListViewModel mOrderListViewModel;

  /**
   * The store model, with variable id 5. The implementation pushes it into the store include and
   * reads the order ID from it.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * The collect-screen model, with variable id 7. It supplies the display order number.
   */
  @Bindable
  protected OrderCollectViewModel mViewModel;

  protected ActivityOrderCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView btArrivedStore, TextView btCancel,
      Guideline centerGuideline, IncludeOrderListBinding includeOrderList,
      ImageView ivOrderPickupType, ImageView ivOrderPickupTypeAnimation, MapView map,
      MapContainer mapLayout, McdToolBar mcdToolBar, TextView pickupHint1, TextView pickupNumLabel,
      NestedScrollView scrollView, TextView tvHint, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btArrivedStore = btArrivedStore;
    this.btCancel = btCancel;
    this.centerGuideline = centerGuideline;
    this.includeOrderList = includeOrderList;
    this.ivOrderPickupType = ivOrderPickupType;
    this.ivOrderPickupTypeAnimation = ivOrderPickupTypeAnimation;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mcdToolBar = mcdToolBar;
    this.pickupHint1 = pickupHint1;
    this.pickupNumLabel = pickupNumLabel;
    this.scrollView = scrollView;
    this.tvHint = tvHint;
    this.tvOrderType = tvOrderType;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind. The matching getter
   * only returns the field and triggers nothing.
   */
  public abstract void setOrderListViewModel(@Nullable OrderListViewModel orderListViewModel);

  @Nullable
  public OrderListViewModel getOrderListViewModel() {
    return mOrderListViewModel;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  public abstract void setViewModel(@Nullable OrderCollectViewModel viewModel);

  @Nullable
  public OrderCollectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for that layout id.
    return (ActivityOrderCollectBinding)ViewDataBinding.<ActivityOrderCollectBinding>inflateInternal(inflater, R.layout.activity_order_collect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOrderCollectBinding)ViewDataBinding.<ActivityOrderCollectBinding>inflateInternal(inflater, R.layout.activity_order_collect, null, false, component);
  }

  public static ActivityOrderCollectBinding bind(@NonNull View view) {
    // The layout id passed on below selects which binding is built for the given root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderCollectBinding)bind(component, view, R.layout.activity_order_collect);
  }
}
