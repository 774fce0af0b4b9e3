/*
 * Declares the data-bound view of include_store: an ImageView ivStoreIcon, five TextViews
 * (tvStoreName, tvStoreAddress, tvStoreDetails, tvStoreDistance, tvStoreOperatingState) and a
 * bindable StoreViewModel. The constructor passes the component, root and observed-field count to
 * ViewDataBinding, then only stores the views it is given. setStoreViewModel is abstract, so this
 * class itself never writes to the views. The static factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.include_store.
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
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

public abstract class IncludeStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDetails;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreOperatingState;

  /**
   * Null until a subclass's setStoreViewModel assigns it; getStoreViewModel returns it unchanged.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  protected IncludeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStoreIcon, TextView tvStoreAddress, TextView tvStoreDetails,
      TextView tvStoreDistance, TextView tvStoreName, TextView tvStoreOperatingState) {
    // _localFieldCount is the number of observable fields the subclass tracks, and ViewDataBinding
    // sizes its field listeners by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreIcon = ivStoreIcon;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDetails = tvStoreDetails;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvStoreOperatingState = tvStoreOperatingState;
  }

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @NonNull
  public static IncludeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component-only overload, so no parent is used and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreBinding>inflateInternal(inflater, R.layout.include_store, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreBinding>inflateInternal(inflater, R.layout.include_store, null, false, component);
  }

  public static IncludeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws a ClassCastException if the binding returned for view is of another type.
    return (IncludeStoreBinding)bind(component, view, R.layout.include_store);
  }
}
