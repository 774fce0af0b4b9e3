/*
 * Declares the base binding for the store menu screen, with one public final reference per
 * id-bearing view in activity_store_menu: toolbar, tab strip, pager, cart bottom sheet, order
 * list, delivery tips and loading overlay. The constructor stores the views it is given. The
 * static inflate and bind methods turn a LayoutInflater or an existing view into an instance
 * through ViewDataBinding, which builds the concrete subclass. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms that take one, so each path ends in
 * inflateInternal or bind with R.layout.activity_store_menu.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.MaxLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Every field is assigned once in the constructor and never reassigned, so the references stay
 * fixed for the life of the binding.
 */
public abstract class ActivityStoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView BtCheckOut;

  @NonNull
  public final MaxLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetContentLayout;

  @NonNull
  public final LinearLayout btClearOrderList;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final FrameLayout cartHeaderTitleLayout;

  @NonNull
  public final FrameLayout cartNumberLayout;

  @NonNull
  public final RelativeLayout categoryBottomLayout;

  @NonNull
  public final TextView deliveryTip0;

  @NonNull
  public final TextView deliveryTip1;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final McdToolBar mcdToolBar;

  /**
   * mdsBtClearOrderList and mdsCartHeaderTitleLayout are distinct views from btClearOrderList and
   * cartHeaderTitleLayout; the subclass fills them from different mapped slots.
   */
  @NonNull
  public final LinearLayout mdsBtClearOrderList;

  @NonNull
  public final FrameLayout mdsCartHeaderTitleLayout;

  @NonNull
  public final TextView minCharge;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final LinearLayout tipsBlock;

  @NonNull
  public final TextView tvCartNumber;

  @NonNull
  public final TextView tvCartTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and the store menu
   * subclass passes 0 because the layout has no expressions. The view arguments arrive in this
   * fixed order and are copied straight to the fields with no null checks.
   */
  protected ActivityStoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BtCheckOut, MaxLayout bottomSheet, LinearLayout bottomSheetContentLayout,
      LinearLayout btClearOrderList, RelativeLayout cardLayout,
      FrameLayout cartHeaderTitleLayout, FrameLayout cartNumberLayout,
      RelativeLayout categoryBottomLayout, TextView deliveryTip0, TextView deliveryTip1,
      ImageView ivCart, AnimatingLayout loadingContainer, FrameSurfaceView loadingImage,
      View maskView, McdToolBar mcdToolBar, LinearLayout mdsBtClearOrderList,
      FrameLayout mdsCartHeaderTitleLayout, TextView minCharge, RecyclerView rvOrderList,
      PagerSlidingTabStrip tabs, LinearLayout tipsBlock, TextView tvCartNumber,
      TextView tvCartTitle, TextView tvTotalAmount, View viewBottomMargin, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BtCheckOut = BtCheckOut;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContentLayout = bottomSheetContentLayout;
    this.btClearOrderList = btClearOrderList;
    this.cardLayout = cardLayout;
    this.cartHeaderTitleLayout = cartHeaderTitleLayout;
    this.cartNumberLayout = cartNumberLayout;
    this.categoryBottomLayout = categoryBottomLayout;
    this.deliveryTip0 = deliveryTip0;
    this.deliveryTip1 = deliveryTip1;
    this.ivCart = ivCart;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maskView = maskView;
    this.mcdToolBar = mcdToolBar;
    this.mdsBtClearOrderList = mdsBtClearOrderList;
    this.mdsCartHeaderTitleLayout = mdsCartHeaderTitleLayout;
    this.minCharge = minCharge;
    this.rvOrderList = rvOrderList;
    this.tabs = tabs;
    this.tipsBlock = tipsBlock;
    this.tvCartNumber = tvCartNumber;
    this.tvCartTitle = tvCartTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.viewBottomMargin = viewBottomMargin;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityStoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil. When attachToRoot is true the inflated
    // layout is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_store_menu and returns the binding created for
    // it. The component may be null.
    return ViewDataBinding.<ActivityStoreMenuBinding>inflateInternal(inflater, R.layout.activity_store_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityStoreMenuBinding>inflateInternal(inflater, R.layout.activity_store_menu, null, false, component);
  }

  public static ActivityStoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id: bind builds the binding for activity_store_menu around
    // this view, so the view should be the root of that layout.
    return (ActivityStoreMenuBinding)bind(component, view, R.layout.activity_store_menu);
  }
}
