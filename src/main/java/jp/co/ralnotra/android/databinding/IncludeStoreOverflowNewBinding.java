/*
 * Declares the binding for the include_store_overflow_new layout: eleven non-null views, made up
 * of three ImageViews, two LinearLayouts and six TextViews, plus a bindable StoreViewModel. The
 * constructor only stores the views it is given. The static inflate and bind methods are the entry
 * points; those without a component argument supply DataBindingUtil's default component before
 * delegating to the deprecated overloads, which call into ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;

public abstract class IncludeStoreOverflowNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivStoreDetails;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLastUsed;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreType;

  /**
   * Null until a setStoreViewModel implementation stores a model; getStoreViewModel returns it as
   * it is.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding
   * tracks; the views must already be found in the inflated layout.
   */
  protected IncludeStoreOverflowNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFavorite, ImageView ivStoreDetails, ImageView ivStoreIcon,
      LinearLayout navigationLayout, LinearLayout tagsLayout, TextView tvAddress,
      TextView tvLastUsed, TextView tvStoreAddress, TextView tvStoreDistance,
      TextView tvStoreName, TextView tvStoreType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavorite = ivFavorite;
    this.ivStoreDetails = ivStoreDetails;
    this.ivStoreIcon = ivStoreIcon;
    this.navigationLayout = navigationLayout;
    this.tagsLayout = tagsLayout;
    this.tvAddress = tvAddress;
    this.tvLastUsed = tvLastUsed;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvStoreType = tvStoreType;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  @NonNull
  public static IncludeStoreOverflowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeStoreOverflowNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent and no layout
    // parameters taken from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStoreOverflowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreOverflowNewBinding>inflateInternal(inflater, R.layout.include_store_overflow_new, null, false, component);
  }

  @Deprecated
  @NonNull
  public static IncludeStoreOverflowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStoreOverflowNewBinding>inflateInternal(inflater, R.layout.include_store_overflow_new, root, attachToRoot, component);
  }

  public static IncludeStoreOverflowNewBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStoreOverflowNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class builds the binding for that layout, then casts the
    // result to this type.
    return (IncludeStoreOverflowNewBinding)bind(component, view, R.layout.include_store_overflow_new);
  }
}
