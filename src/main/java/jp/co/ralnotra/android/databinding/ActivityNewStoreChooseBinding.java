/*
 * Declares the typed binding for the activity_new_store_choose layout. It holds direct references
 * to the container frame and the mcdToolBar view. Its static inflate and bind methods create an
 * instance for that layout id through ViewDataBinding, or attach one to a view that already
 * exists.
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
import jp.co.ralnotra.android.view.common.McdToolBar;

public abstract class ActivityNewStoreChooseBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned; the implementing class passes slot 2 of
   * its bindings array here and slot 1 for mcdToolBar.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final McdToolBar mcdToolBar;

  protected ActivityNewStoreChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, McdToolBar mcdToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.mcdToolBar = mcdToolBar;
  }

  /**
   * Both non-deprecated inflate overloads add DataBindingUtil's default component and delegate to
   * a deprecated overload, so every inflate path ends in inflateInternal with this layout's id.
   */
  @NonNull
  public static ActivityNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: the overload it calls passes a null root and attachToRoot false, so
   * the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewStoreChooseBinding>inflateInternal(inflater, R.layout.activity_new_store_choose, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewStoreChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewStoreChooseBinding>inflateInternal(inflater, R.layout.activity_new_store_choose, root, attachToRoot, component);
  }

  /**
   * Used for a view already inflated from this layout; the deprecated overload casts whatever
   * ViewDataBinding.bind returns to this type.
   */
  public static ActivityNewStoreChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewStoreChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewStoreChooseBinding)bind(component, view, R.layout.activity_new_store_choose);
  }
}
