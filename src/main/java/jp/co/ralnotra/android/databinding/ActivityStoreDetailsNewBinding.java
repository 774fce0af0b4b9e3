/*
 * Declares the binding for the store details screen: one final reference per view the screen code
 * needs, plus a bindable store view model slot whose rendering is left to the concrete subclass.
 * Callers get an instance from inflate, which builds R.layout.activity_store_details_new, or from
 * bind, which attaches to a view already inflated from that layout. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated forms. After
 * creation, setStoreViewModel supplies the data, and the subclass pushes it into the views on its
 * next binding pass.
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
 * Abstract so that the view model setter and the binding logic live in the concrete
 * implementation, which fills every field through the protected constructor.
 */
public abstract class ActivityStoreDetailsNewBinding extends ViewDataBinding {
  /**
   * View references are final and assigned once in the constructor, so screen code may keep them
   * for as long as it keeps the binding.
   */
  @NonNull
  public final LinearLayout btnCallStore;

  @NonNull
  public final TextView btnNavigate;

  @NonNull
  public final TextView btnSelectStore;

  @NonNull
  public final ImageView ivStoreIcon;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final RecyclerView recyclerViewStoreFeatures;

  @NonNull
  public final RecyclerView recyclerViewStoreOpeningHours;

  @NonNull
  public final TextView storeDetailDrivethroughOpenHourDay;

  @NonNull
  public final TextView storeDetailDrivethroughOpenHourTime;

  @NonNull
  public final ImageView storeDetailFeedbackBanner;

  @NonNull
  public final TextView storeDetailInfo;

  @NonNull
  public final TextView storeDetailOpenHourDay;

  @NonNull
  public final TextView storeDetailOpenHourTime;

  @NonNull
  public final TextView storeDetailPark;

  @NonNull
  public final TextView storeDetailPhone;

  @NonNull
  public final TextView storeDetailSeats;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreOperatingState;

  /**
   * Last model passed to setStoreViewModel. It is protected so the subclass can write it and read
   * it while binding, and it stays null until a model is set.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track. The
   * remaining arguments are the views the subclass located in the inflated hierarchy, stored field
   * by field in the same order.
   */
  protected ActivityStoreDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCallStore, TextView btnNavigate, TextView btnSelectStore, ImageView ivStoreIcon,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage, McdToolBar mcdToolBar,
      RecyclerView recyclerViewStoreFeatures, RecyclerView recyclerViewStoreOpeningHours,
      TextView storeDetailDrivethroughOpenHourDay, TextView storeDetailDrivethroughOpenHourTime,
      ImageView storeDetailFeedbackBanner, TextView storeDetailInfo, TextView storeDetailOpenHourDay,
      TextView storeDetailOpenHourTime, TextView storeDetailPark, TextView storeDetailPhone,
      TextView storeDetailSeats, TextView tvStoreAddress, TextView tvStoreDistance, TextView tvStoreName,
      TextView tvStoreOperatingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallStore = btnCallStore;
    this.btnNavigate = btnNavigate;
    this.btnSelectStore = btnSelectStore;
    this.ivStoreIcon = ivStoreIcon;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.recyclerViewStoreFeatures = recyclerViewStoreFeatures;
    this.recyclerViewStoreOpeningHours = recyclerViewStoreOpeningHours;
    this.storeDetailDrivethroughOpenHourDay = storeDetailDrivethroughOpenHourDay;
    this.storeDetailDrivethroughOpenHourTime = storeDetailDrivethroughOpenHourTime;
    this.storeDetailFeedbackBanner = storeDetailFeedbackBanner;
    this.storeDetailInfo = storeDetailInfo;
    this.storeDetailOpenHourDay = storeDetailOpenHourDay;
    this.storeDetailOpenHourTime = storeDetailOpenHourTime;
    this.storeDetailPark = storeDetailPark;
    this.storeDetailPhone = storeDetailPhone;
    this.storeDetailSeats = storeDetailSeats;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreName = tvStoreName;
    this.tvStoreOperatingState = tvStoreOperatingState;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind, so view
   * contents change on the next binding pass rather than inside this call.
   */
  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  /**
   * Returns whatever was last set, or null if no model has been supplied yet.
   */
  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the inflated root is
   * not added to it.
   */
  @NonNull
  public static ActivityStoreDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the resulting root view is detached.
   */
  @NonNull
  public static ActivityStoreDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from the store details layout instead of
   * inflating a new one.
   */
  public static ActivityStoreDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. inflateInternal inflates the store details layout and builds
   * the binding for it, passing component through.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreDetailsNewBinding>inflateInternal(inflater, R.layout.activity_store_details_new, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreDetailsNewBinding>inflateInternal(inflater, R.layout.activity_store_details_new, null, false, component);
  }

  /**
   * The shared base-class bind returns a general binding chosen by the layout id, so the result is
   * cast to this type.
   */
  @Deprecated
  public static ActivityStoreDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreDetailsNewBinding)bind(component, view, R.layout.activity_store_details_new);
  }
}
