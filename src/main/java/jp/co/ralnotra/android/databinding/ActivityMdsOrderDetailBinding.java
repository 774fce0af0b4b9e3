/*
 * Models the order-detail screen layout as a binding. It holds one final reference per named view,
 * a nested binding for the included store section, and three view-model slots that the concrete
 * subclass fills through its abstract setters. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_mds_order_detail. Where
 * no component is given, it substitutes DataBindingUtil.getDefaultComponent(). The getters only
 * read the protected fields, so they return null until the matching setter has run.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.mds.MdsOrderDetailViewModel;
import jp.co.ralnotra.android.overflow.view.settings.OrderListViewModel;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.McdToolBar;

public abstract class ActivityMdsOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final ImageView deliveryLocationImage;

  @NonNull
  public final TextView deliveryLocationImageTip;

  @NonNull
  public final LinearLayout deliveryLocationLayout;

  /**
   * Unlike the other fields this is a binding, not a view; its root sits inside this layout, and
   * its own fields reach the included store views.
   */
  @NonNull
  public final IncludeStoreMdsBinding includeStore;

  @NonNull
  public final ImageView ivKodoBanner;

  @NonNull
  public final View lineAboveDeliveryLocationImage;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView preferredDeliveryLocation;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final LinearLayout subtotalBlock;

  @NonNull
  public final TextView tvDeliveryDestination;

  @NonNull
  public final TextView tvRefunded;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Protected so the subclass setters can assign them; this class never writes them itself.
   */
  @Bindable
  protected MdsOrderDetailViewModel mOrderDetailViewModel;

  @Bindable
  protected OrderListViewModel mOrderListViewModel;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name, so callers must pass
   * them in exactly this parameter order; _localFieldCount goes to the base class, which sizes its
   * table of observed fields from it.
   */
  protected ActivityMdsOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deliveryCost, ImageView deliveryLocationImage, TextView deliveryLocationImageTip,
      LinearLayout deliveryLocationLayout, IncludeStoreMdsBinding includeStore,
      ImageView ivKodoBanner, View lineAboveDeliveryLocationImage, FragmentContainerView mapFragment,
      McdToolBar mcdToolBar, TextView preferredDeliveryLocation, RecyclerView rvOrderList,
      NestedScrollView scrollView, TextView subtotal, LinearLayout subtotalBlock,
      TextView tvDeliveryDestination, TextView tvRefunded, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryCost = deliveryCost;
    this.deliveryLocationImage = deliveryLocationImage;
    this.deliveryLocationImageTip = deliveryLocationImageTip;
    this.deliveryLocationLayout = deliveryLocationLayout;
    this.includeStore = includeStore;
    this.ivKodoBanner = ivKodoBanner;
    this.lineAboveDeliveryLocationImage = lineAboveDeliveryLocationImage;
    this.mapFragment = mapFragment;
    this.mcdToolBar = mcdToolBar;
    this.preferredDeliveryLocation = preferredDeliveryLocation;
    this.rvOrderList = rvOrderList;
    this.scrollView = scrollView;
    this.subtotal = subtotal;
    this.subtotalBlock = subtotalBlock;
    this.tvDeliveryDestination = tvDeliveryDestination;
    this.tvRefunded = tvRefunded;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Abstract so the subclass decides what else a new value triggers, such as marking views for
   * rebinding.
   */
  public abstract void setOrderDetailViewModel(@Nullable MdsOrderDetailViewModel orderDetailViewModel);

  @Nullable
  public MdsOrderDetailViewModel getOrderDetailViewModel() {
    return mOrderDetailViewModel;
  }

  public abstract void setOrderListViewModel(@Nullable OrderListViewModel orderListViewModel);

  @Nullable
  public OrderListViewModel getOrderListViewModel() {
    return mOrderListViewModel;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  /**
   * Same as the four-argument form with the default binding component, so the layout takes root's
   * layout parameters and is attached only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMdsOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMdsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an already inflated activity_mds_order_detail layout, and uses
   * the default binding component.
   */
  public static ActivityMdsOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mds_order_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdsOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding cast to this type; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityMdsOrderDetailBinding>inflateInternal(inflater, R.layout.activity_mds_order_detail, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mds_order_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ActivityMdsOrderDetailBinding>inflateInternal(inflater, R.layout.activity_mds_order_detail, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMdsOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast; the layout id tells it which binding
    // to build.
    return (ActivityMdsOrderDetailBinding)bind(component, view, R.layout.activity_mds_order_detail);
  }
}
