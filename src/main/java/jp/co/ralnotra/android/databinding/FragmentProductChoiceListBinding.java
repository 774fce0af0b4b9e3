/*
 * Declares the abstract data-binding type for a product choice list layout that has a close image,
 * a RecyclerView and a label. It also holds a bindable ProductChoiceListViewModel, which a
 * subclass stores through setVm. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those inflate or bind the
 * layout fragment_product_choice_list through ViewDataBinding, which picks the concrete binding
 * from that layout id.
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
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListViewModel;

public abstract class FragmentProductChoiceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productChoiceClose;

  @NonNull
  public final RecyclerView productChoiceListRv;

  @NonNull
  public final TextView productChoiceTvLabel;

  /**
   * Written only by the subclass setVm; getVm returns whatever was last set, which is null until
   * then.
   */
  @Bindable
  protected ProductChoiceListViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and is passed
   * unchanged to ViewDataBinding.
   */
  protected FragmentProductChoiceListBinding(Object _bindingComponent, View _root,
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
  public static FragmentProductChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers without a custom DataBindingComponent need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProductChoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentProductChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create, so it must stay the id of this
    // type's layout.
    return ViewDataBinding.<FragmentProductChoiceListBinding>inflateInternal(inflater, R.layout.fragment_product_choice_list, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentProductChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductChoiceListBinding>inflateInternal(inflater, R.layout.fragment_product_choice_list, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentProductChoiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the given view having been inflated from fragment_product_choice_list.
    return (FragmentProductChoiceListBinding)bind(component, view, R.layout.fragment_product_choice_list);
  }
}
