/*
 * Holds typed references to the views of the activity_order_confirm layout, plus the three view
 * models that layout binds, and offers static entry points that inflate or bind that layout. The
 * inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the overload that takes one. That overload passes
 * R.layout.activity_order_confirm to ViewDataBinding. ActivityOrderConfirmBindingImpl implements
 * the abstract setters; they store the model, mark it dirty and schedule a rebind. The getters
 * only return the stored fields. The constructor assigns every view field once, so those fields
 * never change afterwards.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mop.order.FullOrderViewModel;
import jp.co.ralnotra.android.view.mop.order.OrderListViewModel;
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btArrivedStore;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView checkInNote;

  @NonNull
  public final EditText editInputNumber;

  /**
   * This field holds the binding of an included layout, not a view, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeOrderListBinding includeOrderList;

  @NonNull
  public final LinearLayout inputNumberLayout;

  @NonNull
  public final LinearLayout ivCurbsideLayout;

  @NonNull
  public final ImageView ivEatInTableLayout;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final MapView map;

  @NonNull
  public final MapContainer mapLayout;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout takeOutNoteLayout;

  @NonNull
  public final TextView tvChangeOrderType;

  @NonNull
  public final TextView tvOrderType;

  /**
   * These three fields are protected so that the subclass setters can write them. They stay null
   * until a setter runs, so each getter may return null.
   */
  @Bindable
  protected OrderListViewModel mOrderListViewModel;

  @Bindable
  protected FullOrderViewModel mOrderViewModel;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Callers pass the views already looked up, so the argument order must match the subclass call
   * exactly. _localFieldCount tells ViewDataBinding how many observed objects to keep track of.
   */
  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btArrivedStore, TextView btCancel, TextView checkInNote, EditText editInputNumber,
      IncludeOrderListBinding includeOrderList, LinearLayout inputNumberLayout,
      LinearLayout ivCurbsideLayout, ImageView ivEatInTableLayout, AnimatingLayout loadingContainer,
      FrameSurfaceView loadingImage, MapView map, MapContainer mapLayout, McdToolBar mcdToolBar,
      NestedScrollView scrollView, LinearLayout takeOutNoteLayout, TextView tvChangeOrderType,
      TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btArrivedStore = btArrivedStore;
    this.btCancel = btCancel;
    this.checkInNote = checkInNote;
    this.editInputNumber = editInputNumber;
    this.includeOrderList = includeOrderList;
    this.inputNumberLayout = inputNumberLayout;
    this.ivCurbsideLayout = ivCurbsideLayout;
    this.ivEatInTableLayout = ivEatInTableLayout;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.map = map;
    this.mapLayout = mapLayout;
    this.mcdToolBar = mcdToolBar;
    this.scrollView = scrollView;
    this.takeOutNoteLayout = takeOutNoteLayout;
    this.tvChangeOrderType = tvChangeOrderType;
    this.tvOrderType = tvOrderType;
  }

  public abstract void setOrderListViewModel(@Nullable OrderListViewModel orderListViewModel);

  @Nullable
  public OrderListViewModel getOrderListViewModel() {
    return mOrderListViewModel;
  }

  public abstract void setOrderViewModel(@Nullable FullOrderViewModel orderViewModel);

  @Nullable
  public FullOrderViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated tree is
   * returned unattached.
   */
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload passes a null root and false to inflateInternal, so the new tree has no parent
   * until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must already come from inflating activity_order_confirm, because the lookup uses that
   * layout id.
   */
  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityOrderConfirmBinding)bind(bindingComponent, view, R.layout.activity_order_confirm);
  }
}
