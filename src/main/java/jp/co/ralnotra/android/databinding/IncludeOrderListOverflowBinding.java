/*
 * Declares the data-bound view of include_order_list_overflow with the same shape as the mop order
 * list binding: a RecyclerView, a total TextView and a bindable view model. Here the view model is
 * the OrderListViewModel from the overflow order package, so the two bindings do not accept each
 * other's view model. IncludeOrderListOverflowBindingImpl extends this class and fills in
 * setViewModel. Each inflate and bind overload funnels into ViewDataBinding with
 * R.layout.include_order_list_overflow, defaulting the component to
 * DataBindingUtil.getDefaultComponent() where none is given.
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
import jp.co.ralnotra.android.overflow.view.order.OrderListViewModel;

public abstract class IncludeOrderListOverflowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Null until the subclass's setViewModel assigns it; the getter hands it back unchanged.
   */
  @Bindable
  protected OrderListViewModel mViewModel;

  protected IncludeOrderListOverflowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOrderList, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderList = rvOrderList;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Nullable
  public OrderListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

  @NonNull
  public static IncludeOrderListOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOrderListOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOrderListOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderListOverflowBinding>inflateInternal(inflater, R.layout.include_order_list_overflow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeOrderListOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeOrderListOverflowBinding>inflateInternal(inflater, R.layout.include_order_list_overflow, null, false, component);
  }

  /**
   * Uses the default component, so a component set through DataBindingUtil.setDefaultComponent
   * applies here.
   */
  public static IncludeOrderListOverflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderListOverflowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws a ClassCastException if the result is not an
    // IncludeOrderListOverflowBinding.
    return (IncludeOrderListOverflowBinding)bind(component, view, R.layout.include_order_list_overflow);
  }
}
