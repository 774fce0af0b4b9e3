/*
 * Declares the data-binding holder for the store_list_item_overflow layout, bound to the overflow
 * package's StoreViewModel. Compared with the plain list item, it adds favourite and detail icons,
 * status and navigation layouts, access and last-used texts, a start-date text and an icon mask
 * view. A concrete subclass assigns every field and implements setViewModel. The static inflate
 * and bind methods route through ViewDataBinding with this layout's id and default to
 * DataBindingUtil's component when none is passed.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;

public abstract class StoreListItemOverflowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivStoreDetails;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final LinearLayout llStoreStatus;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final RecyclerView recyclerViewStoreFeatures;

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
  public final TextView tvStoreOperatingState;

  @NonNull
  public final TextView tvStoreStartDate;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final View vStoreIconMask;

  /**
   * The subclass writes this field in setViewModel; getViewModel returns it unchanged, so it reads
   * null until a model is set.
   */
  @Bindable
  protected StoreViewModel mViewModel;

  /**
   * Seventeen views are passed positionally and many share a type, so passing two TextViews or
   * LinearLayouts in swapped order compiles but binds values to the wrong views.
   */
  protected StoreListItemOverflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivFavorite, ImageView ivStoreDetails, ImageView ivStoreIcon,
      LinearLayout llStoreStatus, LinearLayout navigationLayout,
      RecyclerView recyclerViewStoreFeatures, TextView tvAddress, TextView tvLastUsed,
      TextView tvStoreAddress, TextView tvStoreDistance, TextView tvStoreName,
      TextView tvStoreOperatingState, TextView tvStoreStartDate, TextView tvStoreStatus,
      TextView tvStoreType, View vStoreIconMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivFavorite = ivFavorite;
    this.ivStoreDetails = ivStoreDetails;
    this.ivStoreIcon = ivStoreIcon;
    this.llStoreStatus = llStoreStatus;
    this.navigationLayout = navigationLayout;
    this.recyclerViewStoreFeatures = recyclerViewStoreFeatures;
    this.tvAddress = tvAddress;
    this.tvLastUsed = tvLastUsed;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvStoreOperatingState = tvStoreOperatingState;
    this.tvStoreStartDate = tvStoreStartDate;
    this.tvStoreStatus = tvStoreStatus;
    this.tvStoreType = tvStoreType;
    this.vStoreIconMask = vStoreIconMask;
  }

  public abstract void setViewModel(@Nullable StoreViewModel viewModel);

  @Nullable
  public StoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StoreListItemOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; callers that need another component use the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreListItemOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root view
    // in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreListItemOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.store_list_item_overflow, attaching it to root only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<StoreListItemOverflowBinding>inflateInternal(inflater, R.layout.store_list_item_overflow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoreListItemOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreListItemOverflowBinding>inflateInternal(inflater, R.layout.store_list_item_overflow, null, false, component);
  }

  public static StoreListItemOverflowBinding bind(@NonNull View view) {
    // Binds an already-inflated view, which must be the root of store_list_item_overflow for the
    // cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreListItemOverflowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding's static bind returning this class's implementation for
    // this layout id.
    return (StoreListItemOverflowBinding)bind(component, view, R.layout.store_list_item_overflow);
  }
}
