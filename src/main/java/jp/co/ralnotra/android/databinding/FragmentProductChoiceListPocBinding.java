/*
 * Declares the typed view handles and the vm slot for the fragment_product_choice_list_poc layout,
 * and gives static entry points that either inflate that layout or wrap an already inflated view.
 * Each inflate and bind overload without a component argument passes DataBindingUtil's default
 * component on to the overload that takes one, and that overload hands the layout id to
 * ViewDataBinding. The concrete subclass supplies setVm and the rebinding logic.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListViewModel;

public abstract class FragmentProductChoiceListPocBinding extends ViewDataBinding {

  /**
   * Holds the view model last passed to setVm; getVm returns it as is, so it is null until one is
   * set.
   */
  @Bindable
  protected ProductChoiceListViewModel mVm;

  @NonNull
  public final ImageView productChoiceClose;

  @NonNull
  public final RecyclerView productChoiceListRv;

  @NonNull
  public final TextView productChoiceTvLabel;

  /**
   * The three views arrive already cast by the subclass constructor; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected FragmentProductChoiceListPocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productChoiceClose, RecyclerView productChoiceListRv,
      TextView productChoiceTvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productChoiceClose = productChoiceClose;
    this.productChoiceListRv = productChoiceListRv;
    this.productChoiceTvLabel = productChoiceTvLabel;
  }

  public abstract void setVm(@Nullable ProductChoiceListViewModel vm);

  @Nullable
  public ProductChoiceListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProductChoiceListPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductChoiceListPocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductChoiceListPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductChoiceListPocBinding>inflateInternal(inflater, R.layout.fragment_product_choice_list_poc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductChoiceListPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<FragmentProductChoiceListPocBinding>inflateInternal(inflater, R.layout.fragment_product_choice_list_poc, null, false, component);
  }

  public static FragmentProductChoiceListPocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductChoiceListPocBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (FragmentProductChoiceListPocBinding)bind(component, view, R.layout.fragment_product_choice_list_poc);
  }
}
