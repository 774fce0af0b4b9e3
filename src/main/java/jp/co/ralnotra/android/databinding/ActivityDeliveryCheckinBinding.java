/*
 * Typed view holder for the delivery check-in screen layout. It exposes each view with an id,
 * three nested bindings for included layouts, and three bindable view models. The static inflate
 * and bind factories all pass the activity_delivery_checkin layout id to the data binding library.
 * The concrete subclass resolves the views and fills every final field through the protected
 * constructor. Callers inflate or bind first, then pass view models through the abstract setters;
 * the getters only read back what was last set, so they return null before any setter has run.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.mds.DeliveryCheckInViewModel;
import jp.co.ralnotra.android.mds.DeliveryOrderListViewModel;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView;
import jp.co.ralnotra.android.view.widget.LoadingView;

/**
 * Abstract so that the setters and the rebinding logic live in the subclass; instances are
 * normally obtained through the static factories below, which return that subclass through the
 * library.
 */
public abstract class ActivityDeliveryCheckinBinding extends ViewDataBinding {
  @NonNull
  public final TextView backToHome;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AnimatingLayout cancelLoadingContainer;

  @NonNull
  public final View cancelLoadingMaskView;

  @NonNull
  public final ImageView clockIcon;

  /**
   * A nested binding for an included footer layout rather than a plain view, so the footer's own
   * views and variables are reached through it; the subclass invalidates, rebinds and passes the
   * lifecycle owner down to it.
   */
  @NonNull
  public final LayoutDeliveryCheckinFooterBinding deliveryCheckinFooter;

  @NonNull
  public final TextView deliveryConfirmDisclaimer;

  @NonNull
  public final TextView deliveryConfirmNote;

  @NonNull
  public final ImageView deliveryLocationImage;

  @NonNull
  public final TextView deliveryLocationImageTip;

  @NonNull
  public final TextView destinationAddressName;

  @NonNull
  public final LinearLayout dropLocationImageLayout;

  @NonNull
  public final TextView dropLocationImageTitle;

  @NonNull
  public final TextView dropOffCheck;

  @NonNull
  public final TextView estimatedDeliveryTime;

  @NonNull
  public final ImageView gifImage;

  /**
   * A nested binding for the included order list layout; the subclass forwards the order-list view
   * model into it whenever that model is set or everything is invalidated.
   */
  @NonNull
  public final DeliveryCheckinOrderListBinding includeOrderList;

  @NonNull
  public final ImageView ivHeartGif;

  @NonNull
  public final ImageView ivMdsArrived;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout kodoBanner;

  @NonNull
  public final ImageView kodoBannerImage;

  @NonNull
  public final LinearLayout llDonationThanks;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapContainer mapLayout;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final CheckoutMMRAfterOptInView mmrAfterOptInView;

  @NonNull
  public final View notificationBackground;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all of the views it
   * references together rather than one view.
   */
  @NonNull
  public final Group notificationGroup;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView pilotStoreNote;

  @NonNull
  public final TextView preferredDeliveryLocation;

  @NonNull
  public final LinearLayout preferredDeliveryLocationLayout;

  @NonNull
  public final TextView preferredDeliveryLocationTitle;

  @NonNull
  public final View progress1;

  @NonNull
  public final View progress2;

  @NonNull
  public final View progress3;

  @NonNull
  public final View progress4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusDec;

  @NonNull
  public final TextView statusTitle;

  /**
   * A nested binding for the included store layout; it receives the store view model from the
   * subclass during binding.
   */
  @NonNull
  public final IncludeStoreMdsBinding storeOvf;

  @NonNull
  public final TextView tvMapStateTips;

  @NonNull
  public final TextView tvNotificationNote;

  @NonNull
  public final TextView tvNotificationOpenSettings;

  @NonNull
  public final TextView tvOrderPrompt;

  /**
   * Backing field for the order view model, written by the subclass setter and read back by
   * getOrderViewModel.
   */
  @Bindable
  protected DeliveryCheckInViewModel mOrderViewModel;

  /**
   * Backing field whose value the subclass pushes into includeOrderList when it binds.
   */
  @Bindable
  protected DeliveryOrderListViewModel mOrderListViewModel;

  /**
   * Backing field whose value the subclass pushes into storeOvf when it binds.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Receives every view already resolved by the subclass and stores each one in its final field;
   * _localFieldCount tells the base class how many observable local fields the subclass tracks,
   * which is three for this layout's implementation.
   */
  protected ActivityDeliveryCheckinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backToHome, LinearLayout bottomLayout,
      AnimatingLayout cancelLoadingContainer, View cancelLoadingMaskView, ImageView clockIcon,
      LayoutDeliveryCheckinFooterBinding deliveryCheckinFooter, TextView deliveryConfirmDisclaimer,
      TextView deliveryConfirmNote, ImageView deliveryLocationImage,
      TextView deliveryLocationImageTip, TextView destinationAddressName,
      LinearLayout dropLocationImageLayout, TextView dropLocationImageTitle, TextView dropOffCheck,
      TextView estimatedDeliveryTime, ImageView gifImage,
      DeliveryCheckinOrderListBinding includeOrderList, ImageView ivHeartGif,
      ImageView ivMdsArrived, ImageView ivNotification, LinearLayout kodoBanner,
      ImageView kodoBannerImage, LinearLayout llDonationThanks, FrameSurfaceView loadingImage,
      LoadingView loadingView, MapView map, MapContainer mapLayout, McdToolBar mcdToolBar,
      CheckoutMMRAfterOptInView mmrAfterOptInView, View notificationBackground,
      Group notificationGroup, TextView orderNumber, TextView payment, TextView pilotStoreNote,
      TextView preferredDeliveryLocation, LinearLayout preferredDeliveryLocationLayout,
      TextView preferredDeliveryLocationTitle, View progress1, View progress2, View progress3,
      View progress4, NestedScrollView scrollView, TextView statusDec, TextView statusTitle,
      IncludeStoreMdsBinding storeOvf, TextView tvMapStateTips, TextView tvNotificationNote,
      TextView tvNotificationOpenSettings, TextView tvOrderPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToHome = backToHome;
    this.bottomLayout = bottomLayout;
    this.cancelLoadingContainer = cancelLoadingContainer;
    this.cancelLoadingMaskView = cancelLoadingMaskView;
    this.clockIcon = clockIcon;
    this.deliveryCheckinFooter = deliveryCheckinFooter;
    this.deliveryConfirmDisclaimer = deliveryConfirmDisclaimer;
    this.deliveryConfirmNote = deliveryConfirmNote;
    this.deliveryLocationImage = deliveryLocationImage;
    this.deliveryLocationImageTip = deliveryLocationImageTip;
    this.destinationAddressName = destinationAddressName;
    this.dropLocationImageLayout = dropLocationImageLayout;
    this.dropLocationImageTitle = dropLocationImageTitle;
    this.dropOffCheck = dropOffCheck;
    this.estimatedDeliveryTime = estimatedDeliveryTime;
    this.gifImage = gifImage;
    this.includeOrderList = includeOrderList;
    this.ivHeartGif = ivHeartGif;
    this.ivMdsArrived = ivMdsArrived;
    this.ivNotification = ivNotification;
    this.kodoBanner = kodoBanner;
    this.kodoBannerImage = kodoBannerImage;
    this.llDonationThanks = llDonationThanks;
    this.loadingImage = loadingImage;
    this.loadingView = loadingView;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mcdToolBar = mcdToolBar;
    this.mmrAfterOptInView = mmrAfterOptInView;
    this.notificationBackground = notificationBackground;
    this.notificationGroup = notificationGroup;
    this.orderNumber = orderNumber;
    this.payment = payment;
    this.pilotStoreNote = pilotStoreNote;
    this.preferredDeliveryLocation = preferredDeliveryLocation;
    this.preferredDeliveryLocationLayout = preferredDeliveryLocationLayout;
    this.preferredDeliveryLocationTitle = preferredDeliveryLocationTitle;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.scrollView = scrollView;
    this.statusDec = statusDec;
    this.statusTitle = statusTitle;
    this.storeOvf = storeOvf;
    this.tvMapStateTips = tvMapStateTips;
    this.tvNotificationNote = tvNotificationNote;
    this.tvNotificationOpenSettings = tvNotificationOpenSettings;
    this.tvOrderPrompt = tvOrderPrompt;
  }

  /**
   * Implementations store the given model; null is accepted and replaces any earlier model.
   */
  public abstract void setOrderViewModel(@Nullable DeliveryCheckInViewModel orderViewModel);

  /**
   * Returns whatever was last set, or null if no setter has run yet.
   */
  @Nullable
  public DeliveryCheckInViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  public abstract void setOrderListViewModel(@Nullable DeliveryOrderListViewModel orderListViewModel);

  @Nullable
  public DeliveryOrderListViewModel getOrderListViewModel() {
    return mOrderListViewModel;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  /**
   * Uses the application-wide default binding component; with attachToRoot true the inflated tree
   * is added to root.
   */
  @NonNull
  public static ActivityDeliveryCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityDeliveryCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; it passes a null parent and false for attaching, the
   * same as the single-argument form.
   */
  @Deprecated
  @NonNull
  public static ActivityDeliveryCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryCheckinBinding>inflateInternal(inflater, R.layout.activity_delivery_checkin, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the sibling above, always with the
    // activity_delivery_checkin layout id so the library can build the matching binding.
    return ViewDataBinding.<ActivityDeliveryCheckinBinding>inflateInternal(inflater, R.layout.activity_delivery_checkin, root, attachToRoot, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component; the view is expected
   * to be the root of activity_delivery_checkin.
   */
  public static ActivityDeliveryCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryCheckinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast straight to this type, so the view must come from
    // activity_delivery_checkin for the cast to hold.
    return (ActivityDeliveryCheckinBinding)bind(component, view, R.layout.activity_delivery_checkin);
  }
}
