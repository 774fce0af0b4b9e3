/*
 * Abstract binding for the product choice list item layout. It holds final references to eight
 * views of that layout and a bindable view-model field that a subclass fills through setVm.
 * Callers get an instance from inflate, which inflates the layout resource and builds the binding
 * in one step, or from bind, which wraps a view that is already inflated. Every overload without a
 * component argument forwards to the one that takes it, passing DataBindingUtil's default
 * component.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListItemViewModel;

public abstract class ProductChoiceListItemPocBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout grillItem;

  @NonNull
  public final CardView productChoiceItem;

  @NonNull
  public final LinearLayout productChoiceListItemLl;

  @NonNull
  public final ImageView productChoiceSelect;

  @NonNull
  public final ImageView productChoicesImageView;

  @NonNull
  public final TextView productChoicesName;

  @NonNull
  public final AppCompatTextView productChoicesOutOfStock;

  @NonNull
  public final TextView productChoicesPriceDiff;

  /**
   * Written only by the subclass's setVm. It stays null until setVm is first called, and getVm
   * then returns whatever was stored last.
   */
  @Bindable
  protected ProductChoiceListItemViewModel mVm;

  /**
   * The subclass passes in views it has already found and cast. _localFieldCount tells the base
   * class how many observable slots the subclass will register.
   */
  protected ProductChoiceListItemPocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout grillItem, CardView productChoiceItem,
      LinearLayout productChoiceListItemLl, ImageView productChoiceSelect,
      ImageView productChoicesImageView, TextView productChoicesName,
      AppCompatTextView productChoicesOutOfStock, TextView productChoicesPriceDiff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grillItem = grillItem;
    this.productChoiceItem = productChoiceItem;
    this.productChoiceListItemLl = productChoiceListItemLl;
    this.productChoiceSelect = productChoiceSelect;
    this.productChoicesImageView = productChoicesImageView;
    this.productChoicesName = productChoicesName;
    this.productChoicesOutOfStock = productChoicesOutOfStock;
    this.productChoicesPriceDiff = productChoicesPriceDiff;
  }

  /**
   * An implementation must store vm in mVm and mark the bindings dirty, so the views are refreshed
   * on the next binding pass.
   */
  public abstract void setVm(@Nullable ProductChoiceListItemViewModel vm);

  @Nullable
  public ProductChoiceListItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ProductChoiceListItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductChoiceListItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the product choice layout under root and adds it to root only when
    // attachToRoot is true. root may be null when the caller attaches the view later.
    return ViewDataBinding.<ProductChoiceListItemPocBinding>inflateInternal(inflater, R.layout.product_choice_list_item_poc, root, attachToRoot, component);
  }

  @NonNull
  public static ProductChoiceListItemPocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductChoiceListItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ProductChoiceListItemPocBinding>inflateInternal(inflater, R.layout.product_choice_list_item_poc, null, false, component);
  }

  public static ProductChoiceListItemPocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductChoiceListItemPocBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which binding class to build for the given view.
    // The result is cast to this abstract type.
    return (ProductChoiceListItemPocBinding)bind(component, view, R.layout.product_choice_list_item_poc);
  }
}
