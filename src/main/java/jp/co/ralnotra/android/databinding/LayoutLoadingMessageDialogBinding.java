/*
 * Declares the data-binding holder for the loading-message dialog layout: a logo image, a message
 * label and a bindable view-model slot. Subclasses supply setViewModel and the binding logic.
 * Every inflate overload ends in the library's inflateInternal with this layout resource and a
 * binding component, which falls back to the default one. The bind overloads cast the library's
 * result to this type.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.dialog.LoadingDialogViewModel;

public abstract class LayoutLoadingMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMessage;

  @Bindable
  protected LoadingDialogViewModel mViewModel;

  /**
   * The local field count is passed to the base class, which uses it to size its table of observed
   * objects.
   */
  protected LayoutLoadingMessageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvMessage = tvMessage;
  }

  /**
   * Implementations must store the model and schedule a rebind, because getViewModel only returns
   * what was stored.
   */
  public abstract void setViewModel(@Nullable LoadingDialogViewModel viewModel);

  @Nullable
  public LoadingDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutLoadingMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so no custom adapters are injected.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadingMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, view mapping and attachment to root are all left to the library, which creates
    // the implementing subclass for this layout.
    return ViewDataBinding.<LayoutLoadingMessageDialogBinding>inflateInternal(inflater, R.layout.layout_loading_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingMessageDialogBinding>inflateInternal(inflater, R.layout.layout_loading_message_dialog, null, false, component);
  }

  public static LayoutLoadingMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingMessageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns this layout's binding for the view. A view inflated
    // from another layout would not produce this type.
    return (LayoutLoadingMessageDialogBinding)bind(component, view, R.layout.layout_loading_message_dialog);
  }
}
