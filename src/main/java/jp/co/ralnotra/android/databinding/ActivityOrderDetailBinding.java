/*
 * Holds typed references to the views of the activity_order_detail layout and stores three view
 * models: order detail, order list and store. The static inflate and bind overloads without a
 * component argument use DataBindingUtil's default component and forward to the overloads that
 * pass R.layout.activity_order_detail to ViewDataBinding. The setters are abstract, and the
 * getters return whatever the last setter stored. All eight view fields are final and assigned
 * once in the constructor.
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
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.mop.order.OrderDetailViewModel;
import jp.co.ralnotra.android.view.mop.order.OrderListViewModel;
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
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
   * These fields start null and are written only through the subclass setters, so every getter may
   * return null.
   */
  @Bindable
  protected OrderDetailViewModel mOrderDetailViewModel;

  @Bindable
  protected OrderListViewModel mOrderListViewModel;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * The views arrive already looked up, so the argument order must match the caller.
   * _localFieldCount sizes ViewDataBinding's table of observed objects.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivKodoBanner, MapView map, MapContainer mapLayout, McdToolBar mcdToolBar,
      RecyclerView rvOrderList, NestedScrollView scrollView, TextView tvRefunded,
      TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKodoBanner = ivKodoBanner;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mcdToolBar = mcdToolBar;
    this.rvOrderList = rvOrderList;
    this.scrollView = scrollView;
    this.tvRefunded = tvRefunded;
    this.tvTotalAmount = tvTotalAmount;
  }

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

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload inflates with a null root and attachToRoot false, so the returned tree is not
   * added to any parent.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * The view passed in must come from inflating activity_order_detail, because this layout id is
   * used for the lookup.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_order_detail);
  }
}
