/*
 * Abstract data-binding class for the list_combo_item layout. It holds non-null references to nine
 * views of that layout and the bindable view model `mVm`. Static factories either inflate the
 * layout or bind an already inflated view; the concrete subclass is chosen by
 * `ViewDataBinding.inflateInternal` or `bind` from `R.layout.list_combo_item`. The overloads
 * without a component argument forward `DataBindingUtil.getDefaultComponent()` to the deprecated
 * overloads that take one explicitly.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultpileItemViewModel;
import jp.co.ralnotra.android.view.mop.views.ProductDetailsItemView;

public abstract class ListComboItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalChoicesSideEditButton;

  @NonNull
  public final ProductDetailsItemView comboItemDetailsItemsView;

  @NonNull
  public final ImageView comboItemImageview;

  @NonNull
  public final LinearLayout comboItemProduct;

  @NonNull
  public final RelativeLayout comboListItemLayout;

  @NonNull
  public final LinearLayout grillItem;

  @NonNull
  public final TextView itemComboDetailsTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView tvGrill;

  /**
   * Protected so the subclass's `setVm` can assign it; it stays null until a view model is set,
   * and `getVm` returns it unchanged.
   */
  @Bindable
  protected ProductDetailsMultpileItemViewModel mVm;

  /**
   * `_localFieldCount` tells the superclass how many observable fields the subclass tracks. The
   * view arguments must arrive in exactly this order, because the subclass passes them
   * positionally out of its mapped bindings array.
   */
  protected ListComboItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalChoicesSideEditButton, ProductDetailsItemView comboItemDetailsItemsView,
      ImageView comboItemImageview, LinearLayout comboItemProduct,
      RelativeLayout comboListItemLayout, LinearLayout grillItem, TextView itemComboDetailsTv,
      TextView itemTitleTv, TextView tvGrill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalChoicesSideEditButton = additionalChoicesSideEditButton;
    this.comboItemDetailsItemsView = comboItemDetailsItemsView;
    this.comboItemImageview = comboItemImageview;
    this.comboItemProduct = comboItemProduct;
    this.comboListItemLayout = comboListItemLayout;
    this.grillItem = grillItem;
    this.itemComboDetailsTv = itemComboDetailsTv;
    this.itemTitleTv = itemTitleTv;
    this.tvGrill = tvGrill;
  }

  /**
   * The subclass implements this by storing the view model, marking it dirty and scheduling a
   * rebind, so the views update on the next binding pass rather than at once.
   */
  public abstract void setVm(@Nullable ProductDetailsMultpileItemViewModel vm);

  @Nullable
  public ProductDetailsMultpileItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ListComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with `attachToRoot` false yields a detached view tree whose binding the caller
    // must attach itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets data binding pick the generated implementation for this layout.
    return ViewDataBinding.<ListComboItemBinding>inflateInternal(inflater, R.layout.list_combo_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ListComboItemBinding>inflateInternal(inflater, R.layout.list_combo_item, null, false, component);
  }

  @NonNull
  public static ListComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComboItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a list_combo_item layout, since the layout id decides
    // which binding is built and the result is cast to this type.
    return (ListComboItemBinding)bind(component, view, R.layout.list_combo_item);
  }

  @NonNull
  public static ListComboItemBinding bind(@NonNull View view) {
    // Convenience form that supplies the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
