/*
 * Holds the image and title views of the store_feature_list_item layout, plus a
 * FeatureListItemViewModel. The static inflate and bind overloads delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout. The short overloads
 * supply the default binding component. The concrete subclass locates the views and writes the
 * model's image and item name into them.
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

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.store.FeatureListItemViewModel;

public abstract class StoreFeatureListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last model passed to setViewModel, which may be null; getViewModel returns it as stored.
   */
  @Bindable
  protected FeatureListItemViewModel mViewModel;

  /**
   * The subclass passes the views resolved from the inflated hierarchy, in this order, along with
   * the count of observable fields to track.
   */
  protected StoreFeatureListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model clears the image and the
   * title on the next pass.
   */
  public abstract void setViewModel(@Nullable FeatureListItemViewModel viewModel);

  @Nullable
  public FeatureListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreFeatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreFeatureListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads converge here, and inflateInternal returns the binding for
    // store_feature_list_item cast to this type.
    return ViewDataBinding.<StoreFeatureListItemBinding>inflateInternal(inflater, R.layout.store_feature_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoreFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreFeatureListItemBinding>inflateInternal(inflater, R.layout.store_feature_list_item, null, false, component);
  }

  @Deprecated
  public static StoreFeatureListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the superclass bind call produce the binding for this layout,
    // which is then cast.
    return (StoreFeatureListItemBinding)bind(component, view, R.layout.store_feature_list_item);
  }
}
