/*
 * Declares the data-binding holder for the store_list_item layout: public references to the card,
 * icon, feature list and text views, plus the StoreViewModel being shown. A concrete subclass
 * fills these fields and implements setViewModel, which schedules the views to be refreshed. The
 * static inflate and bind methods all pass through ViewDataBinding with this layout's id. When no
 * component is given, they fall back to DataBindingUtil's default component.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

public abstract class StoreListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final RecyclerView recyclerViewStoreFeatures;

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

  @NonNull
  public final TextView tvStoreType;

  /**
   * The subclass writes this field in setViewModel and getViewModel returns it unchanged, so it
   * reads null until a model is set.
   */
  @Bindable
  protected StoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored as given, so the subclass must pass them in this exact parameter order.
   */
  protected StoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivStoreIcon, RecyclerView recyclerViewStoreFeatures,
      TextView tvStoreAddress, TextView tvStoreDetails, TextView tvStoreDistance,
      TextView tvStoreName, TextView tvStoreOperatingState, TextView tvStoreType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivStoreIcon = ivStoreIcon;
    this.recyclerViewStoreFeatures = recyclerViewStoreFeatures;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDetails = tvStoreDetails;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvStoreOperatingState = tvStoreOperatingState;
    this.tvStoreType = tvStoreType;
  }

  public abstract void setViewModel(@Nullable StoreViewModel viewModel);

  @Nullable
  public StoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component so callers need not supply one; the deprecated
    // overloads below take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.store_list_item into root when attachToRoot is true and
    // returns the binding created for that layout.
    return ViewDataBinding.<StoreListItemBinding>inflateInternal(inflater, R.layout.store_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and no attaching, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<StoreListItemBinding>inflateInternal(inflater, R.layout.store_list_item, null, false, component);
  }

  public static StoreListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast relies on that id
    // producing an instance of this class.
    return (StoreListItemBinding)bind(component, view, R.layout.store_list_item);
  }
}
