/*
 * Declares the views and view-model variables of the activity_order_detail_overflow layout, along
 * with the static ways to create a binding for it. The public view fields and the three protected
 * variables are filled by a subclass, which also implements the setters. The getters return
 * whatever was last set. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's resource id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.settings.OrderDetailViewModel;
import jp.co.ralnotra.android.overflow.view.settings.OrderListViewModel;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;

public abstract class ActivityOrderDetailOverflowBinding extends ViewDataBinding {
  /**
   * Binding of the embedded store layout, exposed so callers can reach its views directly.
   */
  @NonNull
  public final IncludeStoreOverflowNewBinding includeStore;

  @NonNull
  public final ImageView ivKodoBanner;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapContainer mapLayout;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvRefunded;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Each of the three bindable variables is null until its setter runs, and its getter returns
   * that null.
   */
  @Bindable
  protected OrderDetailViewModel mOrderDetailViewModel;

  @Bindable
  protected OrderListViewModel mOrderListViewModel;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Stores the views handed in by the subclass once the base class is set up; _localFieldCount is
   * how many fields the subclass observes.
   */
  protected ActivityOrderDetailOverflowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeStoreOverflowNewBinding includeStore, ImageView ivKodoBanner,
      MapView map, MapContainer mapLayout, McdToolBar mcdToolBar, RecyclerView rvOrderList,
      NestedScrollView scrollView, TextView tvRefunded, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeStore = includeStore;
    this.ivKodoBanner = ivKodoBanner;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mcdToolBar = mcdToolBar;
    this.rvOrderList = rvOrderList;
    this.scrollView = scrollView;
    this.tvRefunded = tvRefunded;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Abstract: the subclass stores the value and schedules a rebind.
   */
  public abstract void setOrderDetailViewModel(@Nullable OrderDetailViewModel orderDetailViewModel);

  @Nullable
  public OrderDetailViewModel getOrderDetailViewModel() {
    return mOrderDetailViewModel;
  }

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

  /**
   * Uses the default component and delegates to the four-argument form.
   */
  @NonNull
  public static ActivityOrderDetailOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root is attached nowhere; the caller adds getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetailOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the result typed as this binding.
    return ViewDataBinding.<ActivityOrderDetailOverflowBinding>inflateInternal(inflater, R.layout.activity_order_detail_overflow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailOverflowBinding>inflateInternal(inflater, R.layout.activity_order_detail_overflow, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivityOrderDetailOverflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailOverflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from
    // activity_order_detail_overflow.
    return (ActivityOrderDetailOverflowBinding)bind(component, view, R.layout.activity_order_detail_overflow);
  }
}
