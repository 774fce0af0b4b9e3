/*
 * Data-binding base for dialog_ok_cancel. The layout is built from two included layouts whose own
 * bindings are exposed as fields, with an OkCancelDialogViewModel as the bindable variable. The
 * subclass implements setDialogViewModel. The static inflate and bind overloads all hand this
 * layout's id to the ViewDataBinding helpers, taking DataBindingUtil's default component when none
 * is passed.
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
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel;

/**
 * Abstract base for the data-binding layout dialog_ok_cancel. The concrete class maps the views and
 * applies the variables.
 */
public abstract class DialogOkCancelBinding extends ViewDataBinding {
  /**
   * Binding of the included OK/Cancel layout; its views are reached through this object rather
   * than found directly.
   */
  @NonNull
  public final LayoutOkCancelBinding layoutOkCancel;

  /**
   * Binding of the included title and message layout.
   */
  @NonNull
  public final LayoutTitleMessageBinding layoutTitleMessage;

  /**
   * Null until setDialogViewModel runs; getDialogViewModel returns whatever was last set.
   */
  @Bindable
  protected OkCancelDialogViewModel mDialogViewModel;

  protected DialogOkCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOkCancelBinding layoutOkCancel,
      LayoutTitleMessageBinding layoutTitleMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOkCancel = layoutOkCancel;
    this.layoutTitleMessage = layoutTitleMessage;
  }

  @Nullable
  public OkCancelDialogViewModel getDialogViewModel() {
    return mDialogViewModel;
  }

  /**
   * Declared abstract, and getDialogViewModel only reads the field, so a new model can be set only
   * through an implementation of this method.
   */
  public abstract void setDialogViewModel(@Nullable OkCancelDialogViewModel dialogViewModel);

  @NonNull
  public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded unchanged; the layout id decides which binding class the
    // library creates.
    return ViewDataBinding.<DialogOkCancelBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOkCancelBinding>inflateInternal(inflater, R.layout.dialog_ok_cancel, null, false, component);
  }

  public static DialogOkCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOkCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from dialog_ok_cancel.
    return (DialogOkCancelBinding)bind(component, view, R.layout.dialog_ok_cancel);
  }
}
