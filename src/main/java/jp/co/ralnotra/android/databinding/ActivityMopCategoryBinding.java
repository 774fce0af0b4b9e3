/*
 * Declares the binding type for the activity_mop_category layout, which holds a single FrameLayout
 * container for callers to fill. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads end in ViewDataBinding's bind lookup. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public abstract class ActivityMopCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Receives the container from the generated subclass, which has already located it; the local
   * field count goes to ViewDataBinding unchanged.
   */
  protected ActivityMopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityMopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMopCategoryBinding>inflateInternal(inflater, R.layout.activity_mop_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityMopCategoryBinding>inflateInternal(inflater, R.layout.activity_mop_category, null, false, component);
  }

  public static ActivityMopCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMopCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup builds the binding from the layout id passed here, which is why the result
    // can be cast to this type.
    return (ActivityMopCategoryBinding)bind(component, view, R.layout.activity_mop_category);
  }
}
