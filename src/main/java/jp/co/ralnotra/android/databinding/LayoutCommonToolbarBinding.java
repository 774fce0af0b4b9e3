/*
 * Gives typed access to the views of the layout_common_toolbar layout: a Toolbar, an ImageView and
 * two TextViews. It declares no data variables and only exposes these views. The static inflate
 * and bind overloads create the binding. The shorter forms pass DataBindingUtil's default
 * component to the deprecated forms, which call inflateInternal or bind for
 * R.layout.layout_common_toolbar.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public abstract class LayoutCommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView toolbarIvLeft;

  @NonNull
  public final TextView toolbarTvCenter;

  @NonNull
  public final TextView toolbarTvSubtitle;

  /**
   * Each view is handed in by the subclass after lookup. The fields are final, so they point at
   * the same views for the whole life of the binding.
   */
  protected LayoutCommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, ImageView toolbarIvLeft, TextView toolbarTvCenter,
      TextView toolbarTvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.toolbarIvLeft = toolbarIvLeft;
    this.toolbarTvCenter = toolbarTvCenter;
    this.toolbarTvSubtitle = toolbarTvSubtitle;
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    // With attachToRoot true the inflated toolbar is added to root immediately. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, null, false, dataBindingComponent);
  }

  public static LayoutCommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonToolbarBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (LayoutCommonToolbarBinding)bind(dataBindingComponent, view, R.layout.layout_common_toolbar);
  }
}
