/*
 * Declares the typed view holder for the activity_orders layout. It exposes a toolbar, a
 * MagicIndicator, a ViewPager, and a loading container with its image. It holds no bindable
 * variables, so it only gives callers direct view references. Its static inflate and bind methods
 * resolve to the library with R.layout.activity_orders, and ActivityOrdersBindingImpl fills the
 * fields.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrdersBinding extends ViewDataBinding {
  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already cast from the subclass's slot array, and _localFieldCount passes
   * straight to ViewDataBinding.
   */
  protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage, MagicIndicator magicIndicator,
      McdToolBar mcdToolBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.magicIndicator = magicIndicator;
    this.mcdToolBar = mcdToolBar;
    this.viewPager = viewPager;
  }

  /**
   * Delegates with the default component from DataBindingUtil. attachToRoot chooses whether the
   * inflated tree is added to root.
   */
  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the library's inflateInternal.
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, null, false, component);
  }

  public static ActivityOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the library returns for the activity_orders layout id.
    return (ActivityOrdersBinding)bind(component, view, R.layout.activity_orders);
  }
}
