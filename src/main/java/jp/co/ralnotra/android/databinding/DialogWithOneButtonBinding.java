/*
 * Declares the data-binding contract for the one-button dialog layout: a public changeView
 * TextView, an included title/message binding, and a bindable OkDialogViewModel slot whose setter
 * subclasses supply. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * dialog_with_one_button, and bind goes through the base class with the same layout id; the
 * two-argument forms fill in DataBindingUtil's default component.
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

public abstract class DialogWithOneButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeView;

  @NonNull
  public final LayoutTitleMessageBinding layoutTitleMessage;

  /**
   * Holds the model last passed to setDialogViewModel; it stays null until a model is set, and
   * getDialogViewModel simply returns it.
   */
  @Bindable
  protected OkDialogViewModel mDialogViewModel;

  protected DialogWithOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeView, LayoutTitleMessageBinding layoutTitleMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeView = changeView;
    this.layoutTitleMessage = layoutTitleMessage;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setDialogViewModel(@Nullable OkDialogViewModel dialogViewModel);

  @Nullable
  public OkDialogViewModel getDialogViewModel() {
    return mDialogViewModel;
  }

  @NonNull
  public static DialogWithOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers not supplying one get the app-wide setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_with_one_button and returns the binding object matched to
    // that layout.
    return ViewDataBinding.<DialogWithOneButtonBinding>inflateInternal(inflater, R.layout.dialog_with_one_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithOneButtonBinding>inflateInternal(inflater, R.layout.dialog_with_one_button, null, false, component);
  }

  public static DialogWithOneButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for dialog_with_one_button and attaches
    // it to the given view; the result is cast to this type.
    return (DialogWithOneButtonBinding)bind(component, view, R.layout.dialog_with_one_button);
  }
}
