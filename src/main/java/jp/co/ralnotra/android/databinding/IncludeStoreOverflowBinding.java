/*
 * Declares the binding for the include_store_overflow layout. It holds public references to an
 * ImageView and five TextViews, plus a nullable StoreViewModel that a subclass maps onto them
 * through setStoreViewModel. The static inflate and bind methods create or attach the binding. The
 * overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones, which do the work.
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

public abstract class IncludeStoreOverflowBinding extends ViewDataBinding {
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
   * Stays null until a subclass stores a view model, which is why getStoreViewModel is marked
   * Nullable.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Receives the views already found in the inflated layout. The local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected IncludeStoreOverflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static IncludeStoreOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStoreOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStoreOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    // With attachToRoot true the inflated layout is added to root at once. With false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<IncludeStoreOverflowBinding>inflateInternal(inflater, R.layout.include_store_overflow, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeStoreOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<IncludeStoreOverflowBinding>inflateInternal(inflater, R.layout.include_store_overflow, null, false, dataBindingComponent);
  }

  public static IncludeStoreOverflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStoreOverflowBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Attaches a binding to a view already inflated from include_store_overflow rather than
    // inflating a new one.
    return (IncludeStoreOverflowBinding)bind(dataBindingComponent, view, R.layout.include_store_overflow);
  }
}
