/*
 * Declares the data binding for the store finder layout: final fields for the views with ids, the
 * included last-used store header binding, and a bindable store finder view model. A concrete
 * subclass supplies the views to the protected constructor and implements setViewModel. Callers
 * get instances through the static inflate and bind methods. Each shorter overload fills in the
 * default binding component and calls a deprecated overload that takes the component, which passes
 * this layout's id to the base class to inflate or bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel;
import jp.co.ralnotra.android.view.ShadowLayout;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Abstract because setViewModel has no body here, so a subclass must provide it along with the
 * view wiring.
 */
public abstract class FragmentStoreFinderBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the life of the binding.
   */
  @NonNull
  public final TextView btOpenGpsPermission;

  @NonNull
  public final ImageView btnNavigateToCurrentLocation;

  /**
   * Typed as AppCompatEditText, so reading text and adding listeners go through the standard
   * EditText API.
   */
  @NonNull
  public final AppCompatEditText editMapSearch;

  @NonNull
  public final LinearLayout favEmptyLayout;

  @NonNull
  public final FrameLayout favLayout;

  @NonNull
  public final FrameLayout favTabLayout;

  @NonNull
  public final RelativeLayout featureLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FrameLayout filterRoot;

  @NonNull
  public final ImageView ivFilterLogo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout layoutsContainer;

  /**
   * Several fields such as this one are typed only as View, so code that needs a narrower type
   * must cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutParentNearbyList;

  /**
   * The loading container and loading image use project view classes, so their behaviour comes
   * from those classes and not from this binding.
   */
  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final FrameLayout maintenceLayout;

  @NonNull
  public final FrameLayout maintenceLimitLayout;

  /**
   * The binding only keeps the MapView reference and forwards none of the lifecycle calls a map
   * view needs, so the owner must forward them.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ConstraintLayout noGpsPermissionLayout;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final ShadowLayout productLayout;

  /**
   * Five recycler views are held here, and nothing in this class sets an adapter on any of them.
   */
  @NonNull
  public final RecyclerView rvFav;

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
  public final RelativeLayout searchResultTileLayout;

  @NonNull
  public final View searchView;

  @NonNull
  public final View searchViewHead;

  /**
   * The included layout is held as its own binding rather than as a View, so its views are reached
   * through that binding's fields.
   */
  @NonNull
  public final StoreListItemOvfHeadBinding storeLastUsed;

  @NonNull
  public final FrameLayout storeLayout;

  @NonNull
  public final FrameLayout storeTabLayout;

  @NonNull
  public final View storeTopShadow;

  @NonNull
  public final LinearLayout tabParentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearFeature;

  @NonNull
  public final TextView tvClearSearch;

  @NonNull
  public final TextView tvFavoriteTab;

  @NonNull
  public final TextView tvFilterChecked;

  @NonNull
  public final TextView tvFilterLabel;

  @NonNull
  public final TextView tvHistory;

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
  public final TextView tvSearchResultLabel;

  @NonNull
  public final TextView tvStoreTab;

  @NonNull
  public final TextView tvZoomHint;

  @Bindable
  protected StoreFindViewModel mViewModel;

  /**
   * Takes the component, the root and the count of observed local fields for the base class, then
   * every view in the same order the fields are declared. A subclass must pass them in exactly
   * this order, and swapping two arguments of the same type would still compile.
   */
  protected FragmentStoreFinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btOpenGpsPermission, ImageView btnNavigateToCurrentLocation,
      AppCompatEditText editMapSearch, LinearLayout favEmptyLayout, FrameLayout favLayout,
      FrameLayout favTabLayout, RelativeLayout featureLayout, LinearLayout filterLayout,
      FrameLayout filterRoot, ImageView ivFilterLogo, ImageView ivProductImage, ImageView ivSearch,
      FrameLayout layoutsContainer, View line, LinearLayout linearLayoutParentNearbyList,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage,
      FrameLayout maintenceLayout, FrameLayout maintenceLimitLayout, MapView map,
      ConstraintLayout noGpsPermissionLayout, View placeHolder, ShadowLayout productLayout,
      RecyclerView rvFav, RecyclerView rvFeatures, RecyclerView rvNearby,
      RecyclerView rvSearchHistory, RecyclerView rvSearchResult,
      LinearLayout searchHistoryLayout, RelativeLayout searchLayout,
      LinearLayout searchMainLayout, FrameLayout searchResultLayout,
      RelativeLayout searchResultTileLayout, View searchView, View searchViewHead,
      StoreListItemOvfHeadBinding storeLastUsed,
      FrameLayout storeLayout, FrameLayout storeTabLayout, View storeTopShadow,
      LinearLayout tabParentLayout, TextView title, TextView tvCancel, TextView tvClearFeature,
      TextView tvClearSearch, TextView tvFavoriteTab, TextView tvFilterChecked,
      TextView tvFilterLabel, TextView tvHistory, TextView tvNoGpsSubTitle,
      TextView tvNoGpsTitle, TextView tvNoSearchStore, TextView tvNoStore,
      TextView tvPriceSymbol, TextView tvProductName, TextView tvProductPrice,
      TextView tvSearchResultLabel, TextView tvStoreTab, TextView tvZoomHint) {
    // The base constructor must run first, and the local field count sizes the base class's
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpenGpsPermission = btOpenGpsPermission;
    this.btnNavigateToCurrentLocation = btnNavigateToCurrentLocation;
    this.editMapSearch = editMapSearch;
    this.favEmptyLayout = favEmptyLayout;
    this.favLayout = favLayout;
    this.favTabLayout = favTabLayout;
    this.featureLayout = featureLayout;
    this.filterLayout = filterLayout;
    this.filterRoot = filterRoot;
    this.ivFilterLogo = ivFilterLogo;
    this.ivProductImage = ivProductImage;
    this.ivSearch = ivSearch;
    this.layoutsContainer = layoutsContainer;
    this.line = line;
    this.linearLayoutParentNearbyList = linearLayoutParentNearbyList;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maintenceLayout = maintenceLayout;
    this.maintenceLimitLayout = maintenceLimitLayout;
    this.map = map;
    this.noGpsPermissionLayout = noGpsPermissionLayout;
    this.placeHolder = placeHolder;
    this.productLayout = productLayout;
    this.rvFav = rvFav;
    this.rvFeatures = rvFeatures;
    this.rvNearby = rvNearby;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchLayout = searchLayout;
    this.searchMainLayout = searchMainLayout;
    this.searchResultLayout = searchResultLayout;
    this.searchResultTileLayout = searchResultTileLayout;
    this.searchView = searchView;
    this.searchViewHead = searchViewHead;
    this.storeLastUsed = storeLastUsed;
    this.storeLayout = storeLayout;
    this.storeTabLayout = storeTabLayout;
    this.storeTopShadow = storeTopShadow;
    this.tabParentLayout = tabParentLayout;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvClearFeature = tvClearFeature;
    this.tvClearSearch = tvClearSearch;
    this.tvFavoriteTab = tvFavoriteTab;
    this.tvFilterChecked = tvFilterChecked;
    this.tvFilterLabel = tvFilterLabel;
    this.tvHistory = tvHistory;
    this.tvNoGpsSubTitle = tvNoGpsSubTitle;
    this.tvNoGpsTitle = tvNoGpsTitle;
    this.tvNoSearchStore = tvNoSearchStore;
    this.tvNoStore = tvNoStore;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSearchResultLabel = tvSearchResultLabel;
    this.tvStoreTab = tvStoreTab;
    this.tvZoomHint = tvZoomHint;
  }

  /**
   * Implemented by the subclass, which decides how a new model is stored and applied; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable StoreFindViewModel viewModel);

  /**
   * Returns the model last stored in mViewModel, or null before any model is set.
   */
  @Nullable
  public StoreFindViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static FragmentStoreFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentStoreFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the view must be the root of the store finder layout.
   */
  public static FragmentStoreFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which binding class to create
    // for it.
    return ViewDataBinding.<FragmentStoreFinderBinding>inflateInternal(inflater, R.layout.fragment_store_finder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStoreFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attaching turned off.
    return ViewDataBinding.<FragmentStoreFinderBinding>inflateInternal(inflater, R.layout.fragment_store_finder, null, false, component);
  }

  @Deprecated
  public static FragmentStoreFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the cast holds
    // because the id is fixed to this class's layout.
    return (FragmentStoreFinderBinding)bind(component, view, R.layout.fragment_store_finder);
  }
}
