/*
 * Abstract binding for the ok/cancel layout, exposing its cancel and change text views and an
 * OkCancelDialogViewModel property. The static inflate and bind methods create the concrete
 * binding for layout_ok_cancel through ViewDataBinding. The overloads without a component argument
 * pass the default DataBindingComponent, and the subclass implements setDialogViewModel, which
 * stores into mDialogViewModel.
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
import jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel;

public abstract class LayoutOkCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView changeView;

  /**
   * Read through getDialogViewModel and written only by the subclass setter; it stays null until
   * setDialogViewModel runs, and while null the layout gets no action texts and ignores clicks.
   */
  @Bindable
  protected OkCancelDialogViewModel mDialogViewModel;

  protected LayoutOkCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, TextView changeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.changeView = changeView;
  }

  public abstract void setDialogViewModel(@Nullable OkCancelDialogViewModel dialogViewModel);

  @Nullable
  public OkCancelDialogViewModel getDialogViewModel() {
    return mDialogViewModel;
  }

  @NonNull
  public static LayoutOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through with the layout_ok_cancel id, so the binding built is
    // the one for this layout.
    return ViewDataBinding.<LayoutOkCancelBinding>inflateInternal(inflater, R.layout.layout_ok_cancel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOkCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view is returned detached.
    return ViewDataBinding.<LayoutOkCancelBinding>inflateInternal(inflater, R.layout.layout_ok_cancel, null, false, component);
  }

  public static LayoutOkCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOkCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed selects the binding type; the cast assumes the view was inflated from
    // layout_ok_cancel.
    return (LayoutOkCancelBinding)bind(component, view, R.layout.layout_ok_cancel);
  }
}
