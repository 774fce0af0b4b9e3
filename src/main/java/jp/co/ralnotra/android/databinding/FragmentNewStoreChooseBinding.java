/*
 * Declares the view references and the view model slot for the store-choosing layout, plus the
 * static entry points that inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with layout
 * fragment_new_store_choose. The concrete subclass in this document fills each final view field
 * from the array built by mapBindings, in constructor parameter order. Most fields are plain
 * references to views that have ids; only rvNearby and rvSearchResult get values from the view
 * model, through their adapters.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ShadowLayout;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mop.store.StoresViewModel;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the binding pass.
 * Callers hold this type and reach views through its public fields.
 */
public abstract class FragmentNewStoreChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btOpenGpsPermission;

  @NonNull
  public final ImageView btnNavigateToCurrentLocation;

  @NonNull
  public final AppCompatEditText editMapSearch;

  @NonNull
  public final FrameLayout featureLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutParentNearbyList;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final FrameLayout maintenceLayout;

  @NonNull
  public final FrameLayout maintenceLimitLayout;

  /**
   * In the subclass here the map is only referenced, and nothing in either class forwards
   * lifecycle calls to it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout noGpsPermissionContentLayout;

  @NonNull
  public final FrameLayout noGpsPermissionLayout;

  @NonNull
  public final ShadowLayout productLayout;

  @NonNull
  public final RecyclerView rvFeatures;

  /**
   * Receives the view model's getStoresListAdapter result on each binding pass in the subclass,
   * and rvSearchResult receives getSearchStoresListAdapter the same way.
   */
  @NonNull
  public final RecyclerView rvNearby;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final LinearLayout searchMainLayout;

  @NonNull
  public final FrameLayout searchResultLayout;

  @NonNull
  public final View storeTopShadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearFeature;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final LinearLayout tvNearbyHeading;

  @NonNull
  public final TextView tvNoGpsSubTitle;

  @NonNull
  public final TextView tvNoGpsTitle;

  @NonNull
  public final TextView tvNoSearchStore;

  @NonNull
  public final TextView tvNoStore;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvZoomHint;

  @Bindable
  protected StoresViewModel mViewModel;

  /**
   * The view arguments must arrive in exactly this order, because the subclass casts and passes
   * its bindings array slots positionally. _localFieldCount is the number of observed local
   * fields.
   */
  protected FragmentNewStoreChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btOpenGpsPermission, ImageView btnNavigateToCurrentLocation,
      AppCompatEditText editMapSearch, FrameLayout featureLayout, ImageView ivFilter,
      ImageView ivProductImage, ImageView ivSearch, View line,
      LinearLayout linearLayoutParentNearbyList, AnimatingLayout loadingContainer,
      FrameSurfaceView loadingImage, FrameLayout maintenceLayout, FrameLayout maintenceLimitLayout,
      MapView map, RelativeLayout noGpsPermissionContentLayout, FrameLayout noGpsPermissionLayout,
      ShadowLayout productLayout, RecyclerView rvFeatures, RecyclerView rvNearby,
      RecyclerView rvSearchHistory, RecyclerView rvSearchResult, LinearLayout searchHistoryLayout,
      RelativeLayout searchLayout, LinearLayout searchMainLayout, FrameLayout searchResultLayout,
      View storeTopShadow, TextView title, TextView tvCancel, TextView tvClearFeature,
      TextView tvHistory, LinearLayout tvNearbyHeading, TextView tvNoGpsSubTitle,
      TextView tvNoGpsTitle, TextView tvNoSearchStore, TextView tvNoStore, TextView tvPriceSymbol,
      TextView tvProductName, TextView tvProductPrice, TextView tvZoomHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpenGpsPermission = btOpenGpsPermission;
    this.btnNavigateToCurrentLocation = btnNavigateToCurrentLocation;
    this.editMapSearch = editMapSearch;
    this.featureLayout = featureLayout;
    this.ivFilter = ivFilter;
    this.ivProductImage = ivProductImage;
    this.ivSearch = ivSearch;
    this.line = line;
    this.linearLayoutParentNearbyList = linearLayoutParentNearbyList;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maintenceLayout = maintenceLayout;
    this.maintenceLimitLayout = maintenceLimitLayout;
    this.map = map;
    this.noGpsPermissionContentLayout = noGpsPermissionContentLayout;
    this.noGpsPermissionLayout = noGpsPermissionLayout;
    this.productLayout = productLayout;
    this.rvFeatures = rvFeatures;
    this.rvNearby = rvNearby;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchLayout = searchLayout;
    this.searchMainLayout = searchMainLayout;
    this.searchResultLayout = searchResultLayout;
    this.storeTopShadow = storeTopShadow;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvClearFeature = tvClearFeature;
    this.tvHistory = tvHistory;
    this.tvNearbyHeading = tvNearbyHeading;
    this.tvNoGpsSubTitle = tvNoGpsSubTitle;
    this.tvNoGpsTitle = tvNoGpsTitle;
    this.tvNoSearchStore = tvNoSearchStore;
    this.tvNoStore = tvNoStore;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvZoomHint = tvZoomHint;
  }

  /**
   * The implementation here stores the model, marks it dirty and requests a rebind, so the
   * adapters are applied on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable StoresViewModel viewModel);

  @Nullable
  public StoresViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates with no parent, so the root is
    // not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets LayoutInflater resolve the root's layout params against it, and attachToRoot
    // decides whether the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and inflateInternal inflates fragment_new_store_choose and
    // returns the binding created for its root.
    return ViewDataBinding.<FragmentNewStoreChooseBinding>inflateInternal(inflater, R.layout.fragment_new_store_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<FragmentNewStoreChooseBinding>inflateInternal(inflater, R.layout.fragment_new_store_choose, null, false, component);
  }

  public static FragmentNewStoreChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewStoreChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from fragment_new_store_choose, and the cast assumes the
    // binding found for that layout is of this type.
    return (FragmentNewStoreChooseBinding)bind(component, view, R.layout.fragment_new_store_choose);
  }
}
