/*
 * Data-binding base for delivery_checkin_order_list. It exposes the order RecyclerView and the
 * three amount TextViews as final fields, plus a bindable DeliveryOrderListViewModel. The subclass
 * supplies setViewModel, which stores the model and schedules a rebind that pushes the model's
 * adapter and amounts into these views. Every static inflate and bind overload routes to the
 * ViewDataBinding helpers with this layout's id, and uses DataBindingUtil's default component when
 * none is given.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.mds.DeliveryOrderListViewModel;

/**
 * Abstract base for the data-binding layout delivery_checkin_order_list. The concrete class maps the views and
 * applies the variables.
 */
public abstract class DeliveryCheckinOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvSubtotalAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @Bindable
  protected DeliveryOrderListViewModel mViewModel;

  /**
   * The four views arrive already found by the subclass's mapping; this constructor only stores
   * them.
   */
  protected DeliveryCheckinOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrderList,
      TextView tvDeliveryFee,
      TextView tvSubtotalAmount,
      TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderList = rvOrderList;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvSubtotalAmount = tvSubtotalAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Nullable
  public DeliveryOrderListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model and request a rebind; the view fields are not refreshed until
   * executeBindings runs.
   */
  public abstract void setViewModel(@Nullable DeliveryOrderListViewModel viewModel);

  @NonNull
  public static DeliveryCheckinOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeliveryCheckinOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryCheckinOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot as given; the library picks the concrete binding from the
    // layout id.
    return ViewDataBinding.<DeliveryCheckinOrderListBinding>inflateInternal(inflater, R.layout.delivery_checkin_order_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeliveryCheckinOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliveryCheckinOrderListBinding>inflateInternal(inflater, R.layout.delivery_checkin_order_list, null, false, component);
  }

  public static DeliveryCheckinOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryCheckinOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must come from delivery_checkin_order_list.
    return (DeliveryCheckinOrderListBinding)bind(component, view, R.layout.delivery_checkin_order_list);
  }
}
