/*
 * Declares the typed view holder for the activity_order_review layout. It has one final field per
 * view that has an id, two nested bindings for included layouts, and a bindable StoreViewModel
 * slot. Every static inflate and bind method resolves to ViewDataBinding.inflateInternal or the
 * library bind with R.layout.activity_order_review. The library builds the concrete subclass from
 * that layout. Callers then pass a model through setStoreViewModel, and
 * ActivityOrderReviewBindingImpl forwards it to the included store layout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

/**
 * Abstract so that the layout-specific work lives in the subclass, which supplies
 * setStoreViewModel and the binding pass.
 */
public abstract class ActivityOrderReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout cardListLayout;

  @NonNull
  public final FrameLayout linePayLayout;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout payAndOrderListLayout;

  @NonNull
  public final FrameLayout payPayLayout;

  /**
   * Holds the binding of the included pick-up type layout rather than its root view. The subclass
   * builds it with LayoutOrderPickUpTypeBinding.bind on the included root view.
   */
  @NonNull
  public final LayoutOrderPickUpTypeBinding pickUpTypeLayoutInclude;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RelativeLayout rvCardListTitle;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final IncludeSupportedCardsListBinding supportedCardsLayout;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCardExpireDate;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvTotalAmount;

  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes to
   * ViewDataBinding unchanged. The view arguments arrive already cast from the subclass's slot
   * array, in the same order as the fields.
   */
  protected ActivityOrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel, TextView btSubmit, LinearLayout cardLayout, LinearLayout cardListLayout,
      FrameLayout linePayLayout, AnimatingLayout loadingContainer, FrameSurfaceView loadingImage,
      View maskView, McdToolBar mcdToolBar, LinearLayout payAndOrderListLayout,
      FrameLayout payPayLayout, LayoutOrderPickUpTypeBinding pickUpTypeLayoutInclude,
      RecyclerView rvCardList, RelativeLayout rvCardListTitle, RecyclerView rvOrderList,
      IncludeSupportedCardsListBinding supportedCardsLayout, TextView tvAddCard,
      TextView tvCardExpireDate, TextView tvCardNumber, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.cardLayout = cardLayout;
    this.cardListLayout = cardListLayout;
    this.linePayLayout = linePayLayout;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maskView = maskView;
    this.mcdToolBar = mcdToolBar;
    this.payAndOrderListLayout = payAndOrderListLayout;
    this.payPayLayout = payPayLayout;
    this.pickUpTypeLayoutInclude = pickUpTypeLayoutInclude;
    this.rvCardList = rvCardList;
    this.rvCardListTitle = rvCardListTitle;
    this.rvOrderList = rvOrderList;
    this.supportedCardsLayout = supportedCardsLayout;
    this.tvAddCard = tvAddCard;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind
   * instead of binding at once.
   */
  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  /**
   * Delegates to the four-argument overload, using the process-wide default component from
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. inflateInternal inflates the layout and
    // returns the binding the library created for it.
    return ViewDataBinding.<ActivityOrderReviewBinding>inflateInternal(inflater, R.layout.activity_order_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the result is detached and no parent layout
   * params are applied.
   */
  @NonNull
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderReviewBinding>inflateInternal(inflater, R.layout.activity_order_review, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from activity_order_review, using the default
   * component.
   */
  public static ActivityOrderReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a ViewDataBinding for the given layout id, and the cast narrows it
    // to this type.
    return (ActivityOrderReviewBinding)bind(component, view, R.layout.activity_order_review);
  }
}
