/*
 * Declares the binding for the app bar layout: final references to cart, container, mainContLay,
 * redBadgeNumberTv, toolbar, toolbarBarLayout and toolbarRightCartRl, plus a bindable
 * MainActivityViewModel slot. Instances come from inflate, which builds R.layout.app_bar_main, or
 * from bind on a view already inflated from it. The component-free overloads forward
 * DataBindingUtil's default component to the deprecated forms, which call inflateInternal or the
 * base bind with that layout id. How the model reaches the views is left to the concrete subclass.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.home.MainActivityViewModel;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cart;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout mainContLay;

  @NonNull
  public final TextView redBadgeNumberTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarBarLayout;

  @NonNull
  public final LinearLayout toolbarRightCartRl;

  /**
   * Holds the model last passed to setViewModel by the subclass; null until one is set.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks. The views are
   * stored field by field in argument order.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cart,
      FrameLayout container, CoordinatorLayout mainContLay, TextView redBadgeNumberTv, Toolbar toolbar,
      AppBarLayout toolbarBarLayout, LinearLayout toolbarRightCartRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cart = cart;
    this.container = container;
    this.mainContLay = mainContLay;
    this.redBadgeNumberTv = redBadgeNumberTv;
    this.toolbar = toolbar;
    this.toolbarBarLayout = toolbarBarLayout;
    this.toolbarRightCartRl = toolbarRightCartRl;
  }

  /**
   * Abstract, so the concrete subclass decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent supplies layout parameters, and attachToRoot decides whether the inflated view is
   * added to it.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root view detached.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here with the app_bar_main layout id.
   */
  @Deprecated
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  /**
   * Casts the base result, which is built for the app_bar_main layout.
   */
  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
