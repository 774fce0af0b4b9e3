/*
 * Declares the data-bound form of the title-and-message layout: a dialogMessage view plus a
 * bindable OkDialogViewModel variable, whose setter a concrete subclass implements so that it also
 * updates the views. The short inflate and bind overloads pass DataBindingUtil's default component
 * to the overloads that take a component, and those hand the layout resource to ViewDataBinding
 * for inflating and for creating the binding object.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.dialog.OkDialogViewModel;

public abstract class LayoutTitleMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @Bindable
  protected OkDialogViewModel mDialogViewModel;

  protected LayoutTitleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
  }

  public abstract void setDialogViewModel(@Nullable OkDialogViewModel dialogViewModel);

  @Nullable
  public OkDialogViewModel getDialogViewModel() {
    return mDialogViewModel;
  }

  @NonNull
  public static LayoutTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_title_message, attaching it to root only when attachToRoot
    // is true, and returns the binding made for that layout.
    return ViewDataBinding.<LayoutTitleMessageBinding>inflateInternal(inflater, R.layout.layout_title_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTitleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleMessageBinding>inflateInternal(inflater, R.layout.layout_title_message, null, false, component);
  }

  @Deprecated
  public static LayoutTitleMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for a view that is already inflated;
    // the cast assumes the view came from layout_title_message.
    return (LayoutTitleMessageBinding)bind(component, view, R.layout.layout_title_message);
  }
}
