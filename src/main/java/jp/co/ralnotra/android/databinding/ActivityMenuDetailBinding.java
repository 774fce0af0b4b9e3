/*
 * Declares the menu-detail screen's data binding. It holds thirty-three view fields, set once by
 * the protected constructor, plus a bindable MenuInfoViewModel whose setter a subclass must
 * supply. Every static inflate and bind method routes to ViewDataBinding's inflateInternal or bind
 * with the activity_menu_detail layout. Unless a component is given, they use the default binding
 * component from DataBindingUtil, and the result is cast to this abstract type. Callers set the
 * view model after obtaining an instance, and getViewModel reads the protected field directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.menu.MenuInfoViewModel;
import jp.co.ralnotra.android.view.widget.NearbyStoresView;

public abstract class ActivityMenuDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btToMds;

  @NonNull
  public final TextView btToStore;

  @NonNull
  public final ImageView ivCertifiedType;

  @NonNull
  public final ImageView ivMscCertified;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final LinearLayout maintenceLimitLayout;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuPrice;

  @NonNull
  public final TextView menuProductNotes;

  @NonNull
  public final TextView mopTitle;

  @NonNull
  public final TextView mscLink;

  @NonNull
  public final LinearLayout mscMenuDetailsTips;

  @NonNull
  public final NearbyStoresView nearByStoresView;

  @NonNull
  public final LinearLayout rainforestMenuDetailsTips;

  @NonNull
  public final RecyclerView rvChoices;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvTier3Price;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout tier3PriceLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toStoreLayout;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final TextView tvCertified;

  @NonNull
  public final TextView tvChooseStore;

  @NonNull
  public final TextView tvMenuInfo;

  @NonNull
  public final TextView tvMenuMOPBannerMark;

  @NonNull
  public final TextView tvNotForSale;

  @NonNull
  public final TextView tvRALearnMore;

  @NonNull
  public final TextView tvTier3PriceTitle;

  @Bindable
  protected MenuInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and is passed straight
   * to ViewDataBinding. The view arguments arrive in the subclass's chosen order and are stored as
   * given.
   */
  protected ActivityMenuDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btToMds, TextView btToStore, ImageView ivCertifiedType, ImageView ivMscCertified,
      ImageView ivStore, AnimatingLayout loadingContainer, FrameSurfaceView loadingImage,
      LinearLayout maintenceLimitLayout, McdToolBar mcdToolBar, TextView menuDesc,
      ImageView menuImage, TextView menuPrice, TextView menuProductNotes, TextView mopTitle,
      TextView mscLink, LinearLayout mscMenuDetailsTips, NearbyStoresView nearByStoresView,
      LinearLayout rainforestMenuDetailsTips, RecyclerView rvChoices, RecyclerView rvPrice,
      RecyclerView rvTier3Price, NestedScrollView scrollView, LinearLayout tier3PriceLayout,
      TextView title, LinearLayout toStoreLayout, TextView tvBannerSubtitle, TextView tvCertified,
      TextView tvChooseStore, TextView tvMenuInfo, TextView tvMenuMOPBannerMark,
      TextView tvNotForSale, TextView tvRALearnMore, TextView tvTier3PriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btToMds = btToMds;
    this.btToStore = btToStore;
    this.ivCertifiedType = ivCertifiedType;
    this.ivMscCertified = ivMscCertified;
    this.ivStore = ivStore;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maintenceLimitLayout = maintenceLimitLayout;
    this.mcdToolBar = mcdToolBar;
    this.menuDesc = menuDesc;
    this.menuImage = menuImage;
    this.menuPrice = menuPrice;
    this.menuProductNotes = menuProductNotes;
    this.mopTitle = mopTitle;
    this.mscLink = mscLink;
    this.mscMenuDetailsTips = mscMenuDetailsTips;
    this.nearByStoresView = nearByStoresView;
    this.rainforestMenuDetailsTips = rainforestMenuDetailsTips;
    this.rvChoices = rvChoices;
    this.rvPrice = rvPrice;
    this.rvTier3Price = rvTier3Price;
    this.scrollView = scrollView;
    this.tier3PriceLayout = tier3PriceLayout;
    this.title = title;
    this.toStoreLayout = toStoreLayout;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvCertified = tvCertified;
    this.tvChooseStore = tvChooseStore;
    this.tvMenuInfo = tvMenuInfo;
    this.tvMenuMOPBannerMark = tvMenuMOPBannerMark;
    this.tvNotForSale = tvNotForSale;
    this.tvRALearnMore = tvRALearnMore;
    this.tvTier3PriceTitle = tvTier3PriceTitle;
  }

  /**
   * Left to the subclass, which decides what setting the model does, such as whether it triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MenuInfoViewModel viewModel);

  @Nullable
  public MenuInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which is null unless the
    // app has registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component, with the caller's parent and attach choice passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_menu_detail and returns the binding the library builds for
    // that layout, cast here to this type.
    return ViewDataBinding.<ActivityMenuDetailBinding>inflateInternal(inflater, R.layout.activity_menu_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the returned binding's root is detached.
    return ViewDataBinding.<ActivityMenuDetailBinding>inflateInternal(inflater, R.layout.activity_menu_detail, null, false, component);
  }

  public static ActivityMenuDetailBinding bind(@NonNull View view) {
    // For a view already inflated from activity_menu_detail; it binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the returned object
    // is cast to this abstract type.
    return (ActivityMenuDetailBinding)bind(component, view, R.layout.activity_menu_detail);
  }
}
