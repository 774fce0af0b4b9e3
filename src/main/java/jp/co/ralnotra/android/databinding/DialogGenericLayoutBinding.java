/*
 * Binds the dialog_generic_layout views to a DialogViewModel through the data binding library. The
 * constructor receives six child views that a subclass has already looked up, and keeps them as
 * public fields. Each inflate and bind overload funnels into the library with the same layout
 * resource, so the concrete binding object comes from the library. The abstract setViewModel
 * leaves storing the model and scheduling a rebind to that subclass.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.dialog.DialogViewModel;

public abstract class DialogGenericLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView buttonListRv;

  @NonNull
  public final TextView dialogBigTitle;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout googlePayIconText;

  @NonNull
  public final ImageView ivClose;

  /**
   * Written only by the subclass's setViewModel, and read back by getViewModel; stays null until a
   * model is set.
   */
  @Bindable
  protected DialogViewModel mViewModel;

  /**
   * The views arrive already resolved, so this constructor only stores them; _localFieldCount is
   * passed straight to the library as the number of observed fields.
   */
  protected DialogGenericLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView buttonListRv, TextView dialogBigTitle, TextView dialogMessage,
      TextView dialogTitle, LinearLayout googlePayIconText, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonListRv = buttonListRv;
    this.dialogBigTitle = dialogBigTitle;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.googlePayIconText = googlePayIconText;
    this.ivClose = ivClose;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind, or the views keep
   * their old values.
   */
  public abstract void setViewModel(@Nullable DialogViewModel viewModel);

  @Nullable
  public DialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGenericLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads delegate here with the default component, so all inflation paths
   * meet at this method.
   */
  @Deprecated
  @NonNull
  public static DialogGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGenericLayoutBinding>inflateInternal(inflater, R.layout.dialog_generic_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<DialogGenericLayoutBinding>inflateInternal(inflater, R.layout.dialog_generic_layout, null, false, component);
  }

  public static DialogGenericLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGenericLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for dialog_generic_layout
    // for this view.
    return (DialogGenericLayoutBinding)bind(component, view, R.layout.dialog_generic_layout);
  }
}
