/*
 * Declares the data-bound view fields and the view model slot for the product list layout, and
 * leaves setVm and the binding pass to a subclass. The non-deprecated inflate and bind overloads
 * each forward to a deprecated overload with DataBindingUtil's default component. Those overloads
 * call the ViewDataBinding helpers with R.layout.fragment_product_list.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.productList.ProductListViewModel;

public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final LayoutProductTaxBinding taxLayout;

  @Bindable
  protected ProductListViewModel mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes its table of observed fields.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productRecyclerView, LayoutProductTaxBinding taxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productRecyclerView = productRecyclerView;
    this.taxLayout = taxLayout;
  }

  public abstract void setVm(@Nullable ProductListViewModel vm);

  @Nullable
  public ProductListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type, looked up for the
    // fragment_product_list layout.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
