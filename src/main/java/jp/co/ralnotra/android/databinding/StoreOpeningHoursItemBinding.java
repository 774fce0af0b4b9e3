/*
 * Declares the data-binding type for the store_opening_hours_item layout: three text view fields
 * plus a bindable OpeningHoursListItemViewModel held in mViewModel. Subclasses implement
 * setViewModel and fill the views from the model. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.store_opening_hours_item. The overloads not marked
 * deprecated supply DataBindingUtil's default component.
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

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.store.OpeningHoursListItemViewModel;

public abstract class StoreOpeningHoursItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvWeek;

  /**
   * Written by setViewModel in the implementing subclass; getViewModel returns whatever was last
   * set, and null until then.
   */
  @Bindable
  protected OpeningHoursListItemViewModel mViewModel;

  protected StoreOpeningHoursItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay, TextView tvHours, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvWeek = tvWeek;
  }

  public abstract void setViewModel(@Nullable OpeningHoursListItemViewModel viewModel);

  @Nullable
  public OpeningHoursListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must place the root view itself.
    return ViewDataBinding.<StoreOpeningHoursItemBinding>inflateInternal(inflater, R.layout.store_opening_hours_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StoreOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreOpeningHoursItemBinding>inflateInternal(inflater, R.layout.store_opening_hours_item, root, attachToRoot, component);
  }

  public static StoreOpeningHoursItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreOpeningHoursItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from store_opening_hours_item for the
    // cast to hold.
    return (StoreOpeningHoursItemBinding)bind(component, view, R.layout.store_opening_hours_item);
  }
}
