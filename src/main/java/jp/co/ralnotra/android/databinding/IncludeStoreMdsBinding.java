/*
 * Declares the binding for the include_store_mds layout: six non-null child views, a bindable
 * StoreViewModel, and static factories that either inflate the layout or attach to a view that is
 * already inflated. Each factory without a component argument fills in DataBindingUtil's default
 * component and delegates to its deprecated counterpart, which does the work through
 * ViewDataBinding.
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
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;

public abstract class IncludeStoreMdsBinding extends ViewDataBinding {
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
   * Written by the setStoreViewModel implementation, which also flags and schedules the rebind; it
   * is null until a model is set, and getStoreViewModel returns it as it is.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * The views arrive already located by the subclass, in the order icon, address, details,
   * distance, name and operating state, and are stored unchanged.
   */
  protected IncludeStoreMdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStoreIcon, TextView tvStoreAddress, TextView tvStoreDetails,
      TextView tvStoreDistance, TextView tvStoreName, TextView tvStoreOperatingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreIcon = ivStoreIcon;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDetails = tvStoreDetails;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvStoreOperatingState = tvStoreOperatingState;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  @NonNull
  public static IncludeStoreMdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStoreMdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStoreMdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreMdsBinding>inflateInternal(inflater, R.layout.include_store_mds, null, false, component);
  }

  @Deprecated
  @NonNull
  public static IncludeStoreMdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreMdsBinding>inflateInternal(inflater, R.layout.include_store_mds, root, attachToRoot, component);
  }

  public static IncludeStoreMdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStoreMdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can build the binding for that layout, then casts the
    // result to this type.
    return (IncludeStoreMdsBinding)bind(component, view, R.layout.include_store_mds);
  }
}
