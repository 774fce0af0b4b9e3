/*
 * Declares one typed field for each of thirty views in the fragment_product_details layout, plus a
 * bindable ProductDetailsViewModel slot, and offers static factories that inflate that layout or
 * bind an existing view tree. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to the versions that take one. Those versions
 * pass the layout id to ViewDataBinding to build the concrete binding. The constructor only stores
 * references, while assigning the vm through setVm is left to the subclass, which also decides
 * when values reach the views.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsViewModel;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {

  @Bindable
  protected ProductDetailsViewModel mVm;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView btGoToCartScreen;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final ImageView ivCertifiedType;

  @NonNull
  public final ImageView ivMscCertified;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView mscLink;

  @NonNull
  public final LinearLayout mscMenuDetailsTips;

  @NonNull
  public final RecyclerView productComboRecyclerView;

  @NonNull
  public final ImageView productDetailsImageView;

  @NonNull
  public final TextView productDetailsPriceTextView;

  @NonNull
  public final RelativeLayout productDetailsRootRl;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View productDetailsTopDividerView;

  @NonNull
  public final TextView productDetailsTvSelectLabel;

  @NonNull
  public final FrameLayout productDetialsFlContainer;

  @NonNull
  public final LinearLayout productDetialsFlContainerLayout;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final LinearLayout rainforestMenuDetailsTips;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddToOrder;

  @NonNull
  public final TextView tvCertified;

  @NonNull
  public final TextView tvMenuInfo;

  @NonNull
  public final TextView tvMenuProductNotes;

  @NonNull
  public final TextView tvMenuShortDescription;

  @NonNull
  public final TextView tvRALearnMore;

  /**
   * Parameters come in the same alphabetical order as the fields, and the subclass passes views it
   * has already cast. _localFieldCount goes to ViewDataBinding as the number of observable fields
   * it should track.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtonsLayout, TextView btGoToCartScreen,
      LinearLayout imageLayout, LinearLayout introductionLayout, ImageView ivCertifiedType,
      ImageView ivMscCertified, LinearLayout llOperate, LinearLayout llTotal,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage, McdToolBar mcdToolBar,
      TextView mscLink, LinearLayout mscMenuDetailsTips, RecyclerView productComboRecyclerView,
      ImageView productDetailsImageView, TextView productDetailsPriceTextView,
      RelativeLayout productDetailsRootRl, View productDetailsTopDividerView,
      TextView productDetailsTvSelectLabel, FrameLayout productDetialsFlContainer,
      LinearLayout productDetialsFlContainerLayout, LinearLayout quantityLayout,
      LinearLayout rainforestMenuDetailsTips, NestedScrollView scrollView,
      TextView tvAddToOrder, TextView tvCertified, TextView tvMenuInfo,
      TextView tvMenuProductNotes, TextView tvMenuShortDescription, TextView tvRALearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.btGoToCartScreen = btGoToCartScreen;
    this.imageLayout = imageLayout;
    this.introductionLayout = introductionLayout;
    this.ivCertifiedType = ivCertifiedType;
    this.ivMscCertified = ivMscCertified;
    this.llOperate = llOperate;
    this.llTotal = llTotal;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.mscLink = mscLink;
    this.mscMenuDetailsTips = mscMenuDetailsTips;
    this.productComboRecyclerView = productComboRecyclerView;
    this.productDetailsImageView = productDetailsImageView;
    this.productDetailsPriceTextView = productDetailsPriceTextView;
    this.productDetailsRootRl = productDetailsRootRl;
    this.productDetailsTopDividerView = productDetailsTopDividerView;
    this.productDetailsTvSelectLabel = productDetailsTvSelectLabel;
    this.productDetialsFlContainer = productDetialsFlContainer;
    this.productDetialsFlContainerLayout = productDetialsFlContainerLayout;
    this.quantityLayout = quantityLayout;
    this.rainforestMenuDetailsTips = rainforestMenuDetailsTips;
    this.scrollView = scrollView;
    this.tvAddToOrder = tvAddToOrder;
    this.tvCertified = tvCertified;
    this.tvMenuInfo = tvMenuInfo;
    this.tvMenuProductNotes = tvMenuProductNotes;
    this.tvMenuShortDescription = tvMenuShortDescription;
    this.tvRALearnMore = tvRALearnMore;
  }

  /**
   * Left abstract, so each concrete binding decides how a new vm is stored and applied.
   */
  public abstract void setVm(@Nullable ProductDetailsViewModel vm);

  @Nullable
  public ProductDetailsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_product_details under root and returns the binding
    // ViewDataBinding creates for it, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, leaving the inflated
    // tree unattached.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the view tree is bound as fragment_product_details, and casts the
    // result to this type.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }
}
