/*
 * Abstract data binding base for the product_choice_list_item layout, holding public view fields
 * and the bindable view model that a subclass binds from. The static inflate and bind factories
 * pass the layout id to ViewDataBinding, which builds the concrete binding. When no component is
 * given, they use DataBindingUtil's default component. The subclass implements setVm, stores the
 * model in mVm and schedules the rebind that copies its values into the views.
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
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListItemViewModel;

/**
 * The view fields are final and set once from the subclass's mapped slots; the view model is the
 * only state that changes.
 */
public abstract class ProductChoiceListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout grillItem;

  @NonNull
  public final LinearLayout imageLayout;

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
   * Written by the subclass's setVm and read back through getVm; it may be null until a model is
   * set.
   */
  @Bindable
  protected ProductChoiceListItemViewModel mVm;

  /**
   * _localFieldCount tells the base how many observable fields the subclass tracks, and it must
   * match the ids that the subclass's onFieldChange handles.
   */
  protected ProductChoiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout grillItem, LinearLayout imageLayout, CardView productChoiceItem,
      LinearLayout productChoiceListItemLl, ImageView productChoiceSelect,
      ImageView productChoicesImageView, TextView productChoicesName,
      AppCompatTextView productChoicesOutOfStock, TextView productChoicesPriceDiff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grillItem = grillItem;
    this.imageLayout = imageLayout;
    this.productChoiceItem = productChoiceItem;
    this.productChoiceListItemLl = productChoiceListItemLl;
    this.productChoiceSelect = productChoiceSelect;
    this.productChoicesImageView = productChoicesImageView;
    this.productChoicesName = productChoicesName;
    this.productChoicesOutOfStock = productChoicesOutOfStock;
    this.productChoicesPriceDiff = productChoicesPriceDiff;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so the views pick it
   * up.
   */
  public abstract void setVm(@Nullable ProductChoiceListItemViewModel vm);

  @Nullable
  public ProductChoiceListItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ProductChoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, if one was set through DataBindingUtil, because the
    // caller supplied none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding built for that layout,
    // optionally attached to root.
    return ViewDataBinding.<ProductChoiceListItemBinding>inflateInternal(inflater, R.layout.product_choice_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, as the two-argument inflate does.
    return ViewDataBinding.<ProductChoiceListItemBinding>inflateInternal(inflater, R.layout.product_choice_list_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ProductChoiceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductChoiceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for this layout id and returns it as a
    // ViewDataBinding, so the cast narrows it to this type.
    return (ProductChoiceListItemBinding)bind(component, view, R.layout.product_choice_list_item);
  }
}
