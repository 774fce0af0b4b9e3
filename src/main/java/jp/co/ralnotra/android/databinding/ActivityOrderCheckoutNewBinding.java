/*
 * Declares the binding for the order checkout layout: final references to its views and to the
 * bindings of its included layouts, one bindable store view model, and static factories that
 * inflate or bind that layout. A concrete subclass must supply setStoreViewModel and the binding
 * work; this class only keeps what its constructor is given. Every factory ends in inflateInternal
 * or the base bind with activity_order_checkout_new, and the shorter overloads pass
 * DataBindingUtil's default component.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMROptInView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRRestrictedView;

public abstract class ActivityOrderCheckoutNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  /**
   * This field holds the binding of an included layout rather than a view; the views inside that
   * layout are reached through it.
   */
  @NonNull
  public final LayoutOrderCheckoutDonationBinding donationInclude;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final CheckoutMMRAfterOptInView mmrAfterOptInView;

  @NonNull
  public final CheckoutMMROptInView mmrOptIn;

  @NonNull
  public final CheckoutMMRRestrictedView mmrRestricted;

  @NonNull
  public final LinearLayout payAndOrderListLayout;

  @NonNull
  public final LayoutOrderCheckoutPaymentMethodBinding paymentMethodInclude;

  @NonNull
  public final LayoutOrderPickUpTypeNewBinding pickUpTypeLayoutInclude;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final IncludeStoreOverflowNewBinding storeOvf;

  @NonNull
  public final TextView tvTotalAmount;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  protected ActivityOrderCheckoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel, TextView btSubmit, LayoutOrderCheckoutDonationBinding donationInclude,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage, View maskView,
      McdToolBar mcdToolBar, CheckoutMMRAfterOptInView mmrAfterOptInView,
      CheckoutMMROptInView mmrOptIn, CheckoutMMRRestrictedView mmrRestricted,
      LinearLayout payAndOrderListLayout, LayoutOrderCheckoutPaymentMethodBinding paymentMethodInclude,
      LayoutOrderPickUpTypeNewBinding pickUpTypeLayoutInclude, RecyclerView rvOrderList,
      IncludeStoreOverflowNewBinding storeOvf, TextView tvTotalAmount) {
    // _localFieldCount tells the base class how many observed field slots to allocate for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.donationInclude = donationInclude;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maskView = maskView;
    this.mcdToolBar = mcdToolBar;
    this.mmrAfterOptInView = mmrAfterOptInView;
    this.mmrOptIn = mmrOptIn;
    this.mmrRestricted = mmrRestricted;
    this.payAndOrderListLayout = payAndOrderListLayout;
    this.paymentMethodInclude = paymentMethodInclude;
    this.pickUpTypeLayoutInclude = pickUpTypeLayoutInclude;
    this.rvOrderList = rvOrderList;
    this.storeOvf = storeOvf;
    this.tvTotalAmount = tvTotalAmount;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  @NonNull
  public static ActivityOrderCheckoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument form with the default component; with attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderCheckoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCheckoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCheckoutNewBinding>inflateInternal(inflater, R.layout.activity_order_checkout_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCheckoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityOrderCheckoutNewBinding>inflateInternal(inflater, R.layout.activity_order_checkout_new, null, false, component);
  }

  public static ActivityOrderCheckoutNewBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout with the default component instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCheckoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is resolved by layout id, and its result is cast to this type.
    return (ActivityOrderCheckoutNewBinding)bind(component, view, R.layout.activity_order_checkout_new);
  }
}
