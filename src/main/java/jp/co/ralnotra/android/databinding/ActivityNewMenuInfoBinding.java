/*
 * Declares the binding type for activity_new_menu_info, exposing a tab indicator, a toolbar and a
 * ViewPager from that layout, plus one bindable MenuInfoViewModel variable. Inflate overloads go
 * through ViewDataBinding.inflateInternal with that layout id, and bind overloads go through
 * ViewDataBinding's bind lookup. Both use DataBindingUtil's default component when none is given.
 * The view model field is set through the abstract setViewModel and read back through
 * getViewModel.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.menu.MenuInfoViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNewMenuInfoBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MenuInfoViewModel mViewModel;

  protected ActivityNewMenuInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, McdToolBar mcdToolBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.mcdToolBar = mcdToolBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMenuInfoBinding>inflateInternal(inflater, R.layout.activity_new_menu_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMenuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<ActivityNewMenuInfoBinding>inflateInternal(inflater, R.layout.activity_new_menu_info, null, false, component);
  }

  public static ActivityNewMenuInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMenuInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewMenuInfoBinding)bind(component, view, R.layout.activity_new_menu_info);
  }

  @Nullable
  public MenuInfoViewModel getViewModel() {
    // Returns whatever was last stored in the field, or null if nothing has been set.
    return mViewModel;
  }

  /**
   * A generated subclass implements this setter and also routes setVariable calls for this
   * variable's id to it.
   */
  public abstract void setViewModel(@Nullable MenuInfoViewModel viewModel);
}
