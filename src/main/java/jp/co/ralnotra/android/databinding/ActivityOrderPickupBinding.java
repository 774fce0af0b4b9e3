/*
 * Declares typed view handles and three view-model slots for the order-pickup screen, plus static
 * factories that inflate or bind the activity_order_pickup layout. A concrete subclass supplies
 * the three setters and the rebinding logic, and this class only keeps references. The constructor
 * receives every view already looked up and stores each in a final field, while the models stay
 * null until a setter runs. The short inflate and bind overloads pass the default component to the
 * deprecated ones, which call into ViewDataBinding with the layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.order.OrderListViewModel;
import jp.co.ralnotra.android.overflow.view.order.OrderPickupViewModel;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView;

/**
 * The class is abstract and holds no dirty state, because rebinding belongs to the subclass.
 */
public abstract class ActivityOrderPickupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btArrivedStore;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btPickupReceived;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Holds the binding object of an included layout rather than a view, so that layout's own views
   * and variables are reached through it.
   */
  @NonNull
  public final IncludeOrderListOverflowBinding includeOrderList;

  @NonNull
  public final ImageView ivHeartGif;

  @NonNull
  public final ImageView ivOrderPickupType;

  @NonNull
  public final ImageView ivOrderPickupTypeAnimation;

  @NonNull
  public final ImageView ivPickupDT;

  @NonNull
  public final LinearLayout llDonationThanks;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapContainer mapLayout;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final CheckoutMMRAfterOptInView mmrAfterOptInView;

  @NonNull
  public final TextView pickupDT1;

  @NonNull
  public final TextView pickupDT2;

  @NonNull
  public final TextView pickupDTCancel;

  @NonNull
  public final LinearLayout pickupDTLayout;

  @NonNull
  public final LinearLayout pickupDTNum;

  @NonNull
  public final TextView pickupDTNumTv;

  @NonNull
  public final TextView pickupHint1;

  @NonNull
  public final TextView pickupNumLabel;

  @NonNull
  public final ConstraintLayout pickupOrderNumLayout;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Like includeOrderList, this field is the included layout's binding object.
   */
  @NonNull
  public final IncludeStoreOverflowNewBinding storeOvf;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvBackToHomeDT;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Only the subclass's setOrderListViewModel sets this field, and it stays null until then, which
   * the getter returns as is.
   */
  @Bindable
  protected OrderListViewModel mOrderListViewModel;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Supplies orderId and displayOrderNumber for the four text views that the subclass fills.
   */
  @Bindable
  protected OrderPickupViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks, and
   * every view argument arrives already looked up by the subclass and is stored as given.
   */
  protected ActivityOrderPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView btArrivedStore, TextView btCancel,
      TextView btPickupReceived, Guideline centerGuideline,
      IncludeOrderListOverflowBinding includeOrderList, ImageView ivHeartGif,
      ImageView ivOrderPickupType, ImageView ivOrderPickupTypeAnimation, ImageView ivPickupDT,
      LinearLayout llDonationThanks, MapView map, MapContainer mapLayout, McdToolBar mcdToolBar,
      CheckoutMMRAfterOptInView mmrAfterOptInView, TextView pickupDT1, TextView pickupDT2,
      TextView pickupDTCancel, LinearLayout pickupDTLayout, LinearLayout pickupDTNum,
      TextView pickupDTNumTv, TextView pickupHint1, TextView pickupNumLabel,
      ConstraintLayout pickupOrderNumLayout, View placeHolder, NestedScrollView scrollView,
      IncludeStoreOverflowNewBinding storeOvf, TextView tvBackToHome, TextView tvBackToHomeDT,
      TextView tvHint, TextView tvHint2, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btArrivedStore = btArrivedStore;
    this.btCancel = btCancel;
    this.btPickupReceived = btPickupReceived;
    this.centerGuideline = centerGuideline;
    this.includeOrderList = includeOrderList;
    this.ivHeartGif = ivHeartGif;
    this.ivOrderPickupType = ivOrderPickupType;
    this.ivOrderPickupTypeAnimation = ivOrderPickupTypeAnimation;
    this.ivPickupDT = ivPickupDT;
    this.llDonationThanks = llDonationThanks;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mcdToolBar = mcdToolBar;
    this.mmrAfterOptInView = mmrAfterOptInView;
    this.pickupDT1 = pickupDT1;
    this.pickupDT2 = pickupDT2;
    this.pickupDTCancel = pickupDTCancel;
    this.pickupDTLayout = pickupDTLayout;
    this.pickupDTNum = pickupDTNum;
    this.pickupDTNumTv = pickupDTNumTv;
    this.pickupHint1 = pickupHint1;
    this.pickupNumLabel = pickupNumLabel;
    this.pickupOrderNumLayout = pickupOrderNumLayout;
    this.placeHolder = placeHolder;
    this.scrollView = scrollView;
    this.storeOvf = storeOvf;
    this.tvBackToHome = tvBackToHome;
    this.tvBackToHomeDT = tvBackToHomeDT;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvOrderType = tvOrderType;
  }

  /**
   * Implementations store the model, mark a dirty bit and schedule a rebind, and null is accepted.
   */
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
   * Follows the same contract as setOrderListViewModel for the pickup model that the text bindings
   * read.
   */
  public abstract void setViewModel(@Nullable OrderPickupViewModel viewModel);

  @Nullable
  public OrderPickupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityOrderPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityOrderPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_order_pickup, using the default component.
   */
  @NonNull
  public static ActivityOrderPickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_order_pickup and returns its binding, and the
    // type argument fixes the return type.
    return ViewDataBinding.<ActivityOrderPickupBinding>inflateInternal(inflater, R.layout.activity_order_pickup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works the same as the overload above with a null parent and attachToRoot false, so the
    // caller adds the root view itself.
    return ViewDataBinding.<ActivityOrderPickupBinding>inflateInternal(inflater, R.layout.activity_order_pickup, null, false, component);
  }

  @Deprecated
  public static ActivityOrderPickupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the expected layout id so the returned binding belongs to activity_order_pickup, then
    // casts it to this type.
    return (ActivityOrderPickupBinding)bind(component, view, R.layout.activity_order_pickup);
  }
}
