/*
 * Gives typed handles to the views of a layout with a map, a search box and several store lists,
 * plus a slot for a StoresViewModel, and static factories that inflate or bind
 * R.layout.activity_store_choose. Callers get an instance from inflate or bind. These go through
 * the ViewDataBinding base, which builds a concrete subclass that finds each view and hands it to
 * the constructor. setViewModel is abstract so the subclass can mark its state dirty and schedule
 * a rebind. getViewModel only returns what was last stored in mViewModel.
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
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.mop.store.StoresViewModel;

public abstract class ActivityStoreChooseBinding extends ViewDataBinding {

  /**
   * Each view field below is final and is set once by the constructor. The subclass casts slots of
   * its bindings array into these types, so changing a view's type in the layout without matching
   * it here ends in a ClassCastException when the binding is built.
   */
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
  public final MapView map;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout noGpsPermissionLayout;

  @NonNull
  public final FrameLayout productLayout;

  @NonNull
  public final RecyclerView rvFeatures;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearFeature;

  @NonNull
  public final LinearLayout tvNearbyHeading;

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

  /**
   * Written by the subclass's setViewModel before it flags a rebind. The binding pass then reads
   * it to fetch the list adapters, so a direct write here without a rebind request changes nothing
   * on screen.
   */
  @Bindable
  protected StoresViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable fields it must watch. The views arrive
   * already located and cast, in the same order as the fields, and are only stored here.
   */
  protected ActivityStoreChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btOpenGpsPermission, ImageView btnNavigateToCurrentLocation,
      AppCompatEditText editMapSearch, FrameLayout featureLayout, ImageView ivFilter,
      ImageView ivProductImage, ImageView ivSearch, View line,
      LinearLayout linearLayoutParentNearbyList, MapView map, McdToolBar mcdToolBar,
      LinearLayout noGpsPermissionLayout, FrameLayout productLayout, RecyclerView rvFeatures,
      RecyclerView rvNearby, RecyclerView rvSearchHistory, RecyclerView rvSearchResult,
      LinearLayout searchHistoryLayout, RelativeLayout searchLayout,
      LinearLayout searchMainLayout, FrameLayout searchResultLayout, TextView tvCancel,
      TextView tvClearFeature, LinearLayout tvNearbyHeading, TextView tvNoSearchStore,
      TextView tvNoStore, TextView tvPriceSymbol, TextView tvProductName, TextView tvProductPrice) {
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
    this.map = map;
    this.mcdToolBar = mcdToolBar;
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
    this.tvCancel = tvCancel;
    this.tvClearFeature = tvClearFeature;
    this.tvNearbyHeading = tvNearbyHeading;
    this.tvNoSearchStore = tvNoSearchStore;
    this.tvNoStore = tvNoStore;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind so the bound lists
   * pick up its adapters; null is accepted.
   */
  public abstract void setViewModel(@Nullable StoresViewModel viewModel);

  /**
   * Returns null until a model is set, and again after setViewModel(null).
   */
  @Nullable
  public StoresViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot true the inflated hierarchy is
   * added to root, otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivityStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout params apply and nothing is attached.
   */
  @NonNull
  public static ActivityStoreChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false matches the single-argument inflate; the base inflates the
    // layout resource and creates the binding for it.
    return ViewDataBinding.<ActivityStoreChooseBinding>inflateInternal(inflater, R.layout.activity_store_choose, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityStoreChooseBinding>inflateInternal(inflater, R.layout.activity_store_choose, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityStoreChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreChooseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base looks the binding up by layout id and returns it as a plain ViewDataBinding, hence
    // the cast.
    return (ActivityStoreChooseBinding)bind(bindingComponent, view, R.layout.activity_store_choose);
  }
}
