/*
 * Abstract data-binding holder for the delivery checkout screen: it keeps final references to the
 * views and nested include bindings of R.layout.activity_delivery_checkout, and its static
 * factories inflate or bind that layout through ViewDataBinding. The constructor only stores what
 * a concrete subclass passes in, so which view object lands in each field is decided by that
 * subclass's mapping of the inflated tree. Callers get an instance through inflate or bind rather
 * than the protected constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking overloads,
 * which are the only ones that call into ViewDataBinding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMROptInView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRRestrictedView;

public abstract class ActivityDeliveryCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  /**
   * Binding of the included config layout rather than a single view; its own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutDeliveryCheckoutConfigBinding checkoutConfigInclude;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView destinationAddressName;

  /**
   * Binding of the included donation layout; its views are reached through it, not through fields
   * here.
   */
  @NonNull
  public final LayoutOrderCheckoutDonationBinding donationInclude;

  @NonNull
  public final TextView edtTitle;

  @NonNull
  public final ConstraintLayout edtTitleRow;

  @NonNull
  public final TextView estimatedDeliveryTime;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final View loadingMaskView;

  @NonNull
  public final View maskView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final CheckBox mdsTermCheckbox;

  @NonNull
  public final RelativeLayout mdsTermLayout;

  @NonNull
  public final TextView minTotalPriceHint;

  @NonNull
  public final CheckoutMMRAfterOptInView mmrAfterOptInView;

  @NonNull
  public final CheckoutMMROptInView mmrOptIn;

  @NonNull
  public final CheckoutMMRRestrictedView mmrRestricted;

  @NonNull
  public final TextView noteBelowEdt;

  @NonNull
  public final LinearLayout payAndOrderListLayout;

  /**
   * Binding of the included payment method layout, reached the same way as the other include
   * fields.
   */
  @NonNull
  public final LayoutOrderCheckoutPaymentMethodBinding paymentMethodInclude;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView tvMdsInformationTerms;

  @NonNull
  public final TextView tvMdsInformationTerms2;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Only assigns the arguments, in the order declared; _localFieldCount tells ViewDataBinding how
   * many local fields this binding may observe for changes.
   */
  protected ActivityDeliveryCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel, TextView btSubmit, LayoutDeliveryCheckoutConfigBinding checkoutConfigInclude,
      ImageView clockIcon, TextView deliveryCost, TextView destinationAddressName,
      LayoutOrderCheckoutDonationBinding donationInclude, TextView edtTitle,
      ConstraintLayout edtTitleRow, TextView estimatedDeliveryTime, AnimatingLayout loadingContainer,
      FrameSurfaceView loadingImage, View loadingMaskView, View maskView, McdToolBar mcdToolBar,
      CheckBox mdsTermCheckbox, RelativeLayout mdsTermLayout, TextView minTotalPriceHint,
      CheckoutMMRAfterOptInView mmrAfterOptInView, CheckoutMMROptInView mmrOptIn,
      CheckoutMMRRestrictedView mmrRestricted, TextView noteBelowEdt, LinearLayout payAndOrderListLayout,
      LayoutOrderCheckoutPaymentMethodBinding paymentMethodInclude, RecyclerView rvOrderList,
      NestedScrollView scrollView, TextView subtotal, TextView tvMdsInformationTerms,
      TextView tvMdsInformationTerms2, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.checkoutConfigInclude = checkoutConfigInclude;
    this.clockIcon = clockIcon;
    this.deliveryCost = deliveryCost;
    this.destinationAddressName = destinationAddressName;
    this.donationInclude = donationInclude;
    this.edtTitle = edtTitle;
    this.edtTitleRow = edtTitleRow;
    this.estimatedDeliveryTime = estimatedDeliveryTime;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.loadingMaskView = loadingMaskView;
    this.maskView = maskView;
    this.mcdToolBar = mcdToolBar;
    this.mdsTermCheckbox = mdsTermCheckbox;
    this.mdsTermLayout = mdsTermLayout;
    this.minTotalPriceHint = minTotalPriceHint;
    this.mmrAfterOptInView = mmrAfterOptInView;
    this.mmrOptIn = mmrOptIn;
    this.mmrRestricted = mmrRestricted;
    this.noteBelowEdt = noteBelowEdt;
    this.payAndOrderListLayout = payAndOrderListLayout;
    this.paymentMethodInclude = paymentMethodInclude;
    this.rvOrderList = rvOrderList;
    this.scrollView = scrollView;
    this.subtotal = subtotal;
    this.tvMdsInformationTerms = tvMdsInformationTerms;
    this.tvMdsInformationTerms2 = tvMdsInformationTerms2;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ActivityDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for its root; with attachToRoot
    // true the root is also added to the given parent.
    return ViewDataBinding.<ActivityDeliveryCheckoutBinding>inflateInternal(inflater, R.layout.activity_delivery_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no parent layout params are applied, and the caller
    // must add the returned root to a view hierarchy itself.
    return ViewDataBinding.<ActivityDeliveryCheckoutBinding>inflateInternal(inflater, R.layout.activity_delivery_checkout, null, false, component);
  }

  public static ActivityDeliveryCheckoutBinding bind(@NonNull View view) {
    // Resolves the default component here so both bind overloads end in the same call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view; the result comes
    // back as a plain ViewDataBinding and is cast to this type.
    return (ActivityDeliveryCheckoutBinding)bind(component, view, R.layout.activity_delivery_checkout);
  }
}
