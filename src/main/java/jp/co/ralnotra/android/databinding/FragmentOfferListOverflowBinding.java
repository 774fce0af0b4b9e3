/*
 * Data-binding base for fragment_offer_list_overflow, exposing its views as final fields. These
 * cover loading, error, login, offer-list, redeemCode and coupon-button views, plus three included
 * layouts that appear as their own binding objects. The bindable variable is the
 * OfferListViewModel from the overflow package, a different type from the one of the same simple
 * name in FragmentOfferListBinding. setVm is left to the subclass. Every static inflate and bind
 * overload passes this layout's id to the ViewDataBinding helpers, using DataBindingUtil's default
 * component when none is given.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.offer.OfferListViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mds.AddressInput;

/**
 * Abstract base for the data-binding layout fragment_offer_list_overflow. The concrete class maps the views and
 * applies the variables.
 */
public abstract class FragmentOfferListOverflowBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView error;

  /**
   * errorLayout, restrictedLayout and taxLayout are bindings of included layouts, so their inner
   * views are reached through these objects.
   */
  @NonNull
  public final LayoutScreenContentErrorBinding errorLayout;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final Button reLoginButton;

  @NonNull
  public final AddressInput redeemCode;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LayoutOfferListRestrictedBinding restrictedLayout;

  @NonNull
  public final LayoutProductTaxMdsBinding taxLayout;

  @NonNull
  public final TextView useCouponButton;

  /**
   * Null until setVm runs; getVm returns the last model set.
   */
  @Bindable
  protected OfferListViewModel mVm;

  /**
   * The subclass passes all thirteen views and included bindings in the order declared; the
   * constructor only stores them.
   */
  protected FragmentOfferListOverflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomMargin,
      TextView error,
      LayoutScreenContentErrorBinding errorLayout,
      AnimatingLayout loadingContainer,
      FrameSurfaceView loadingImage,
      LinearLayout loginLayout,
      RecyclerView offersRecyclerView,
      Button reLoginButton,
      AddressInput redeemCode,
      Button registerButton,
      LayoutOfferListRestrictedBinding restrictedLayout,
      LayoutProductTaxMdsBinding taxLayout,
      TextView useCouponButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.error = error;
    this.errorLayout = errorLayout;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.loginLayout = loginLayout;
    this.offersRecyclerView = offersRecyclerView;
    this.reLoginButton = reLoginButton;
    this.redeemCode = redeemCode;
    this.registerButton = registerButton;
    this.restrictedLayout = restrictedLayout;
    this.taxLayout = taxLayout;
    this.useCouponButton = useCouponButton;
  }

  @Nullable
  public OfferListViewModel getVm() {
    return mVm;
  }

  /**
   * Declared abstract, and getVm only reads mVm, so a new model can be set only through an
   * implementation of this method.
   */
  public abstract void setVm(@Nullable OfferListViewModel vm);

  @NonNull
  public static FragmentOfferListOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfferListOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferListOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go through unchanged, and the layout id tells the library which
    // concrete binding to create.
    return ViewDataBinding.<FragmentOfferListOverflowBinding>inflateInternal(inflater, R.layout.fragment_offer_list_overflow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfferListOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentOfferListOverflowBinding>inflateInternal(inflater, R.layout.fragment_offer_list_overflow, null, false, component);
  }

  public static FragmentOfferListOverflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferListOverflowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_offer_list_overflow for this cast to hold.
    return (FragmentOfferListOverflowBinding)bind(component, view, R.layout.fragment_offer_list_overflow);
  }
}
